/*
 * Writes a sign-in result into two preference files. Account identity and server addresses go to
 * one file, and the tokens and signed-in flag go to the other. Both stores are made on
 * construction, so an instance is ready for updateAuthInfo at once.
 */
package account.data;

import android.content.Context;
import android.content.SharedPreferences;

import account.prefs.SharedPrefsStore;
import app.pelletia.SaLog;

import com.samsung.accessory.hearablemgr.module.samsungaccount.server.response.SaAuthInfoResponse;

/**
 * The account data kept on the phone: the account preferences (user id and server addresses,
 * read across the app) and the token store.
 */
public final class NotificationListenerBindManager {
    /**
     * Declared as Object but always holds a SharedPrefsStore; updateAuthInfo casts it back before
     * editing.
     */
    public final Object primaryStore;
    public final Object secondaryStore;

    public NotificationListenerBindManager(Context context) {
        this.primaryStore = new SharedPrefsStore(context, "samsung_account_prefs");
        this.secondaryStore = new SharedPrefsStore(context, "samsung_account_token_prefs");
    }

    /**
     * Each file gets its own editor and apply(), so the two writes are saved separately in the
     * background and one can land before the other.
     */
    public void updateAuthInfo(SaAuthInfoResponse authInfo, boolean signedIn) {
        SaLog.info("SaDataHelper", "updateAuthInfo()");
        ((SharedPreferences) ((SharedPrefsStore) primaryStore).prefs).edit()
                .putString("user_id", authInfo.userId)
                .putString("api_server_url", authInfo.apiServerUrl)
                .putString("auth_server_url", authInfo.authServerUrl)
                .apply();
        ((SharedPreferences) ((SharedPrefsStore) secondaryStore).prefs).edit()
                .putString("access_token", authInfo.accessToken)
                .putString("refresh_token", authInfo.refreshToken)
                .putBoolean("signed_in", signedIn)
                .apply();
    }
}
