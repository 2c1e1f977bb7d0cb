/*
 * Receives the verification reply that the web page's JavaScript posts, and closes the adult
 * verification screen. The screen is marked successful only when the reply's state matches and the
 * birth date check passes.
 */
package app.setupwizard2;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.log.Logger2;

import com.samsung.accessory.hearablemgr.module.setupwizard.AdultVerifyWebViewActivity;

import org.json.JSONObject;

public final class AdultVerifyJsBridge {
    private static final String TAG = "Zenith_AdultVerifyWebViewActivity";
    private static final String KEY_STATE = "state";
    private static final String KEY_BIRTHDATE = "birthDate";
    private static final int AGE_THRESHOLD = 19;

    public final AdultVerifyWebViewActivity activity;

    public AdultVerifyJsBridge(AdultVerifyWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from page script on a background thread rather than the UI thread. A state mismatch
     * or a missing key throws, is logged, and skips setting a result; finish runs in every case.
     */
    @JavascriptInterface
    public void getSuccessBody(String jsonBody) {
        Logger2.logInfo("getSuccessBody() : ", jsonBody, TAG);

        try {
            JSONObject json = new JSONObject(jsonBody);
            // The reply's state must equal the value the activity holds, so a reply meant for
            // another request is rejected.
            if (!activity.state.equals(json.getString(KEY_STATE))) {
                throw new Exception("state does not match");
            }

            String birthDateStr = json.getString(KEY_BIRTHDATE);
            int age = com.bumptech.glide.d.f(birthDateStr);
            // A value of 19 or above sets RESULT_OK; 18 leaves the result untouched.
            if (age >= AGE_THRESHOLD) {
                activity.setResult(Activity.RESULT_OK);
            }
        } catch (Throwable tr) {
            Logger2.logException("getSuccessBody() : Exception() : ", TAG, tr);
        }

        activity.finish();
    }
}
