// Stand-in for com.samsung.android.sdk.mobileservice.profile.ProfileApi, outside code that no registry here serves: no account is signed in, so profile requests fail.
package com.samsung.android.sdk.mobileservice.profile;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;

public class ProfileApi {

    private final SeMobileServiceSessionImpl session;

    public ProfileApi(SeMobileServiceSessionImpl session) {
        this.session = session;
    }

    public ProfileResult getProfile() {
        if (session == null || !session.i()) {
            return new ProfileResult(new ProfileResult.Status(ProfileResult.Status.NOT_CONNECTED), null);
        }
        return new ProfileResult(new ProfileResult.Status(ProfileResult.Status.NO_ACCOUNT), null);
    }
}
