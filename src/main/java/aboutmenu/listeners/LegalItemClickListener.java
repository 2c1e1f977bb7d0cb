/*
 * Click handler for the legal information screen's rows and links, with mode selecting one of
 * seven actions. Modes 0 to 2 build an alert with a single OK button, showing the
 * personal-information notice used by the China consent dialog, the open-source licence text, or
 * the text held in the activity's randomToken field. Modes 3, 4 and the default start the privacy
 * notice, safety information and diagnostic info notice screens. Mode 5 flips the diagnostic
 * switch so that its change listener handles consent.
 */
package aboutmenu.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.SafetyInformationActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.NoticeDiagnosticInfoActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.NoticePrivacyPolicyActivity;

import app.setupwizard.DialogCancelListener;
import app.res.StringRes;
import dialog.AlertDialogBuilder;
import alert.AlertDialogBuilderParams;

public final class LegalItemClickListener implements View.OnClickListener {
    public final int mode;
    public final LegalInformationActivity activity;

    public LegalItemClickListener(LegalInformationActivity legalInformationActivity, int mode) {
        this.mode = mode;
        this.activity = legalInformationActivity;
    }

    @Override
    public final void onClick(View view) {
        LegalInformationActivity legalInformationActivity = this.activity;
        switch (mode) {
            case 0:
                int initialValue = LegalInformationActivity.INITIAL_VALUE;
                legalInformationActivity.getClass();
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(legalInformationActivity);
                // Title and message both come from string resources, and cancelable is set true,
                // unlike the consent dialogs.
                String string = legalInformationActivity.getString(StringRes.collection_and_use_of_personal_information);
                alertDialogBuilder.setPositiveButton(StringRes.ok, new DialogCancelListener(9));
                AlertDialogBuilderParams alertDialogBuilderParams = (AlertDialogBuilderParams) alertDialogBuilder.params;
                alertDialogBuilderParams.title = string;
                alertDialogBuilderParams.message = legalInformationActivity.getString(StringRes.china_msg_diagnostic_personal_info);
                alertDialogBuilderParams.cancelable = true;
                alertDialogBuilder.show();
                return;
            case 1:
                int initialValue1 = LegalInformationActivity.INITIAL_VALUE;
                legalInformationActivity.getClass();
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(legalInformationActivity);
                String string2 = legalInformationActivity.getString(StringRes.legal_info_open_source_licenses);
                alertDialogBuilder2.setPositiveButton(StringRes.ok, new DialogCancelListener(10));
                AlertDialogBuilderParams alertDialogBuilderParams2 = (AlertDialogBuilderParams) alertDialogBuilder2.params;
                alertDialogBuilderParams2.title = string2;
                // The message is whatever openSourceText holds at click time, so the activity must
                // fill it before this row is used.
                alertDialogBuilderParams2.message = legalInformationActivity.openSourceText;
                alertDialogBuilderParams2.cancelable = true;
                alertDialogBuilder2.show();
                return;
            case 2:
                int initialValue2 = LegalInformationActivity.INITIAL_VALUE;
                legalInformationActivity.getClass();
                AlertDialogBuilder alertDialogBuilder3 = new AlertDialogBuilder(legalInformationActivity);
                String string3 = legalInformationActivity.getString(StringRes.legal_info_samsung_legal);
                alertDialogBuilder3.setPositiveButton(StringRes.ok, new DialogCancelListener(11));
                AlertDialogBuilderParams alertDialogBuilderParams3 = (AlertDialogBuilderParams) alertDialogBuilder3.params;
                alertDialogBuilderParams3.title = string3;
                // Same single-OK pattern, with the message taken from randomToken as it stands at
                // click time.
                alertDialogBuilderParams3.message = legalInformationActivity.randomToken;
                alertDialogBuilderParams3.cancelable = true;
                alertDialogBuilder3.show();
                return;
            case 3:
                int initialValue3 = LegalInformationActivity.INITIAL_VALUE;
                legalInformationActivity.getClass();
                com.bumptech.glide.e_2.s("Zenith_LegalInformationActivity", "showPrivacyNoticeActivity()");
                Intent intent = new Intent(legalInformationActivity, NoticePrivacyPolicyActivity.class);
                // The "extra.app_theme" extra is set to true and passed on to the notice screen,
                // which decides what it changes.
                intent.putExtra("extra.app_theme", true);
                legalInformationActivity.startActivity(intent);
                return;
            case 4:
                legalInformationActivity.startActivity(new Intent(legalInformationActivity, SafetyInformationActivity.class));
                return;
            case 5:
                SwitchCompat switchCompat = legalInformationActivity.diagnosticInfoSwitch;
                // Toggling through setChecked lets DiagnosticCheckListener mode 0 choose between
                // turning reporting off and asking for consent.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            // The default branch also covers mode 6, which the single-checkbox consent dialog
            // attaches to its underlined diagnostic-data text.
            default:
                int initialValue4 = LegalInformationActivity.INITIAL_VALUE;
                legalInformationActivity.getClass();
                com.bumptech.glide.e_2.s("Zenith_LegalInformationActivity", "onClickReportDiagnosticInfo()");
                legalInformationActivity.startActivity(new Intent(legalInformationActivity, NoticeDiagnosticInfoActivity.class));
                return;
        }
    }
}
