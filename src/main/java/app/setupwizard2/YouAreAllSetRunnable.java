/*
 * Runnable for the setup completion activity, whose mode picks a step. Mode 0 records that the
 * completion animation ended, mode 1 handles the timeout, and any other value finishes the setup
 * wizard. Modes 0 and 1 queue the finishing step on the activity's handler.
 */
package app.setupwizard2;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

public final class YouAreAllSetRunnable implements Runnable {
    private static final String TAG = "Zenith_YouAreAllSetActivity";

    public final int mode;
    public final YouAreAllSetActivity activity;

    public YouAreAllSetRunnable(YouAreAllSetActivity youAreAllSetActivity, int i) {
        this.mode = i;
        this.activity = youAreAllSetActivity;
    }

    @Override
    public final void run() {
        int defaultFlag = YouAreAllSetActivity.DEFAULT_VALUE;
        switch (this.mode) {
            case 0:
                Log.i(TAG, "doneVIAnimation()");
                // Setting setupDone lets YouAreAllSetReceiver finish setup when a status-ready or
                // disconnect broadcast arrives after this point.
                this.activity.setupDone = true;
                // Finishes at once if the status is already ready or no device is connected.
                if (Application.coreService.isExtendedStatusReady() || !Application.coreService.isConnected()) {
                    this.activity.handler.post(new YouAreAllSetRunnable(this.activity, 2));
                    return;
                }
                return;
            case 1:
                Log.i(TAG, "timeoutFinishSetupWizard()");
                this.activity.handler.post(new YouAreAllSetRunnable(this.activity, 2));
                return;
            default:
                this.activity.finishSetupWizard();
                return;
        }
    }
}
