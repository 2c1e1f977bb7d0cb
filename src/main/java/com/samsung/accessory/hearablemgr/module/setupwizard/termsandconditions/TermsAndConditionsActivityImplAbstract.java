/*
 * Provides the shared behaviour for the terms and conditions setup screen. onCreate binds the
 * description views, builds the optional auto-update checkboxes based on the device type, a
 * feature flag and the country, and groups them under an "all" checkbox layout. Each toggle does
 * not send analytics right away; it queues an event in a static list. onClickContinue writes the
 * choices to the FOTA handler, preferences and the settings provider. It then calls
 * continueToNextStep, which opens the next screen, sends the diagnostic-data analytics, and
 * flushes and clears the queued events.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.accessory.fotaprovider.AccessoryEventHandler;
import com.samsung.accessory.fotaprovider.AutoUpdateState;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.common.uhm.SettingsDBProvider;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivityApis;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.automaticupdate.ExcludeCountries;
import com.samsung.accessory.hearablemgr.module.setupwizard.automaticupdate.OptionOutCountries;
import com.samsung.accessory.hearablemgr.module.setupwizard.util.CheckBoxAllLayout;
import com.samsung.accessory.hearablemgr.module.setupwizard.util.CheckBoxItem;

import java.util.LinkedList;

import android.util.Log;

abstract class TermsAndConditionsActivityImplAbstract implements TermsAndConditionsActivityImpl {
    private static final String TAG = "Zenith_TermsAndConditionsActivityImplAbstract";

    protected final Activity mOwner;
    protected final TermsAndConditionsActivityApis mApis;

    /**
     * Static, so it is shared by every instance and by the static continueToNextStep. Each queued
     * Runnable captures the checkbox state at toggle time. Toggling on and then off queues a 1
     * event followed by a 0 event, and both are sent in that order.
     */
    private static final LinkedList<Runnable> sDelayedSamsungAnalyticsEventQueue = new LinkedList<>();

    protected TextView mTextDescription;
    protected ViewGroup mLayoutTextDescriptionVa;
    protected TextView mTextDescriptionVaLink1;
    protected TextView mTextDescriptionVaLink2;
    protected TextView mTextDescription2;
    protected CheckBoxItem mCheckBoxAutomaticUpdates;
    protected CheckBoxItem mCheckBoxAutoGWUpdates;
    protected CheckBoxItem mCheckBoxItemDiagnosticData;
    protected CheckBoxAllLayout mCheckBoxAllLayout;

        public TermsAndConditionsActivityImplAbstract(Activity owner, TermsAndConditionsActivityApis apis) {
        mOwner = owner;
        mApis = apis;
        // Clearing here drops events queued by an earlier instance whose user never continued, so
        // only toggles from this screen get reported.
        clearDelayedSamsungAnalyticsEventQueue();
            }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mTextDescription = mOwner.findViewById(R.id.text_description);
        mTextDescription.setMovementMethod(LinkMovementMethod.getInstance());

        mLayoutTextDescriptionVa = mOwner.findViewById(R.id.layout_text_description_1_va);
        mTextDescriptionVaLink1 = mOwner.findViewById(R.id.text_description_1_va_link_1);
        mTextDescriptionVaLink2 = mOwner.findViewById(R.id.text_description_1_va_link_2);

        mTextDescription2 = mOwner.findViewById(R.id.text_description_2);
        mTextDescription2.setMovementMethod(LinkMovementMethod.getInstance());

        // Posted to the handler so it runs after onCreate returns. It applies the saved diagnostic
        // preference, defaulting to false, only if mCheckBoxItemDiagnosticData has been assigned
        // by then. If it is still null, nothing happens.
        new Handler().post(() -> {
            boolean prevIsChecked = Preferences.getBoolean("preference_setup_wizard.report_diagnostic_info", false);
            if (null != mCheckBoxItemDiagnosticData) {
                mCheckBoxItemDiagnosticData.setChecked(prevIsChecked);
            }
        });

        if(Util.isSamsungDevice()) {
            //set GW - Auto update
            int value = SettingsDBProvider.Helper.getInt(Application.getContext().getContentResolver(), "auto_update_option", -1);
            Log.d(TAG, "GW auto update setting value : " + value);
            // The checkbox is shown only when the setting is unset or holds 1001, the value
            // onClickContinueAutoSWUpdates writes when unchecked. A stored 1002 (the checked
            // value) hides the item and leaves the field null. The item starts checked.
            if (value == -1 || value == 1001) {
                mCheckBoxAutoGWUpdates = new CheckBoxItem(mOwner.findViewById(R.id.checkbox_item_auto_update_gw),
                        R.string.setupwizard_tnc_optional_auto_gw_update_title,
                        true, null, (buttonView, isChecked) -> {
                    // Queues rather than sends the event, with 1 for checked and 0 for unchecked.
                    // It then refreshes the "all" layout so its state follows the item.
                    sDelayedSamsungAnalyticsEventQueue.add(() ->
                            SamsungAnalyticsUtil.sendEvent("5312", "553", (isChecked ? 1 : 0)));
                    updateAllCheckBoxItem();
                }, null);
                mCheckBoxAutoGWUpdates.setTitle(mOwner.getString(R.string.setupwizard_tnc_optional_auto_gw_update_title, mOwner.getString(R.string.galaxy_wearable)));
                mCheckBoxAutoGWUpdates.setVisibility(View.VISIBLE);
                TextView autoupdate_des = (TextView) mCheckBoxAutoGWUpdates.getView().findViewById(R.id.text_checkbox_item_description);
                StringBuilder strDescription = new StringBuilder();
                strDescription.append(mOwner.getString(R.string.setupwizard_tnc_optional_auto_gw_update_sub_text));
                autoupdate_des.setText(strDescription);
            }
        }

        // Reset first, so a true value from an earlier screen does not remain when the checkbox is
        // skipped or its setup throws.
        TermsAndConditionsActivity.setWasShownAutomaticUpdateAgree(false);
        if (FeatureManager.has(Feature.AUTOMATIC_UPDATES_AGREE)) {
            String iso = Util.getCountryIso();
            ExcludeCountries except = new ExcludeCountries();
            if (!except.contains(iso)) {
                try {
                // Hidden for countries in ExcludeCountries. When shown, it starts checked unless
                // the country is in OptionOutCountries. If the CheckBoxItem constructor throws,
                // the field stays null and no FOTA state is written on continue.
                mCheckBoxAutomaticUpdates = new CheckBoxItem(mOwner.findViewById(R.id.checkbox_item_auto_update),
                        R.string.automatic_updates, ! (new OptionOutCountries()).contains(iso), null,
                            (buttonView, isChecked) -> {
                    sDelayedSamsungAnalyticsEventQueue.add(() ->
                        SamsungAnalyticsUtil.sendEvent("5311", "553", (isChecked ? 1 : 0)));
                    updateAllCheckBoxItem();
                }, null);
                mCheckBoxAutomaticUpdates.setVisibility(View.VISIBLE);
                TermsAndConditionsActivity.setWasShownAutomaticUpdateAgree(true);

                TextView autoupdate_des = (TextView) mCheckBoxAutomaticUpdates.getView().findViewById(R.id.text_checkbox_item_description);
                StringBuilder strDescription = new StringBuilder();
                // The value 15 is passed as the format argument of the first description string.
                strDescription.append(mOwner.getString(R.string.automatic_updates_description1, 15));
                strDescription.append(" ");
                strDescription.append(mOwner.getString(R.string.automatic_updates_description2));
                strDescription.append("\n");
                strDescription.append(mOwner.getString(R.string.automatic_updates_description3));
                autoupdate_des.setText(strDescription);
                } catch (Throwable throwable) {
                    Log.e(TAG, "onCreate() : Exception : " + throwable);
                }
            }
        }

        // The "all" layout is built after both optional items and only groups those that exist. If
        // it throws, mCheckBoxAllLayout stays null and updateAllCheckBoxItem does nothing.
        try {
        mCheckBoxAllLayout = new CheckBoxAllLayout(mOwner.findViewById(
                R.id.layout_checkbox_item_all), R.string.diagnostic_for_china_All);
        if (null != mCheckBoxAutomaticUpdates) {
            mCheckBoxAllLayout.addCheckBoxItem(mCheckBoxAutomaticUpdates);
        }
        if (null != mCheckBoxAutoGWUpdates) {
            mCheckBoxAllLayout.addCheckBoxItem(mCheckBoxAutoGWUpdates);
        }
        } catch (Throwable throwable) {
            Log.e(TAG, "onCreate() : Exception : " + throwable);
        }
    }

    /**
     * Null-guarded because the layout may not exist when a checkbox listener fires.
     */
    protected void updateAllCheckBoxItem() {
        if (null != mCheckBoxAllLayout) {
            mCheckBoxAllLayout.updateUI();
        }
    }

    @Override
    public void setCheckedDiagnosticData(boolean isChecked) {
        if (null != mCheckBoxItemDiagnosticData) {
            mCheckBoxItemDiagnosticData.setChecked(isChecked);
        }
    }

    @Override
    public void onClickContinue() {
        Log.d(TAG, "onClickContinue()");

        // The FOTA state and the settings provider value are written before leaving the screen.
        // With no diagnostic checkbox, false is reported.
        onClickContinueAutomaticUpdates();
        onClickContinueAutoSWUpdates();

        continueToNextStep(mOwner, mCheckBoxItemDiagnosticData != null ? mCheckBoxItemDiagnosticData.isChecked() : false);
    }

    protected void onClickContinueAutomaticUpdates() {
        // set value in FotaService
        if (null != mCheckBoxAutomaticUpdates) {
            // Checked maps to WIFI_ONLY and stores 1 in the preference; unchecked maps to NEVER
            // and stores 0. When the checkbox was never created, nothing is written.
            if (mCheckBoxAutomaticUpdates.isChecked()) {
                Log.d(TAG, "onClickContinueAutomaticUpdates() : setAutoUpdateState(AutoUpdateState.WIFI_ONLY)");
                AccessoryEventHandler.getInstance().setAutoUpdateState(AutoUpdateState.WIFI_ONLY);
                Preferences.putInt("preference_fota_process.auto_update_state", 1);
            } else {
                Log.d(TAG, "onClickContinueAutomaticUpdates() : setAutoUpdateState(AutoUpdateState.NEVER)");
                AccessoryEventHandler.getInstance().setAutoUpdateState(AutoUpdateState.NEVER);
                Preferences.putInt("preference_fota_process.auto_update_state", 0);
            }
        } else {
            Log.d(TAG, "mCheckBoxAutomaticUpdates is null");
        }
    }

    protected void onClickContinueAutoSWUpdates() {
        // set value in SettingsDBProvider
        if (null != mCheckBoxAutoGWUpdates) {
            // Checked stores 1002 and unchecked stores 1001 under auto_update_option. These are
            // the values onCreate reads to decide whether to show this checkbox again.
            if (mCheckBoxAutoGWUpdates.isChecked()) {
                Log.d(TAG, "mCheckBoxAutoGWUpdates() : isChecked");
                SettingsDBProvider.Helper.putInt(Application.getContext().getContentResolver(), "auto_update_option", 1002);
            } else {
                Log.d(TAG, "mCheckBoxAutoGWUpdates() : notChecked");
                SettingsDBProvider.Helper.putInt(Application.getContext().getContentResolver(), "auto_update_option", 1001);
            }
        } else {
            Log.d(TAG, "mCheckBoxAutomaticUpdates is null");
        }
    }

    public static void continueToNextStep(Activity activity, boolean isDiagnosticDataItemChecked) {
        Log.d(TAG, "continueToNextStep() : " + isDiagnosticDataItemChecked);
        Intent intent = new Intent(activity, YouAreAllSetActivity.class);
        // The next screen is started with request code 0, and the fade transition is applied after
        // this call.
        activity.startActivityForResult(intent, 0);

        // The diagnostic choice is reported as the string "1" or "0", and it is sent before the
        // queued toggle events are run in insertion order.
        SamsungAnalyticsUtil.setReportDiagnosticInfo(isDiagnosticDataItemChecked);
        SamsungAnalyticsUtil.sendPage("553");
        SamsungAnalyticsUtil.sendEvent("5310", "553", isDiagnosticDataItemChecked ? "1" : "0");
        sendDelayedSamsungAnalyticsEvent();
        // Clearing after the flush stops a later continue from sending the same toggle events
        // twice.
        clearDelayedSamsungAnalyticsEventQueue();

        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }

    private static void sendDelayedSamsungAnalyticsEvent() {
        for (Runnable runnable : sDelayedSamsungAnalyticsEventQueue) {
            runnable.run();
        }
    }

    private static void clearDelayedSamsungAnalyticsEventQueue() {
        sDelayedSamsungAnalyticsEventQueue.clear();
    }
}
