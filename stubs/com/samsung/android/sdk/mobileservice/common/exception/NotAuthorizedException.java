// Stand-in for com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException, outside code that no registry here serves: an account service failure.
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotAuthorizedException extends Exception {

    public NotAuthorizedException(String message) {
        super(message);
    }
}
