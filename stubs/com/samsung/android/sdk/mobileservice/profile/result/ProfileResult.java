// Stand-in for com.samsung.android.sdk.mobileservice.profile.result.ProfileResult, outside code that no registry here serves: the status of a profile request and the profile when it succeeded.
package com.samsung.android.sdk.mobileservice.profile.result;

import com.samsung.android.sdk.mobileservice.profile.Profile;

public class ProfileResult {
    public final Profile a;
    private final Status status;

    public ProfileResult(Status status, Profile profile) {
        this.status = status;
        this.a = profile;
    }

    public Status getStatus() {
        return status;
    }

    public Profile getResult() {
        return a;
    }

    public static class Status {
        public static final int NOT_CONNECTED = 2;
        public static final int NO_ACCOUNT = 3;

        private final int code;

        public Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
