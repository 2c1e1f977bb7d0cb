/*
 * Reacts to the diagnostic-data switch on the legal information screen and to the agree checkbox
 * inside its consent dialog, with mode choosing which role it plays. In mode 0, turning the switch
 * off while the stored preference is on stops reporting at once. Turning it on first forces the
 * switch back off and then opens a consent dialog: a two-checkbox variant for China-region
 * countries, or otherwise a single-checkbox variant whose wording depends on whether the country
 * is Korea. The dialog's positive button, handled by LegalDialogClickListener, saves the choice
 * and turns the switch on again. Any other mode acts as the dialog checkbox: it records the choice
 * on the activity and enables the positive button only while the box is ticked.
 */
package aboutmenu.listeners;

import app.prefs.BaseScreen;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.zenith.util.ZenithUtil;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.receiver.BackKeyDismissListener;
import app.setupwizard.DialogCancelListener;
import oobe.CheckboxItem;
import dialog.AlertDialogBuilder;
import alert.AlertDialogBuilderParams;
import dialog.AlertDialogHolder;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
/**
 * Mode 0 serves the settings switch; every other value, created below with mode 1, is treated as
 * the consent dialog's agree checkbox.
 */
public final class DiagnosticCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final LegalInformationActivity activity;

    public DiagnosticCheckListener(LegalInformationActivity legalInformationActivity, int mode) {
        this.mode = mode;
        this.activity = legalInformationActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                // When the stored preference already says reporting is on, no dialog is needed:
                // unchecking turns reporting off directly, and checking just returns.
                if (BaseScreen.getBooleanPreference("preference_setup_wizard.report_diagnostic_info", false)) {
                    if (!isChecked) {
                        SamsungAnalyticsUtil.setReportDiagnosticInfo(false);
                        return;
                    }
                    return;
                }
                // Only a switch-on with the preference off gets past here; a switch-off with the
                // preference off does nothing.
                if (isChecked) {
                    LegalInformationActivity legalInformationActivity = this.activity;
                    // The switch only turns on once the user agrees in the dialog
                    legalInformationActivity.diagnosticInfoSwitch.setChecked(false);
                    if (DeviceUtils.isChinaRegion(Util.getCountryIso())) {
                        // Both dialog checkboxes start from the stored preference, and
                        // diagnosticInfoChecked later decides whether the agree button starts
                        // enabled.
                        boolean booleanPreference = BaseScreen.getBooleanPreference("preference_setup_wizard.report_diagnostic_info", false);
                        legalInformationActivity.diagnosticInfoChecked = booleanPreference;
                        legalInformationActivity.legalFlag = booleanPreference;
                        ScrollView scrollView = (ScrollView) View.inflate(legalInformationActivity, LayoutRes.check_box_diagnostic_info_for_china, null);
                        legalInformationActivity.firstCheckBox = (CheckBox) scrollView.findViewById(IdRes.checkbox_1);
                        legalInformationActivity.firstCheckBox.setChecked(legalInformationActivity.legalFlag);
                        // Tapping either row goes through LegalToggleListener, which keeps the two
                        // boxes, legalFlag and diagnosticInfoChecked in step and enables the agree
                        // button to match.
                        scrollView.findViewById(IdRes.layout_checkbox_1).setOnClickListener(new LegalToggleListener(legalInformationActivity, 0));
                        TextView textView = (TextView) scrollView.findViewById(IdRes.details_1);
                        // OR-ing in flag 8 (Paint.UNDERLINE_TEXT_FLAG) underlines the details text
                        // without clearing other paint flags; clicking it opens the
                        // personal-information notice (LegalItemClickListener mode 0).
                        textView.setPaintFlags(textView.getPaintFlags() | 8);
                        textView.setOnClickListener(new LegalItemClickListener(legalInformationActivity, 0));
                        legalInformationActivity.secondCheckBox = (CheckBox) scrollView.findViewById(IdRes.checkbox_all);
                        legalInformationActivity.secondCheckBox.setChecked(legalInformationActivity.diagnosticInfoChecked);
                        scrollView.findViewById(IdRes.layout_checkbox_all).setOnClickListener(new LegalToggleListener(legalInformationActivity, 1));
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(legalInformationActivity);
                        String string = legalInformationActivity.getApplicationContext().getString(StringRes.send_diagnostic_data);
                        AlertDialogBuilderParams alertDialogBuilderParams = (AlertDialogBuilderParams) alertDialogBuilder.params;
                        alertDialogBuilderParams.title = string;
                        // Not cancelable, so the choice has to go through the dialog's buttons or
                        // its key listener rather than an outside touch.
                        alertDialogBuilderParams.cancelable = false;
                        alertDialogBuilderParams.view = scrollView;
                        alertDialogBuilderParams.onKeyListener = new BackKeyDismissListener(3);
                        alertDialogBuilder.setNegativeButton(legalInformationActivity.getApplicationContext().getString(StringRes.diagnostic_disagree), new DialogCancelListener(8));
                        // Agree uses LegalDialogClickListener mode 1, which saves
                        // diagnosticInfoChecked and switches the setting on only when it is true.
                        alertDialogBuilder.setPositiveButton(legalInformationActivity.getApplicationContext().getString(StringRes.diagnostic_agree), new LegalDialogClickListener(legalInformationActivity, 1));
                        AlertDialogHolder alertDialog = alertDialogBuilder.create();
                        // The show listener runs once the buttons exist; it stores the positive
                        // button in licenseButton and enables it only if diagnosticInfoChecked is
                        // true, so agree starts disabled when the preference is off.
                        alertDialog.setOnShowListener(new LegalDialogShowListener(legalInformationActivity, alertDialog, 1));
                        alertDialog.show();
                        return;
                    }
                    // Outside the China region, Korea gets its own agreement wording and every
                    // other country gets the default optional text.
                    int messageRes = StringRes.sending_of_diagnostic_data_optional;
                    if (ZenithUtil.isKorea(Util.getCountryIso())) {
                        messageRes = StringRes.i_agree_sending_of_diagnostic_data_optional;
                    }
                    SpannableStringBuilder agreeText = CheckboxItem.buildHighlightedTitle(Application.instance, legalInformationActivity.getString(messageRes));
                    legalInformationActivity.diagnosticInfoChecked = BaseScreen.getBooleanPreference("preference_setup_wizard.report_diagnostic_info", false);
                    ScrollView scrollView2 = (ScrollView) View.inflate(legalInformationActivity, LayoutRes.check_box_diagnostic_info, null);
                    CheckBox checkBox = (CheckBox) scrollView2.findViewById(IdRes.checkbox_agree);
                    checkBox.setText(agreeText);
                    checkBox.setChecked(legalInformationActivity.diagnosticInfoChecked);
                    // The text and checked state are set before this listener is attached, so
                    // those first calls do not run mode 1; later ticks update
                    // diagnosticInfoChecked and the OK button.
                    checkBox.setOnCheckedChangeListener(new DiagnosticCheckListener(legalInformationActivity, 1));
                    TextView textView2 = (TextView) scrollView2.findViewById(IdRes.text_diagnostic_data);
                    textView2.setPaintFlags(textView2.getPaintFlags() | 8);
                    // Clicking the underlined text opens the diagnostic info notice screen through
                    // LegalItemClickListener's default branch.
                    textView2.setOnClickListener(new LegalItemClickListener(legalInformationActivity, 6));
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(legalInformationActivity);
                    String string2 = legalInformationActivity.getApplicationContext().getString(StringRes.send_diagnostic_data);
                    AlertDialogBuilderParams alertDialogBuilderParams2 = (AlertDialogBuilderParams) alertDialogBuilder2.params;
                    alertDialogBuilderParams2.title = string2;
                    alertDialogBuilderParams2.cancelable = false;
                    alertDialogBuilderParams2.view = scrollView2;
                    alertDialogBuilderParams2.onKeyListener = new BackKeyDismissListener(2);
                    alertDialogBuilder2.setNegativeButton(legalInformationActivity.getApplicationContext().getString(StringRes.cancel), new DialogCancelListener(7));
                    // OK uses LegalDialogClickListener mode 0 to store the checkbox state as the
                    // reporting setting.
                    alertDialogBuilder2.setPositiveButton(legalInformationActivity.getApplicationContext().getString(StringRes.ok), new LegalDialogClickListener(legalInformationActivity, 0));
                    AlertDialogHolder alertDialog2 = alertDialogBuilder2.create();
                    alertDialog2.setOnShowListener(new LegalDialogShowListener(legalInformationActivity, alertDialog2, 0));
                    alertDialog2.show();
                    return;
                }
                return;
            // Checkbox role: it relies on licenseButton having been set by LegalDialogShowListener
            // when the dialog appeared. Example: ticking sets diagnosticInfoChecked to true and
            // enables OK, and unticking sets it to false and disables it.
            default:
                LegalInformationActivity legalInformationActivity2 = this.activity;
                legalInformationActivity2.diagnosticInfoChecked = isChecked;
                if (isChecked) {
                    legalInformationActivity2.licenseButton.setEnabled(true);
                    return;
                } else {
                    legalInformationActivity2.licenseButton.setEnabled(false);
                    return;
                }
        }
    }
}
