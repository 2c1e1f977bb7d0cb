/*
 * Builds the legal information screen. It sets the toolbar subtitle, reads the open source
 * announcement text from an asset file and seeds the diagnostic info switch from a stored
 * preference. It then wires each legal menu row to a LegalItemClickListener and writes the EULA
 * and privacy policy version lines. All of this happens in onCreate, and the activity registers no
 * receivers.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;

import aboutmenu.listeners.LegalItemClickListener;
import aboutmenu.listeners.DiagnosticCheckListener;

import text.TextBuilder;

import base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.RoutineUtils;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.log.Logger2;

public class LegalInformationActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    public boolean legalFlag;
    public boolean diagnosticInfoChecked;
    public SwitchCompat diagnosticInfoSwitch;
    public LinearLayout diagnosticInfoLayout;
    public String randomToken;
    public String openSourceText;
    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;
    public Button licenseButton;

    // Handle selection of back button in the action bar
    @Override
    public final boolean onSupportNavigateUp() {
        // Returns true directly instead of calling the base method, so finish() is the only
        // effect.
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_legal_information);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setSubtitle(getString(StringRes.about_earbuds_legal_information));

        this.randomToken = new TextBuilder(25).toString();
        // Read once per onCreate and held in openSourceText.
        this.openSourceText = RoutineUtils.readAssetFile("OpenSourceAnnouncement_SM-R510.txt");

        this.diagnosticInfoSwitch = this.findViewById(IdRes.switch_report_diagnostic_info);
        diagnosticInfoLayout = this.findViewById(IdRes.layout_report_diagnostic_info_switch);
        // Falls back to false when the preference was never written, so the switch starts off
        // until a value is stored.
        diagnosticInfoSwitch.setChecked(BaseScreen.getBooleanPreference("preference_setup_wizard.report_diagnostic_info", false));
        findViewById(IdRes.visible_menu_open_source_license).setVisibility(View.VISIBLE);
        // Each row gets its own index: 1 to 4 here and 5 for the diagnostic layout below. That
        // lets one listener class tell the rows apart.
        findViewById(IdRes.menu_open_source_license).setOnClickListener(new LegalItemClickListener(this, 1));
        findViewById(IdRes.menu_samsung_legal).setOnClickListener(new LegalItemClickListener(this, 2));
        findViewById(IdRes.menu_privacy_policy).setOnClickListener(new LegalItemClickListener(this, 3));
        findViewById(IdRes.menu_safety_information).setOnClickListener(new LegalItemClickListener(this, 4));
        // Attached after setChecked, so seeding the switch from the preference does not fire this
        // listener.
        this.diagnosticInfoSwitch.setOnCheckedChangeListener(new DiagnosticCheckListener(this, 0));
        this.diagnosticInfoLayout.setOnClickListener(new LegalItemClickListener(this, 5));

        StringBuilder sb = new StringBuilder("");
        // Produces "<EULA label> : <version>". The label is appended into sb, then " : " and the
        // value of TermsAndConditionsActivity.getVersionEULA() follow.
        String endUserLicenseAgreement = strings.StringUtil.builderOf(Logger2.appendResourceString(Application.getContext(), StringRes.end_user_license_agreement, sb), " : ").
                append(TermsAndConditionsActivity.getVersionEULA()).toString();
        ((TextView) findViewById(IdRes.eula_versions)).setText(endUserLicenseAgreement);

        StringBuilder sb2 = new StringBuilder("");
        // Same "<label> : <version>" layout for the privacy policy, using
        // TermsAndConditionsActivity.getVersionPN().
        String privacyPolicy = strings.StringUtil.builderOf(Logger2.appendResourceString(Application.getContext(), StringRes.privacy_policy, sb2), " : ").
                append(TermsAndConditionsActivity.getVersionPN()).toString();
        ((TextView) findViewById(IdRes.privacy_notices_versions)).setText(privacyPolicy);
    }
}
