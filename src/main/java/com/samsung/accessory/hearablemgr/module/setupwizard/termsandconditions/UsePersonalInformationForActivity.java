/*
 * Shows a consent screen for sending diagnostic data. onCreate binds the title, the description, a
 * checkbox row and the cancel and continue controls, and gives each a listener that holds this
 * activity and an integer code. It then sets the checkbox from the stored "report_diagnostic_info"
 * preference. onResume fills in the texts, refreshes the row and enables continue only while the
 * box is checked. A RESULT_OK from a screen launched from here closes this one with RESULT_OK as
 * well.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions;

import app.setupwizard.PersonalInfoClickListener;
import app.setupwizard.SwitchCheckedListener;

import oobe.CheckboxItem;

import app.dialog.AlertDialogHolder;

import res.AnimRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;

import base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.e_2;

public class UsePersonalInformationForActivity extends BaseActivity {
    public static final int RESULT_DEFAULT = 0;

    public TextView consentDescriptionText;
    public CheckboxItem consentItem;

    public TextView titleText;
    public Button continueButton;
    public AlertDialogHolder consentHelper;

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish, so the fade pair replaces the default exit transition.
        overridePendingTransition(AnimRes.activity_fade_in, AnimRes.activity_fade_out);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        e_2.s("Zenith_UsePersonalInformationForActivity", "onActivityResult() : requestCode=" + requestCode + ", resultCode=" + resultCode);

        // Only RESULT_OK is passed back; any other result leaves this screen open so the user can
        // choose again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        e_2.s("Zenith_UsePersonalInformationForActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_use_personal_information_for);

        titleText = findViewById(IdRes.text_title);
        consentDescriptionText = findViewById(IdRes.text_description);
        View consentView = findViewById(IdRes.checkbox_item_personal_info);

        // The row starts unchecked with null as its fourth argument. The switch listener and the
        // click listener both get code 0, while cancel and continue use click codes 1 and 2.
        consentItem = new CheckboxItem(
                consentView, StringRes.diagnostic_for_china_description_2, false, null,
                new SwitchCheckedListener(0, this),
                new PersonalInfoClickListener(this, 0)
        );

        TextView cancelButton = findViewById(IdRes.text_cancel);
        cancelButton.setOnClickListener(new PersonalInfoClickListener(this, 1));

        continueButton = findViewById(IdRes.button_continue);
        continueButton.setOnClickListener(new PersonalInfoClickListener(this, 2));

        // Falls back to false when the preference was never written, so a first run shows the box
        // unchecked.
        boolean isConsentChecked = BaseScreen.getBooleanPreference("preference_setup_wizard.report_diagnostic_info", false);
        consentItem.setChecked(isConsentChecked);
    }

    @Override
    public final void onResume() {
        e_2.s("Zenith_UsePersonalInformationForActivity", "onResume()");
        super.onResume();

        e_2.s("Zenith_UsePersonalInformationForActivity", "updateUI()");
        String diagnosticInfo = getString(StringRes.sending_of_diagnostic_data);
        String titleText = getString(StringRes.use_personal_information_for, diagnosticInfo);
        this.titleText.setText(titleText);

        String consentText = this.getString(StringRes.is_a_secondary_function, diagnosticInfo);
        consentDescriptionText.setText(consentText + "\n");
        
        consentItem.refresh();
        // Read after refresh so the button state follows the box as just refreshed.
        continueButton.setEnabled(consentItem.checkBox.isChecked());
    }
}
