package app.setupwizard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.core.service.StringSet;
import app.common.BudsMessengerManager;
import logging.AppLog;
import app.log.Logger2;
import app.prefs.BaseScreen;
import res.AnimRes;
import app.res.IdRes;
import app.res.StringRes;
import app.setupwizard2.SetupWizardView;
import app.zenith.ZenithHelper;
import oobe.CheckboxItem;

public abstract class TermsAndConditionsPresenter implements TermsScreen {
    private static final String TAG = "Zenith_TermsAndConditionsActivityImplAbstract";
    /**
     * One static list is shared by every presenter instance. It holds Runnables that must wait
     * until the user moves on, and it is emptied both on construction and after being run.
     */
    public static final LinkedList pendingRunnables = new LinkedList<>();
    public final Activity activity;
    /**
     * Stays null if its construction in onCreate2 throws; updateAllCheckBoxState checks for that.
     */
    public BudsMessengerManager allCheckBoxLayout;
    /**
     * Non-null only when the country check in onCreate2 passes and the item is built without an
     * exception.
     */
    public CheckboxItem autoUpdateCheckBox;
    public TextView descriptionView;
    public TextView descriptionView2;
    /**
     * Non-null only when GW auto update is supported and the stored option is -1 or 1001.
     */
    public CheckboxItem gwUpdateCheckBox;
    public CheckboxItem termsCheckBox;
    public final SetupWizardView controller;

    public TermsAndConditionsPresenter(Activity activity, SetupWizardView setupWizardView) {
        this.activity = activity;
        this.controller = setupWizardView;
        // Clearing here drops events queued by an earlier presenter whose user never continued, so
        // they are not sent for this screen.
        pendingRunnables.clear();
    }

    /**
     * The order is fixed: start YouAreAllSetActivity with request code 0, record the consent flag,
     * send page "553" and event "5310", then run the queued checkbox events. Finally the fade
     * transition is applied, because overridePendingTransition affects the transition of the
     * activity just started.
     */
    public static void continueToNextStep2(final Activity activity, final boolean agreed) {
        e_2.s(TAG, "continueToNextStep() : " + agreed);
        activity.startActivityForResult(new Intent(activity, YouAreAllSetActivity.class), 0);
        SamsungAnalyticsUtil.setReportDiagnosticInfo(agreed);
        SamsungAnalyticsUtil.sendPage("553");
        SamsungAnalyticsUtil.sendEvent("5310", "553", null, null);
        // run the analytics events queued by the checkbox listeners
        Iterator iterator = pendingRunnables.iterator();
        // If a queued runnable throws, the ones after it do not run and the list is not cleared.
        while (iterator.hasNext()) {
            ((Runnable)iterator.next()).run();
        }
        // Clearing after the loop ensures that a second call does not send the same checkbox
        // events again.
        pendingRunnables.clear();
        activity.overridePendingTransition(AnimRes.activity_fade_in, AnimRes.activity_fade_out);
    }

    @Override
    public void onClickContinue2() {
        e_2.s(TAG, "onClickContinue()");
        // Device auto update is saved before GW auto update. Both are saved before continuing, so
        // the next screen sees the stored choices.
        this.updateAutoUpdateState();
        if (this.gwUpdateCheckBox != null) {
            if (this.gwUpdateCheckBox.checkBox.isChecked()) {
                e_2.s(TAG, "mCheckBoxAutoGWUpdates() : isChecked");
                ZenithHelper.setAutoUpdateOption(Application.instance.getContentResolver(), (int)1002);
            } else {
                e_2.s(TAG, "mCheckBoxAutoGWUpdates() : notChecked");
                ZenithHelper.setAutoUpdateOption(Application.instance.getContentResolver(), (int)1001);
            }
        } else {
            e_2.s(TAG, "mCheckBoxAutomaticUpdates is null");
        }
        DeviceUtils.isVersionAtLeast(80000);
        CheckboxItem checkboxItem = this.termsCheckBox;
        // With no terms checkbox, agreed is false, so diagnostic reporting is recorded as
        // declined.
        boolean agreed = checkboxItem != null && checkboxItem.checkBox.isChecked();
        TermsAndConditionsPresenter.continueToNextStep2(this.activity, agreed);
    }

