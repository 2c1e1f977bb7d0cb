/*
 * Handles the two buttons of the sign-in prompt screen, chosen by mode. Mode 0 skips sign-in and
 * moves on to terms and conditions; any other value starts sign-in once a network is present.
 */
package app.setupwizard2;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.common.util.Util;
import app.pelletia.SaLog;

import com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
public final class ElsaNorClickListener implements View.OnClickListener {
    private static final String TAG = "ElsaNorActivity";

    public final int mode;
    public final ElsaNorActivity activity;

    public ElsaNorClickListener(ElsaNorActivity elsaNorActivity, int i) {
        this.mode = i;
        this.activity = elsaNorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = ElsaNorActivity.DEFAULT_FLAG;
                SaLog.info(TAG, "cancel button clicked, moving on to tnc.");
                SaLog.info(TAG, "cancel button clicked, moving on to tnc.");
                this.activity.accountLauncher.E(new Intent(this.activity, TermsAndConditionsActivity.class));
                return;
            default:
                int i2 = ElsaNorActivity.DEFAULT_FLAG;
                // A result of -1 from the network check is treated as no connection, so the
                // no-network dialog is shown and sign-in is not started.
                if (Util.getActiveNetworkInfo() == -1) {
                    SaLog.info(TAG, "No network available");
                    UiUtil.showNoNetworkDialog(this.activity);
                    return;
                } else {
                    SaLog.info(TAG, "Sign in button clicked.");
                    // Reached only when a network is present; it passes true and the activity's
                    // sign-in launcher to d.N.
                    com.bumptech.glide.d.N(true, this.activity.signInLauncher);
                    return;
                }
        }
    }
}
