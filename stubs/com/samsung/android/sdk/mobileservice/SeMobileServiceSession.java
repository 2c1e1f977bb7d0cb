// Stand-in for com.samsung.android.sdk.mobileservice.SeMobileServiceSession, outside code that no registry here serves: a session with the maker's account services.
package com.samsung.android.sdk.mobileservice;

public interface SeMobileServiceSession {

    /** The account service agent is not installed on this device. */
    int ERROR_AGENT_NOT_INSTALLED = 1;

    /** The account service agent could not be bound. */
    int ERROR_CONNECTION_FAILED = 2;

    interface ConnectionResultCallback {
        /** Called when the session is connected. */
        void a();

        /** Called with the reason when the session could not be connected. */
        void b(int reason);
    }
}