    @Override
    public void onCreate2(Bundle bundle) {
        Log.i(TAG, "onCreate()");
        this.descriptionView = (TextView)this.activity.findViewById(IdRes.text_description);
        this.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        ViewGroup viewGroup = (ViewGroup)this.activity.findViewById(IdRes.layout_text_description_1_va);
        TextView textView = (TextView)this.activity.findViewById(IdRes.text_description_1_va_link_1);
        TextView textView2 = (TextView)this.activity.findViewById(IdRes.text_description_1_va_link_2);
        this.descriptionView2 = (TextView)this.activity.findViewById(IdRes.text_description_2);
        this.descriptionView2.setMovementMethod(LinkMovementMethod.getInstance());
        if (DeviceUtils.supportsGwAutoUpdate()) {
            // -1 is the fallback when no option is stored. Example: with nothing stored the GW box
            // is shown and starts checked. Continuing with it checked stores 1002, so the next
            // onCreate2 reads 1002 and leaves the box hidden.
            int autoUpdateOption = ZenithHelper.getAutoUpdateOption(Application.instance.getContentResolver(), -1);
            Logger2.logValue("GW auto update setting value : ", TAG, autoUpdateOption);
            if (autoUpdateOption == -1 || autoUpdateOption == 1001) {
                View gwView = this.activity.findViewById(IdRes.checkbox_item_auto_update_gw);
                // The GW item starts checked; its listeners use type 0, so toggles queue event
                // "5312" and clicks on it finish setup.
                this.gwUpdateCheckBox = new CheckboxItem(gwView, StringRes.automatic_update_for_gw_and_related_manager, true, null, new TermsCheckedChangeListener(this, 0), new ContinueClickListener(this, 0));
                gwView.setVisibility(0);
                // From version 80000 the title is replaced with a highlighted "automatic updates
                // for" title naming the app.
                if (DeviceUtils.isVersionAtLeast(80000)) {
                    CheckboxItem checkboxItem = this.gwUpdateCheckBox;
                    String title = checkboxItem.title = this.activity.getString(StringRes.automatic_updates_for, this.activity.getString(StringRes.app_name));
                    SpannableStringBuilder builder = CheckboxItem.buildHighlightedTitle(checkboxItem.context, title);
                    checkboxItem.titleView.setText(builder);
                }
            }
        }
        int defaultState = TermsAndConditionsActivity.DEFAULT_REQUEST_CODE;
        Boolean notShown = Boolean.FALSE;
        // The flag is reset to false first and set to true only after the auto-update row is
        // shown, so an exception while building it leaves the flag false.
        BaseScreen.putBooleanPreference("terms_and_conditions.was_shown_automatic_update_agree", notShown);
        String regionCode = Util.getCountryIso();
        // The row is built only when the country code is outside StringSet(2). It starts unchecked
        // when the code is inside StringSet(3), because the XOR with true inverts that test.
        if (!new StringSet(2).contains(regionCode)) {
            try {
                CheckboxItem checkboxItem = new CheckboxItem(this.activity.findViewById(IdRes.checkbox_item_auto_update), StringRes.automatic_updates_for, new StringSet(3).contains(regionCode) ^ true, null, new TermsCheckedChangeListener(this, 1), new ContinueClickListener(this, 1));
                // The field is set before the title and visibility steps, so if one of them
                // throws, autoUpdateCheckBox stays non-null even though the row may remain hidden.
                this.autoUpdateCheckBox = checkboxItem;
                String title = checkboxItem.title = this.activity.getString(StringRes.automatic_updates_for, this.activity.getString(StringRes.device_name));
                SpannableStringBuilder builder = CheckboxItem.buildHighlightedTitle(checkboxItem.context, title);
                checkboxItem.titleView.setText(builder);
                if (DeviceUtils.isVersionAtLeast(80000)) {
                    CheckboxItem autoUpdateItem = this.autoUpdateCheckBox;
                    String updateTitle = autoUpdateItem.title = this.activity.getString(StringRes.app_name_software_update_automatically, this.activity.getString(StringRes.device_name));
                    SpannableStringBuilder updateBuilder = CheckboxItem.buildHighlightedTitle(autoUpdateItem.context, updateTitle);
                    autoUpdateItem.titleView.setText(updateBuilder);
                }
                this.autoUpdateCheckBox.root.setVisibility(0);
                BaseScreen.putBooleanPreference("terms_and_conditions.was_shown_automatic_update_agree", Boolean.TRUE);
                // notShown still holds FALSE here, so the background FOTA support flag is cleared
                // whenever the row is shown.
                BaseScreen.putBooleanPreference("preference_first_background_fota_support", notShown);
            }
            catch (Throwable throwable) {
                Logger2.logException("onCreate() : Exception : ", TAG, throwable);
            }
        }
        // A separate try block means a failure while building the auto-update row does not stop
        // the "all" group from being created.
        try {
            this.allCheckBoxLayout = new BudsMessengerManager(this.activity.findViewById(IdRes.layout_checkbox_item_all), StringRes.i_agree_to_all_optional);
            if (this.autoUpdateCheckBox != null) {
                Log.i(TAG, "Add mCheckBoxAutomaticUpdates");
                // Items are added only when they exist; with neither checkbox the group has no
                // items, and updateAllCheckBoxState leaves the "all" box's checked state alone.
                this.allCheckBoxLayout.addItem(this.autoUpdateCheckBox);
            }
            if (this.gwUpdateCheckBox != null) {
                Log.i(TAG, "Add mCheckBoxAutoGWUpdates");
                this.allCheckBoxLayout.addItem(this.gwUpdateCheckBox);
            }
            BudsMessengerManager budsMessengerManager = this.allCheckBoxLayout;
            int allOptionalRes = StringRes.i_agree_to_all_optional;
            CheckboxItem allItem = (CheckboxItem) budsMessengerManager.allItem;
            String title = allItem.context.getString(allOptionalRes);
            SpannableStringBuilder builder = CheckboxItem.buildHighlightedTitle(allItem.context, title);
            allItem.titleView.setText(builder);
        }
        catch (Throwable throwable) {
            Logger2.logException("onCreate() : Exception : ", TAG, throwable);
        }
    }

