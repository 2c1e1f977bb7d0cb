/*
 * Dispatches clicks on the fit-test screen by the type given at construction. Type 0 opens the
 * tips and user manual, and type 1 is the main action that advances the fit-test state. Type 2
 * forwards the click to the activity's action text view. Any other type opens the how-to-wear web
 * page, or shows an error dialog when there is no network. Every path except type 2 and type 1 in
 * the CHECKING state sends an analytics event tagged 269.
 */
package app.fota.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HowToWearWebViewActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

import alert.AlertDialogBuilderParams;
import com.samsung.accessory.hearablemgr.common.util.Util;
import dialog.AlertDialogBuilder;
import kotlin.NotImplementedError;
import res.Strings;
import app.setupwizard.DialogButtonListener;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class FitTestClickListener implements View.OnClickListener {
    public final int type;
    public final FitTestActivity activity;

    public FitTestClickListener(FitTestActivity fitTestActivity, int i) {
        this.type = i;
        this.activity = fitTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FitTestActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                SamsungAnalyticsUtil.sendEvent("2391", "269", null, null);
                Intent intent = new Intent(activity, TipsAndUserManualActivity.class);
                // CLEAR_TOP closes the activities above an existing manual activity in the task
                // instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                FitTestState state = activity.state;
                // A null state has no defined action and throws NotImplementedError.
                if (state == null) {
                    throw new NotImplementedError("An operation is not implemented.");
                }
                FitTestState ready = FitTestState.READY;
                switch (state) {
                    // Ending the tutorial starts a check only when the earbuds are ready;
                    // otherwise the screen waits in READY.
                    case TUTORIAL:
                        com.bumptech.glide.e_2.s("Zenith_FitTestActivity", "Tutorial end");
                        if (FitTestActivity.isEarbudsReady()) {
                            activity.startChecking();
                        } else {
                            activity.setState(ready);
                        }
                        SamsungAnalyticsUtil.sendEvent("2393", "269", null, null);
                        break;
                    case READY:
                        com.bumptech.glide.e_2.s("Zenith_FitTestActivity", "Checking start");
                        SamsungAnalyticsUtil.sendEvent("2389", "269", null, null);
                        activity.startChecking();
                        break;
                    case CHECKING:
                        com.bumptech.glide.e_2.s("Zenith_FitTestActivity", "Checking stop");
                        // Stopping is the one state change that sends no analytics event.
                        activity.stopChecking();
                        activity.resetResult();
                        break;
                    case RESULT:
                        // Retry uses the same readiness test as the tutorial end: it checks at
                        // once if the earbuds are ready, and otherwise returns to READY.
                        com.bumptech.glide.e_2.s("Zenith_FitTestActivity", "Checking retry");
                        SamsungAnalyticsUtil.sendEvent(SA$Event.INSTANCE.getEARBUDS_FIT_TEST_RETRY(), "269", null, null);
                        if (FitTestActivity.isEarbudsReady()) {
                            activity.startChecking();
                        } else {
                            activity.setState(ready);
                        }
                        break;
                }
                return;
            }
            case 2: {
                TextView actionTextView = activity.actionTextView;
                // Clicking this view runs the action text view's own click listener, so both views
                // share one action.
                actionTextView.performClick();
                return;
            }
            default: {
                // negative network type means no connection
                if (Util.getActiveNetworkInfo() < 0) {
                    // The web page needs a network, so with none a dialog with a single OK button
                    // is shown instead.
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    String title = activity.getString(Strings.no_network_connect);
                    AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
                    params.title = title;
                    params.message = activity.getString(Strings.couldnt_find_networks);
                    builder.setPositiveButton(activity.getString(Strings.ok), new DialogButtonListener(10));
                    builder.show();
                } else {
                    activity.startActivity(new Intent(activity, HowToWearWebViewActivity.class));
                }
                // The event is sent on both paths, whether or not the page opened.
                SamsungAnalyticsUtil.sendEvent("2392", "269", null, null);
                return;
            }
        }
    }
}
