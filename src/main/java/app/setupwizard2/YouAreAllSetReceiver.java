/*
 * Broadcast receiver for the setup completion screen, with the mode choosing which actions it
 * handles. Mode 0 listens for extended status ready, device disconnected and FMM config result;
 * any other mode listens only for the config result. Status and disconnect events finish setup
 * only after the completion animation has set setupDone. YouAreAllSetRunnable checks the same
 * conditions from the other side, so whichever comes later triggers the finish.
 */
package app.setupwizard2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.bluetooth.helper.FilteredReceiver;
import app.pelletia.SaUtil;

import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

public final class YouAreAllSetReceiver extends FilteredReceiver {
    private static final String TAG = "Zenith_YouAreAllSetActivity";

    public final int mode;
    public final YouAreAllSetActivity activity;

    public YouAreAllSetReceiver(YouAreAllSetActivity youAreAllSetActivity, int i) {
        this.mode = i;
        this.activity = youAreAllSetActivity;
    }

    /**
     * This action set has to match what onReceive checks: a mode 0 receiver hears three actions,
     * and any other mode hears only the config result.
     */
    @Override
    public final void addFilterActions(IntentFilter intentFilter) {
        switch (this.mode) {
            case 0:
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
                return;
            default:
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
                return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                Log.i(TAG, "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                // The action's hash picks a candidate case and equals confirms it, because
                // different strings can share a hash. c stays 65535 when nothing matches, which
                // falls to the default case and is ignored.
                int hashCode = action.hashCode();
                char c = 65535;
                switch (hashCode) {
                    case -1553437513:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY")) {
                            c = 0;
                        }
                        break;
                    case 89245058:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT")) {
                            c = 1;
                        }
                        break;
                    case 1335721824:
                        if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                            c = 2;
                        }
                        break;
                }
                // For example, a disconnect broadcast matches the third case, sets c to 2, and
                // joins the status-ready branch.
                switch (c) {
                    case 0:
                    case 2:
                        // setupDone is set when the completion animation ends. An event that
                        // arrives before then is dropped, and the animation's own check decides
                        // instead.
                        if (this.activity.setupDone) {
                            this.activity.handler.post(new YouAreAllSetRunnable(this.activity, 2));
                            return;
                        }
                        return;
                    case 1:
                        // A missing response extra defaults to 1, so only an explicit 0 counts as
                        // success. The screen closes only while its alert dialog is showing and
                        // SaUtil.isSaDisabled returns false.
                        if (intent.getIntExtra("response", 1) == 0 && !SaUtil.isSaDisabled() && this.activity.alertDialog != null && this.activity.alertDialog.isShowing()) {
                            this.activity.alertDialog.dismiss();
                            this.activity.finish();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            // Other modes repeat the config result check but compare the action directly, since
            // only that action is registered.
            default:
                Log.i(TAG, "onReceive() : " + intent.getAction());
                if (intent.getAction().equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT") && intent.getIntExtra("response", 1) == 0 && !SaUtil.isSaDisabled() && this.activity.alertDialog != null && this.activity.alertDialog.isShowing()) {
                    this.activity.alertDialog.dismiss();
                    this.activity.finish();
                    return;
                }
                return;
        }
    }
}