    /**
     * Recomputes the "all" checkbox from its member items and refreshes every item. Listeners call
     * it after each toggle.
     */
    public final void updateAllCheckBoxState() {
        BudsMessengerManager budsMessengerManager = this.allCheckBoxLayout;
        if (budsMessengerManager != null) {
            HashSet items = (HashSet) budsMessengerManager.items;
            Log.i("Zenith_CheckBoxAllLayout", "updateUI: " + items.size());
            boolean empty = items.isEmpty();
            CheckboxItem allItem = (CheckboxItem) budsMessengerManager.allItem;
            if (!empty) {
                // the "all" box is checked only when every item is checked
                boolean allChecked = true;
                for (CheckboxItem item : (HashSet<CheckboxItem>) items) {
                    Log.i("Zenith_CheckBoxAllLayout", "updateUI: " + item.checkBox.isChecked() + " Title" + item.title);
                    // The non-short-circuit &= still reads and refreshes every item after an
                    // unchecked one. Example: auto checked and GW unchecked gives false, in any
                    // HashSet order.
                    allChecked &= item.checkBox.isChecked();
                    item.refresh();
                }
                allItem.setChecked(allChecked);
            }
            // The "all" item is refreshed even when the group is empty, although its checked state
            // is then left unchanged.
            allItem.refresh();
        }
    }

    /**
     * Writes the device auto-update choice to two stores. A checked box writes 1 to
     * FOTAPROVIDER_AUTO_UPDATE and to preference_fota_process.auto_update_state. An unchecked box
     * writes 0 to both. Nothing is written when the checkbox was never created.
     */
    public final void updateAutoUpdateState() {
        if (this.autoUpdateCheckBox != null) {
            if (this.autoUpdateCheckBox.checkBox.isChecked()) {
                e_2.s(TAG, "onClickContinueAutomaticUpdates() : setAutoUpdateState(AutoUpdateState.WIFI_ONLY)");
                AppLog.info("set autoUpdateState to ".concat(Logger2.autoUpdateStateName(2)));
                SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The remove and put share one editor, and apply() updates the in-memory
                    // values at once while writing to disk in the background.
                    editor.remove("FOTAPROVIDER_AUTO_UPDATE");
                    editor.putInt("FOTAPROVIDER_AUTO_UPDATE", 1);
                    editor.apply();
                }
                BaseScreen.putIntegerPreference("preference_fota_process.auto_update_state", 1);
            } else {
                e_2.s(TAG, "onClickContinueAutomaticUpdates() : setAutoUpdateState(AutoUpdateState.NEVER)");
                AppLog.info("set autoUpdateState to ".concat(Logger2.autoUpdateStateName(1)));
                SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove("FOTAPROVIDER_AUTO_UPDATE");
                    editor.putInt("FOTAPROVIDER_AUTO_UPDATE", 0);
                    editor.apply();
                }
                BaseScreen.putIntegerPreference("preference_fota_process.auto_update_state", 0);
            }
        } else {
            e_2.s(TAG, "mCheckBoxAutomaticUpdates is null");
        }
    }
}
