/*
 * Handles a dialog button press with behaviour chosen by an integer code fixed at construction.
 * Most codes, and any code not listed, simply cancel the dialog. Code 3 also logs, and codes 16
 * and 23 cancel and then send the software-update broadcast. Codes 18 and 25 dismiss and then pass
 * 503 to DeviceUtils.handleAction, and codes 19 and 26 write a preference before dismissing. In
 * this package, code 0 serves as the resume-setup button of the stop dialog built by
 * TermsClickListener2.
 */
package app.setupwizard;

import android.content.DialogInterface;

import app.prefs.BaseScreen;
import app.zenith.ZenithHelper;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.Application;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    
    /**
     * Selects the branch in onClick; it never changes after construction, so one instance always
     * behaves the same way.
     */
    public final int action;

    public DialogCancelListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() also runs any cancel listener attached to the dialog before closing it, while
        // the dismiss() branches close without it; keep that difference in mind when moving a code
        // between branches.
        switch (action) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                dialog.cancel();
                return;
            case 3:
                com.bumptech.glide.e_2.s("Zenith_TouchAndHoldActivity", "show mindfulnessDialog: cancel");
                dialog.cancel();
                return;
            case 4:
                dialog.cancel();
                return;
            case 5:
                dialog.cancel();
                return;
            case 6:
                dialog.cancel();
                return;
            case 7:
                dialog.cancel();
                return;
            case 8:
                dialog.cancel();
                return;
            case 9:
                dialog.cancel();
                return;
            case 10:
                dialog.cancel();
                return;
            case 11:
                dialog.cancel();
                return;
            case 12:
                dialog.cancel();
                return;
            case 13:
                dialog.cancel();
                return;
            case 14:
                dialog.cancel();
                return;
            case 15:
                dialog.cancel();
                return;
            case 16:
                dialog.cancel();
                // Cancel comes first so the dialog is closed before the broadcast is sent; code 23
                // does the same thing.
                ZenithHelper.sendSoftwareUpdateBroadcast(Application.instance);
                return;
            case 17:
                dialog.cancel();
                return;
            case 18:
                dialog.dismiss();
                // Dismissing first means no cancel listener runs; the action is given the
                // application instance, not the dialog's context.
                DeviceUtils.handleAction(Application.instance, 503);
                return;
            // Codes 19 and 26 store false for this preference under the current device's id before
            // closing; Application.coreService must be set when the button is pressed.
            case 19:
                BaseScreen.putPreference("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.getEarBudsInfo().address, false);
                dialog.dismiss();
                return;
            case 20:
                dialog.cancel();
                return;
            case 21:
                dialog.cancel();
                return;
            case 22:
                dialog.cancel();
                return;
            case 23:
                dialog.cancel();
                ZenithHelper.sendSoftwareUpdateBroadcast(Application.instance);
                return;
            case 24:
                dialog.cancel();
                return;
            case 25:
                dialog.dismiss();
                DeviceUtils.handleAction(Application.instance, 503);
                return;
            case 26:
                BaseScreen.putPreference("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.getEarBudsInfo().address, false);
                dialog.dismiss();
                return;
            case 27:
                dialog.cancel();
                return;
            case 28:
                dialog.cancel();
                return;
            // Codes outside 0 to 28 land here and just cancel, so a wrong code fails quietly
            // rather than throwing.
            default:
                dialog.cancel();
                return;
        }
    }
}
