/*
 * Routes taps on the verification menu. Type 0 opens VerificationDeviceInfoActivity and type 1
 * opens VerificationDumpLogActivity. Any other value passes a Copying... message and the
 * application instance to c_2.Z, then asks the log manager to copy logs.
 */
package app.galdafen.listeners;

import android.content.Intent;
import android.view.View;

import app.bluetooth.manager.AppUtils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationDeviceInfoActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationDumpLogActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationMenuActivity;

public final class VerificationMenuClickListener implements View.OnClickListener {
    public final int type;
    public final VerificationMenuActivity activity;

    public VerificationMenuClickListener(VerificationMenuActivity verificationMenuActivity, int i) {
        this.type = i;
        this.activity = verificationMenuActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        VerificationMenuActivity verificationMenuActivity = this.activity;
        switch (i) {
            case 0:
                verificationMenuActivity.startActivity(new Intent(verificationMenuActivity, VerificationDeviceInfoActivity.class));
                return;
            case 1:
                verificationMenuActivity.startActivity(new Intent(verificationMenuActivity, VerificationDumpLogActivity.class));
                return;
            default:
                // c_2.Z gets its arguments before copyLogs is called, and both run within this
                // click.
                com.bumptech.glide.c_2.Z(0, Application.instance, "Copying...");
                AppUtils.getLogManagerInstance().copyLogs();
                return;
        }
    }
}
