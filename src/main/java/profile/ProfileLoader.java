package profile;

import java.util.concurrent.Callable;

import app.pelletia.ProfileServiceUtil;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileImageUrlResult;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;

/**
 * Reads the signed-in account's profile over the open profile session, off the main thread.
 */
public final class ProfileLoader implements Callable<Object> {
    public final int kind;

    public ProfileLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        ProfileResult result = new ProfileApi(ProfileServiceUtil.session).getProfile();
        // 1 is the profile status code for success
        if (result.getStatus().getCode() != 1) {
            throw new NotConnectedException("profile status " + result.getStatus().getCode());
        }
        return ProfileServiceUtil.mapToProfileData(result, new ProfileImageUrlResult(null));
    }
}
