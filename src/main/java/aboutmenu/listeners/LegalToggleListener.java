/*
 * Row-click handler for the China consent dialog's two checkboxes: mode 0 handles the first box
 * and any other mode the "all" box. It is built on SafeClickListener's onSafeClick. Either row
 * toggles its own box and copies the new state into legalFlag and diagnosticInfoChecked. It then
 * mirrors that state onto the other box and enables the agree button only when checked. It needs
 * firstCheckBox, secondCheckBox and licenseButton already set, which happens when the dialog is
 * built and shown.
 */
package aboutmenu.listeners;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

import app.widget.SafeClickListener;

public final class LegalToggleListener extends SafeClickListener {
    public final int mode;
    public final LegalInformationActivity activity;

    public LegalToggleListener(LegalInformationActivity legalInformationActivity, int mode) {
        this.mode = mode;
        this.activity = legalInformationActivity;
    }

    @Override
    public final void onSafeClick(View view) {
        switch (mode) {
            case 0:
                LegalInformationActivity legalInformationActivity = this.activity;
                // The box is toggled first and then read back. Example: if the first box was
                // unticked it becomes ticked, so both flags and the second box become true and
                // agree is enabled.
                legalInformationActivity.firstCheckBox.toggle();
                boolean isChecked = legalInformationActivity.firstCheckBox.isChecked();
                legalInformationActivity.legalFlag = isChecked;
                legalInformationActivity.diagnosticInfoChecked = isChecked;
                legalInformationActivity.firstCheckBox.setChecked(isChecked);
                legalInformationActivity.secondCheckBox.setChecked(legalInformationActivity.diagnosticInfoChecked);
                legalInformationActivity.licenseButton.setEnabled(legalInformationActivity.diagnosticInfoChecked);
                return;
            default:
                LegalInformationActivity legalInformationActivity2 = this.activity;
                // The same sequence starting from the "all" box, so ticking either row leaves both
                // boxes equal.
                legalInformationActivity2.secondCheckBox.toggle();
                boolean isChecked2 = legalInformationActivity2.secondCheckBox.isChecked();
                legalInformationActivity2.diagnosticInfoChecked = isChecked2;
                legalInformationActivity2.legalFlag = isChecked2;
                legalInformationActivity2.firstCheckBox.setChecked(isChecked2);
                legalInformationActivity2.secondCheckBox.setChecked(legalInformationActivity2.diagnosticInfoChecked);
                legalInformationActivity2.licenseButton.setEnabled(legalInformationActivity2.diagnosticInfoChecked);
                return;
        }
    }
}
