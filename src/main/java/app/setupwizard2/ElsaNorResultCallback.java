/*
 * Receives the results of activities launched from the sign-in prompt screen, with the mode
 * selecting how each is handled. In both modes a result code of -1, which is Activity.RESULT_OK,
 * counts as success.
 */
package app.setupwizard2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.pelletia.SaLog;

import com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class ElsaNorResultCallback implements ActivityResultCallback {
    private static final String TAG = "ElsaNorActivity";

    public final int mode;
    public final ElsaNorActivity activity;

    public ElsaNorResultCallback(ElsaNorActivity elsaNorActivity, int i) {
        this.mode = i;
        this.activity = elsaNorActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int defaultFlag = ElsaNorActivity.DEFAULT_FLAG;
        switch (this.mode) {
            // Mode 0 handles the sign-in result, as its log shows. On success it starts the terms
            // screen and finishes this one; on failure or cancel the user stays here and can
            // choose again.
            case 0:
                boolean isSuccess = ((ActivityResult) result).getResultCode() == -1;
                SaLog.info(TAG, new StringBuilder("SA sign in successful: ").append(isSuccess).toString());
                if (isSuccess) {
                    this.activity.startActivity(new Intent(this.activity, TermsAndConditionsActivity.class));
                    this.activity.finish();
                    return;
                }
                return;
            // Any other mode closes this screen only on success and ignores every other code.
            default:
                if (((ActivityResult) result).getResultCode() == -1) {
                    this.activity.finish();
                    return;
                }
                return;
        }
    }
}
