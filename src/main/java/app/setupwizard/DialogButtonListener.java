/*
 * Closes a dialog when one of its buttons is pressed, choosing between cancel and dismiss by
 * actionType. Types 1, 2, 3, 7, 8, 9, 10, 11, 16 and 17 cancel. Types 0, 4, 5, 6, 12, 13, 14 and
 * 15, and any unlisted type, dismiss. Type 9 also clears the FindMyEarbudsState callback and sends
 * an analytics event. No type reads the button index it receives except to overwrite it.
 */
package app.setupwizard;

import android.content.DialogInterface;

import com.samsung.accessory.hearablemgr.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.module.hearingtest.HearingTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.AskParentActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsListActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.check.NullCheck;
import app.findmy.FindMyEarbudsState;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int actionType;

    public DialogButtonListener(int type) {
        this.actionType = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The default label is written first, but a switch matches by value, so default only
        // catches types outside 0 to 17, such as 18 or -1.
        switch (this.actionType) {
            default: {
                dialogInterface.dismiss();
                break;
            }
            case 17: {
                which = TermsAndConditionsActivity.DEFAULT_REQUEST_CODE;
                // On Android, cancel() also notifies the dialog's OnCancelListener before
                // dismissing, whereas dismiss() skips that listener. The split between cases
                // therefore decides whether cancel handling runs.
                dialogInterface.cancel();
                break;
            }
            case 16: {
                which = TermsAndConditionsActivity.DEFAULT_REQUEST_CODE;
                dialogInterface.cancel();
                break;
            }
            case 15: {
                // Reading this non-constant static array loads and initializes AskParentActivity
                // if that has not happened yet.
                String[] keys = AskParentActivity.personalDataKeys;
                dialogInterface.dismiss();
                break;
            }
            case 14: {
                String[] keys = AskParentActivity.personalDataKeys;
                dialogInterface.dismiss();
                break;
            }
            case 13: {
                dialogInterface.dismiss();
                break;
            }
            case 12: {
                which = GyroCalibrationActivity.requestCode;
                dialogInterface.dismiss();
                break;
            }
            case 11: {
                which = GyroCalibrationActivity.requestCode;
                dialogInterface.cancel();
                break;
            }
            case 10: {
                NullCheck.checkParameter(dialogInterface, "dialog");
                dialogInterface.cancel();
                break;
            }
            case 9: {
                which = FindMyEarbudsActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                // The callback is cleared before the event is sent, so the state holds no callback
                // by the time analytics runs.
                FindMyEarbudsState.setCallback(null);
                // The event goes out with detail "310" and no extra value, and only after the
                // dialog has been cancelled.
                SamsungAnalyticsUtil.sendEvent(SA.Event.FIND_MY_EARBUDS_PLAY_SOUND, "310", null, null);
                break;
            }
            case 8: {
                which = FindMyEarbudsActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                break;
            }
            case 7: {
                which = HearingTestActivity.DEFAULT_STATE;
                dialogInterface.cancel();
                break;
            }
            case 6: {
                NullCheck.checkParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                break;
            }
            case 5: {
                NullCheck.checkParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                break;
            }
            case 4: {
                dialogInterface.dismiss();
                break;
            }
            case 3: {
                which = TipsListActivity.defaultTipsIndex;
                dialogInterface.cancel();
                break;
            }
            case 2: {
                which = TipsAndUserManualActivity.DEFAULT_INDEX;
                dialogInterface.cancel();
                break;
            }
            case 1: {
                which = BrimeRenDetailActivity.DEFAULT_VALUE;
                dialogInterface.cancel();
                break;
            }
            case 0: {
                dialogInterface.dismiss();
            }
        }
    }
}
