/*
 * Holds the static session and subscription for one profile request and tears both down when a
 * result arrives; it also maps raw profile results to ProfileData.
 */
package app.pelletia;

import rxsession.ServiceSession;

import android.util.Log;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileImageUrlResult;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;

public abstract class ProfileServiceUtil {
    public static ServiceSession subscription;
    public static SeMobileServiceSessionImpl session;

    public static void disconnectAndSetResult(ProfileData profileData, ResultConsumer callback) {
        SaLog.info("SaProfileServiceUtil", "disconnectAndSetResult");
        // A null result becomes an empty ProfileData, so the consumer never receives null.
        if (profileData == null) profileData = new ProfileData();

        // The session is cleared before the consumer runs, so a second call delivers nothing; with
        // no session open, the result is dropped.
        if (session != null) {
            session.c();
            session = null;

            callback.accept(profileData);
        }

        // The subscription is closed and cleared whether or not a result was delivered.
        if (subscription != null) {
            subscription.close();
            subscription = null;
        }
    }

    public static ProfileData mapToProfileData(final ProfileResult profileResult, final ProfileImageUrlResult imageUrlResult) {
        SaLog.info("SaProfileServiceUtil", "mapToProfileData");
        final Profile profile = profileResult.a;
        // A missing profile yields an empty ProfileData; null name parts or a null image URL
        // become empty strings.
        if (profile == null) {
            Log.w("Zenith_ElsaNor(B)", SaLog
                    .formatTag("SaProfileServiceUtil") + "mapToProfileData - no result");
            return new ProfileData();
        }

        ProfileData profileData = new ProfileData();

        final Profile.AccountName name = profile.u;
        final String firstName = name.c;
        profileData.firstName = firstName == null ? "" : firstName;
        final String lastName = name.d;
        profileData.lastName = lastName == null ? "" : lastName;

        final String imageUrl = imageUrlResult.a;
        profileData.imageUrl = imageUrl == null ? "" : imageUrl;

        return profileData;
    }
}
