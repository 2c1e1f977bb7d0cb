/*
 * Finishes the setup wizard by enabling the application's receiver manager and calling e_2.z().
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import com.samsung.accessory.hearablemgr.Application;

import android.util.Log;

class YouAreAllSetActivityModel {
    private static final String TAG = "Zenith_YouAreAllSetActivityModel";

    static void finishSetupWizard() {
        Log.d(TAG, "finishSetupWizard()");
        Application.getReceiverManager().setEnabled(true);

        com.bumptech.glide.e_2.z();
    }
}
