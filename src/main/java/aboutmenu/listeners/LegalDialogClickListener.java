/*
 * Positive-button handler for both diagnostic consent dialogs opened by DiagnosticCheckListener:
 * mode 0 for the single-checkbox dialog and any other mode for the China variant. Both modes run
 * the same steps. Each closes the dialog, stores diagnosticInfoChecked as the reporting setting,
 * and turns the diagnostic switch on only when that value is true, since the opener had reset the
 * switch to off.
 */
package aboutmenu.listeners;

import android.content.DialogInterface;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class LegalDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LegalInformationActivity activity;

    public LegalDialogClickListener(LegalInformationActivity legalInformationActivity, int mode) {
        this.mode = mode;
        this.activity = legalInformationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int id) {
        switch (mode) {
            case 0:
                // The dialog is cancelled before the switch changes. setChecked(true) then runs
                // DiagnosticCheckListener mode 0 again, which skips the dialog only when the
                // stored preference it reads is already true.
                dialogInterface.cancel();
                LegalInformationActivity legalInformationActivity = this.activity;
                SamsungAnalyticsUtil.setReportDiagnosticInfo(legalInformationActivity.diagnosticInfoChecked);
                if (legalInformationActivity.diagnosticInfoChecked) {
                    legalInformationActivity.diagnosticInfoSwitch.setChecked(true);
                    return;
                }
                return;
            default:
                dialogInterface.cancel();
                LegalInformationActivity legalInformationActivity2 = this.activity;
                SamsungAnalyticsUtil.setReportDiagnosticInfo(legalInformationActivity2.diagnosticInfoChecked);
                if (legalInformationActivity2.diagnosticInfoChecked) {
                    legalInformationActivity2.diagnosticInfoSwitch.setChecked(true);
                    return;
                }
                return;
        }
    }
}
