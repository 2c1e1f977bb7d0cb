/*
 * Handles clicks on the fit-test screen, picking behaviour by the action fixed at construction.
 * Action 0 advances the activity's currentState machine and starts or cancels the test over the
 * earbud connection. Action 1 returns from state 2 to standby, and any other action opens the
 * guide screen. Every state write here is followed by updateStateUi with the same value, so the
 * screen matches the stored state.
 */
package ralvavio.listeners;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.message.DiagnosticsMsgNoiseControl;
import app.res.StringRes;
import app.system.CommonUtils2;

import app.widget.SafeClickListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioGuideActivity;

public final class AdaptationButtonClick extends SafeClickListener {

    public final int action;
    public final RalvaVioActivity activity;

    public AdaptationButtonClick(RalvaVioActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onSafeClick(View view) {
        int i = 0;
        switch (this.action) {
            case 0:
                RalvaVioActivity ear_ativity = activity;
                // Starting from standby or a negative state is refused during a call or unless
                // both earbuds report being worn. Each refusal shows a snackbar and leaves the
                // state unchanged.
                if (ear_ativity.currentState <= 0) {
                    if (Util.isCalling()) {
                        CommonUtils2.showSnackbarById(ear_ativity, StringRes.can_t_start_during_call);
                        return;
                    }
                    EarBudsInfo settings = Application.coreService.getEarBudsInfo();
                    if (!settings.wearingL || !settings.wearingR) {
                        CommonUtils2.showSnackbarById(ear_ativity, StringRes.put_your_earbuds_in_to_start);
                        return;
                    }
                }
                int i2 = ear_ativity.currentState;
                // State 0 sends the start request. State 1 clears delayed work, sends the fit-test
                // message with false, clears handler work and stops sound. State 3 only clears
                // handler work and stops sound, and state 2 does nothing here.
                if (i2 != 0) {
                    if (i2 != 1) {
                        if (i2 == 3) {
                            ear_ativity.handler.removeCallbacksAndMessages(null);
                            ear_ativity.stopTestSound();
                        }
                    } else {
                        ear_ativity.delayHandler.removeCallbacksAndMessages(null);
                        RalvaVioActivity.sendFitTestSppMessage(false);
                        ear_ativity.handler.removeCallbacksAndMessages(null);
                        ear_ativity.stopTestSound();
                    }
                } else {
                    // standby: ask the earbuds to start the test
                    CoreService coreService = Application.coreService;
                    coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -38, (byte) 2, 4, (byte) 0));
                }
                // Next state: 0 goes to 1 and 2 goes to 3. Every other state falls back to 0
                // because i starts at 0. Example: a press during state 1 cancels the test and
                // lands on 0.
                int i3 = ear_ativity.currentState;
                if (i3 == 0) {
                    i = 1;
                } else if (i3 == 2) {
                    i = 3;
                }
                ear_ativity.currentState = i;
                ear_ativity.updateStateUi(i);
                return;

            case 1:
                RalvaVioActivity adaptationActivity = activity;
                // Only state 2 reacts, by stopping sound and returning to 0; in any other state
                // the click does nothing.
                if (adaptationActivity.currentState == 2) {
                    adaptationActivity.stopTestSound();
                }
                if (adaptationActivity.currentState == 2) {
                    adaptationActivity.currentState = 0;
                    adaptationActivity.updateStateUi(0);
                    return;
                } else {
                    return;
                }

            default: // action == 2
                // Any action other than 0 or 1 lands here and launches the guide activity, using
                // the activity as context.
                Context context = activity;
                context.startActivity(new Intent(context, RalvaVioGuideActivity.class));
                return;
        }
    }
}
