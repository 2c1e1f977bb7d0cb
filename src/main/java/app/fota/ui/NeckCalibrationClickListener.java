/*
 * Dialog button listener for the neck calibration screen. Mode 0 queues state 4 and any other mode
 * queues state 5, both through sendStateDelayed with 0 as the first argument.
 */
package app.fota.ui;

import android.content.DialogInterface;

import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;

public final class NeckCalibrationClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final NeckCalibrationActivity activity;

    public NeckCalibrationClickListener(NeckCalibrationActivity neckCalibrationActivity, int mode) {
        this.mode = mode;
        this.activity = neckCalibrationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NeckCalibrationActivity neckCalibrationActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int resultCodeNone = NeckCalibrationActivity.resultCodeNone;
                neckCalibrationActivity.sendStateDelayed(0, 4);
                return;
            }
            default: {
                int resultCodeNone = NeckCalibrationActivity.resultCodeNone;
                // This differs from mode 0 only in the state value, 5 instead of 4.
                neckCalibrationActivity.sendStateDelayed(0, 5);
                return;
            }
        }
    }
}
