/*
 * Handles dialog buttons on the fit-test screen. Type 0 cancels the dialog, stops playback and
 * resets the activity's state. Any other type also stops playback and sends command 4 when the
 * test is in state 1. It then clears pending handler work and closes the activity.
 */
package ralvavio.listeners;

import android.content.DialogInterface;

import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;

public final class AdaptationDialogClick implements DialogInterface.OnClickListener {

    public final int type;
    public final RalvaVioActivity activity;

    public AdaptationDialogClick(RalvaVioActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.type) {

            case 0:
                dialog.cancel();
                int i = RalvaVioActivity.INITIAL_STATE;
                RalvaVioActivity ear_activity = activity;
                ear_activity.stopTestSound();
                RalvaVioActivity.resetState(ear_activity);
                return;

            default:
                dialog.cancel();
                int j = RalvaVioActivity.INITIAL_STATE;
                RalvaVioActivity adaptationActivity = activity;
                adaptationActivity.stopTestSound();

                // Command 4 is sent only when currentState is 1; other states close without it.
                if (adaptationActivity.currentState == 1) {
                    RalvaVioActivity.sendAdaptationCommand(4);
                }
                // Pending handler messages are removed before finish so none run against a closing
                // activity.
                adaptationActivity.handler.removeCallbacksAndMessages(null);
                adaptationActivity.finish();

        }
    }
}
