// Stand-in for com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException, outside code that no registry here serves: an account service failure.
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotSupportedApiException extends Exception {

    public NotSupportedApiException(String message) {
        super(message);
    }
}
