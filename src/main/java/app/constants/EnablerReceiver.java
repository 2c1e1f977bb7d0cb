/*
 * Ends an EnablerState's wait when the matching broadcast arrives. The first handled action clears
 * the waiting flag and removes both of the state's receivers from the application. It then
 * completes the state's step with "cancelled" on the cancel action, or with null on the ready
 * action. Both receivers share one EnablerState, so whichever fires first settles the step.
 */
package app.constants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.Logger2;

import calibration.CalibrationStep;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import enabler.EnablerState;

import La.i_2;

// Kind 0 handles the security scan cancel broadcast, every other kind the Bluetooth manager ready broadcast.
public final class EnablerReceiver extends BroadcastReceiver {

    /**
     * Shared wait state; it also holds both receivers and the step to complete.
     */
    public final EnablerState enabler;
    /**
     * Selects which broadcast action this instance reacts to.
     */
    public final int kind;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                e_2.s("Zenith_BluetoothManagerEnabler", "onReceive() : " + Logger2.checkAndGetAction(context, "context", intent, "intent"));
                if (i_2.a("com.samsung.settings.CHINA_NAL_SECURITY_SCAN_CANCEL", intent.getAction())) {
                    EnablerState state = enabler;
                    state.waiting = false;
                    // unregisterReceiver throws for a receiver that is not registered, so both
                    // receivers are removed only when the registered flag is set. Removing both,
                    // not just this one, stops the other action from completing the step a second
                    // time.
                    if (state.registered) {
                        Application.instance.unregisterReceiver((EnablerReceiver) state.cancelReceiver);
                        Application.instance.unregisterReceiver((EnablerReceiver) state.readyReceiver);
                    }

                    ((CalibrationStep) state.step).complete("cancelled");
                }
                break;
            }
            default: {
                e_2.s("Zenith_BluetoothManagerEnabler", "onReceive() : " + Logger2.checkAndGetAction(context, "context", intent, "intent"));
                if (i_2.a("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY", intent.getAction())) {
                    EnablerState state = enabler;
                    state.waiting = false;
                    // Same teardown as the cancel branch, so a later cancel broadcast cannot
                    // complete the step after a ready one.
                    if (state.registered) {
                        Application.instance.unregisterReceiver((EnablerReceiver) state.cancelReceiver);
                        Application.instance.unregisterReceiver((EnablerReceiver) state.readyReceiver);
                    }

                    ((CalibrationStep) state.step).complete((String) null);
                }
            }
        }
    }

    public EnablerReceiver(EnablerState enabler, int kind) {
        super();
        this.kind = kind;
        this.enabler = enabler;
    }
}
