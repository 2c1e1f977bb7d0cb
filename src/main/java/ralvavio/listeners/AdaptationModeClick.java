/*
 * Handles clicks on the standard and customized comparison radio buttons. Each click stops test
 * playback and writes the chosen aeqStatusMode into the earbud info held by the shared core
 * service. It then updates both buttons through the activity and schedules a follow-up dispatch
 * 400 ms later, 19 for standard or 20 for customized, passing this listener along.
 */
package ralvavio.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

import app.dispatch.DispatchRunnable;

import app.widget.SafeClickListener;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;

/**
 * Mode 0 selects standard (aeqStatusMode 0). Any other mode selects customized (aeqStatusMode
 * 1).
 */
public final class AdaptationModeClick extends SafeClickListener {

    public final int mode;
    public final RalvaVioActivity activity;
    /**
     * Both buttons are kept so a click on either can update the selection of the whole pair.
     */
    public final RadioButton standardButton;
    public final RadioButton customizedButton;

    public AdaptationModeClick(RalvaVioActivity activity,
                               RadioButton standardButton,
                               RadioButton customizedButton,
                               int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.standardButton = standardButton;
        this.customizedButton = customizedButton;
    }

    @Override
    public final void onSafeClick(View view) {
        switch (this.mode) {
            case 0:
                e_2.s("Zenith_RalvaVioActivity", "standardButton : ");
                RalvaVioActivity ear_ativity = activity;
                int i = RalvaVioActivity.INITIAL_STATE;
                // Playback stops before aeqStatusMode is rewritten and the buttons are
                // re-selected. Dispatch 19 then runs 400 ms later on a Handler bound to the
                // calling thread's looper.
                ear_ativity.stopTestSound();
                Application.coreService.getEarBudsInfo().aeqStatusMode = 0;
                // Standard passes the flags true, false, true; the customized branch passes the
                // mirror, false, true, false.
                RalvaVioActivity.updateCompareSelection(activity, standardButton, customizedButton, true, false, true);
                (new Handler()).postDelayed(new DispatchRunnable(19, this), 400L);
                return;

            default:
                e_2.s("Zenith_RalvaVioActivity", "customizedButton : ");
                RalvaVioActivity ear_ativity2 = activity;
                int j = RalvaVioActivity.INITIAL_STATE;
                ear_ativity2.stopTestSound();
                // Same order as mode 0: stop playback, write mode 1, update the buttons, then post
                // dispatch 20 after 400 ms.
                Application.coreService.getEarBudsInfo().aeqStatusMode = 1;
                RalvaVioActivity.updateCompareSelection(activity, standardButton, customizedButton, false, true, false);
                (new Handler()).postDelayed(new DispatchRunnable(20, this), 400L);

        }
    }

}
