/*
 * Handles dialog button clicks on the gyro calibration screen: type 0 queues a message on the
 * activity's handler, and any other type opens the contact-us screen through HomeActivity.
 */
package app.fota.ui;

import android.content.DialogInterface;
import android.os.Handler;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;

import modes.AutoUpdateModes;

public final class GyroDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final GyroCalibrationActivity activity;

    public GyroDialogClickListener(GyroCalibrationActivity gyroCalibrationActivity, int i) {
        this.type = i;
        this.activity = gyroCalibrationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        GyroCalibrationActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                Handler handler = activity.messageHandler;
                // A delay of 0 still goes through the message queue, so the handler processes the
                // message after the current click callback returns.
                handler.sendMessageDelayed(handler.obtainMessage(AutoUpdateModes.ordinal(3)), 0L);
                return;
            }
            default: {
                HomeActivity.openContactUs(activity);
                return;
            }
        }
    }
}
