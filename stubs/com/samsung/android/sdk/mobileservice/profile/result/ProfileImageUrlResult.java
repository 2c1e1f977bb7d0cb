// Stand-in for com.samsung.android.sdk.mobileservice.profile.result.ProfileImageUrlResult, outside code that no registry here serves: the profile image address of an account.
package com.samsung.android.sdk.mobileservice.profile.result;

public class ProfileImageUrlResult {
    public final String a;

    public ProfileImageUrlResult(String url) {
        this.a = url;
    }
}
