/*
 * Runs when a diagnostic consent dialog appears: mode 0 for the single-checkbox dialog and any
 * other mode for the China variant, with the same steps in both. It stores the dialog's positive
 * button (id -1, DialogInterface.BUTTON_POSITIVE) in the activity's licenseButton field so the
 * checkbox listeners can enable or disable it. It then sets the button's starting state from
 * diagnosticInfoChecked.
 */
package aboutmenu.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

import dialog.AlertDialogHolder;

public final class LegalDialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final AlertDialogHolder dialog;
    public final LegalInformationActivity activity;

    public LegalDialogShowListener(LegalInformationActivity legalInformationActivity, AlertDialogHolder alertDialogHolder, int mode) {
        this.mode = mode;
        this.dialog = alertDialogHolder;
        this.activity = legalInformationActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                LegalInformationActivity legalInformationActivity = this.activity;
                // The button is only available once the dialog is shown, which is why this runs in
                // onShow. The checkbox handlers use licenseButton without a null check, so they
                // depend on this step having run.
                legalInformationActivity.licenseButton = this.dialog.getButton(-1);
                Button button = this.activity.licenseButton;
                if (button != null) {
                    // Example: with the preference off, diagnosticInfoChecked is false, so agree
                    // starts disabled until a box is ticked.
                    if (legalInformationActivity.diagnosticInfoChecked) {
                        button.setEnabled(true);
                        return;
                    } else {
                        button.setEnabled(false);
                        return;
                    }
                }
                return;
            default:
                LegalInformationActivity legalInformationActivity2 = this.activity;
                legalInformationActivity2.licenseButton = this.dialog.getButton(-1);
                Button button2 = this.activity.licenseButton;
                if (button2 != null) {
                    if (legalInformationActivity2.diagnosticInfoChecked) {
                        button2.setEnabled(true);
                        return;
                    } else {
                        button2.setEnabled(false);
                        return;
                    }
                }
                return;
        }
    }
}
