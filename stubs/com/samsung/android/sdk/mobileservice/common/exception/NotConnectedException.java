// Stand-in for com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException, outside code that no registry here serves: an account service failure.
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotConnectedException extends Exception {

    public NotConnectedException(String message) {
        super(message);
    }
}
