/*
 * Builds the earbuds settings screen: a settings fragment in the main frame, fixed menu rows for
 * software update, about and diagnostics, a search button and an account row. onCreate wires the
 * views and registers one receiver for as long as the activity lives. onResume registers two more
 * receivers, refreshes connection-dependent state through updateUi, and refreshes the account row
 * through updateSubTexts. That refresh either opens a shared profile session stored statically in
 * ProfileServiceUtil or reads cached names from shared preferences. onDestroy unregisters the
 * receivers and closes that static session and subscription, so a later screen starts a fresh one.
 */
package com.samsung.accessory.hearablemgr.module.settings;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;



import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import base.BaseActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.E_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.fragment.app.n_2;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Screen;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDeviceInfoUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionFactory;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.common.CommonUtils;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

import dialog.AlertDialogHolder;
import alert.AlertDialogBuilderParams;

import app.zenith.PermissionCallback;

import app.fota.ui.ZenithBroadcastReceiver;
import app.fota.ui.SettingsFragment;
import app.fota.ui.DialogCancelListener;
import app.fota.ui.DialogDismissListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.pelletia.SaLog;
import app.pelletia.SessionCallback;
import app.pelletia.NameFormatUtil;
import app.pelletia.NamePair;
import app.pelletia.ProfileServiceUtil;
import app.pelletia.SaUtil;
import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil;

import app.settings.SettingsMenuClickListener;
import app.settings.SettingsClickListener;
import app.settings.SettingsReceiver;

import app.ui.handlers.ClickListener;

import dialog.AlertDialogBuilder;
import app.broadcast.ProfileConsumer;
import app.log.Logger2;
import app.device.address.RegistryEntry;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import fota.FotaStatus;
import profile.ProfileCallbackAdapter;
import rxsession.ServiceSession;
import compat.ReceiverCompat;
import launcher.AmbientVolumeLauncher;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds the reset dialog built by resetDialog so that other code can reach it after it is
     * shown; it stays null until the first call.
     */
    public AlertDialogHolder resetDialogHolder;
    public SettingsFragment settingsFragment;
    /**
     * Only cleared here, in onPause, after it is cancelled; it is never created in the shown code.
     */
    public ProgressDialog progressDialog;
    public boolean isResetting;
    public final Handler handler = new Handler();
    /**
     * Makes the search-intent action in onResume run at most once per activity instance; onCreate
     * clears it.
     */
    public boolean hasHandledSearchIntent = false;
    public final ActivityResultLauncher launcher = registerForActivityResult(new E_2(false), new PermissionCallback(5));

    public boolean pendingFlag;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives broadcasts for the
     * whole life of the activity, including while paused.
     */
    public final ZenithBroadcastReceiver receiver = new ZenithBroadcastReceiver(12, this);

    public View softwareUpdateItem;
    public View aboutItem;
    public View diagnosticsItem;
    public View diagnosticsDivider;
    public ImageView searchButton;
    /**
     * The three menu listeners differ only by the index passed with the activity, and one instance
     * of each is shared by its row.
     */
    public final SettingsMenuClickListener softwareUpdateClickListener = new SettingsMenuClickListener(this, 0);
    public final SettingsMenuClickListener aboutClickListener = new SettingsMenuClickListener(this, 1);
    public final SettingsMenuClickListener diagnosticsClickListener = new SettingsMenuClickListener(this, 2);

    /**
     * Both receivers are registered through BroadcastReceiverUtil in each onResume and released
     * only in onDestroy.
     */
    public final SettingsReceiver deviceReceiver = new SettingsReceiver(this, 0);
    public final SettingsReceiver serviceReceiver = new SettingsReceiver(this, 1);

    /**
     * Does a linear scan of the device list and returns the first entry whose flags equal the
     * argument. For entries with flags 1, 3, 3 and an argument of 3, it returns the first entry
     * with 3; an empty list or no match gives null. The activity argument is used only for
     * getClass(), so passing null throws.
     */
    public static RegistryEntry findEntryByFlags(SettingsActivity activity, int flags) {
        activity.getClass();
        ArrayList list = Application.uhmDatabase.getDevices();
        if (list.isEmpty()) {
            return null;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RegistryEntry value = (RegistryEntry) iterator.next();
            if (value.flags.intValue() == flags) {
                return value;
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        e_2.s("Zenith_SettingsActivity", "onCreate()");
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(LayoutRes.activity_settings);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));

        // A new fragment is made on every onCreate; updateUi later reads its rootView, so the
        // fragment's view must exist by the first onResume.
        this.settingsFragment = new SettingsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();

        a_2 backStackRecord = new a_2(fragmentManager);
        backStackRecord.g(IdRes.main_content_frame, settingsFragment, null, 1);
        backStackRecord.d();

        this.softwareUpdateItem = findViewById(IdRes.layout_item_software_update);
        this.aboutItem = findViewById(IdRes.layout_item_about_earbuds);
        this.diagnosticsItem = findViewById(IdRes.layout_item_diagnostics);
        this.diagnosticsDivider = findViewById(IdRes.view_divider_above_item_diagnostics);

        ImageView softwareUpdateIcon = findViewById(IdRes.image_icon_software_update);

        this.softwareUpdateItem.setOnClickListener(this.softwareUpdateClickListener);
        this.aboutItem.setOnClickListener(this.aboutClickListener);
        this.diagnosticsItem.setOnClickListener(this.diagnosticsClickListener);

        // Build about-earbuds subtitle line from string resources
        TextView aboutText = findViewById(IdRes.text_description_about_earbuds);
        // The subtitle starts with whatever Logger2.appendResource writes for the status string.
        // Then the legal-information and edit-title strings follow, each after a bullet and
        // separated by a space.
        StringBuilder builder = new StringBuilder();
        Logger2.appendResource(Application.instance, StringRes.status, builder, " ");
        aboutText.setText(builder.append("\u2022 " + getText(StringRes.about_earbuds_legal_information)).append(" ").append("\u2022 " + getText(StringRes.about_earbuds_edit_title)).toString());

        this.searchButton = findViewById(IdRes.search_button);
        this.searchButton.setOnClickListener(new SettingsClickListener(this, 0));

        // The search button is shown whatever the device or connection state.
        this.searchButton.setVisibility(View.VISIBLE);
        findViewById(IdRes.samsung_account_frame).setOnClickListener(new SettingsClickListener(this, 2));

        IntentFilter profileFilter = new IntentFilter();
        // The equalizer-update action is always listened for. The profile-change action is added
        // only when Util.isSamsungDevice() is true, the same condition under which updateSubTexts
        // opens a profile session.
        profileFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");

        if (Util.isSamsungDevice()) {
            SaLog.info("Zenith_SettingsActivity", "registerReceiver - added SA profile change receiver");
            profileFilter.addAction("com.samsung.android.mobileservice.profile.ACTION_PROFILE_CHANGED");
        }
        ReceiverCompat.registerReceiver(this, this.receiver, profileFilter, null, 4);
        // Cleared here so that a newly created activity can handle a search intent again in
        // onResume.
        this.hasHandledSearchIntent = false;
    }

    @Override
    public final void onDestroy() {
        Log.i("Zenith_SettingsActivity", "Receivers unregistered!");
        unregisterReceiver(this.receiver);
        // These two were registered in onResume, so they are released together with the onCreate
        // receiver.
        BroadcastReceiverUtil.unregister(this, this.deviceReceiver);
        BroadcastReceiverUtil.unregister(this, this.serviceReceiver);
        SaLog.info("SaProfileServiceUtil", "destroyService");
        SeMobileServiceSessionImpl session = ProfileServiceUtil.session;
        // The session and subscription are static, and each is set to null after closing.
        // updateSubTexts creates a new session only when ProfileServiceUtil.session is null, so
        // leaving it set would block any new profile fetch.
        if (session != null) {
            session.c();
            ProfileServiceUtil.session = null;
        }
        ServiceSession serviceSession = ProfileServiceUtil.subscription;
        if (serviceSession != null) {
            serviceSession.close();
            ProfileServiceUtil.subscription = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        Dialog dialog = this.progressDialog;
        // Cancels and drops a dialog that is still showing so that it does not stay attached to
        // the window once the activity leaves the foreground.
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.cancel();
            this.progressDialog = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        e_2.s("Zenith_SettingsActivity", "onResume()");
        SamsungAnalyticsUtil.sendPage(SA$Screen.EARBUDS_SETTINGS);
        Context context = this;
        // The receivers are registered before updateUi so that state changes arriving during or
        // after the refresh are delivered.
        BroadcastReceiverUtil.register(context, this.deviceReceiver, 4);
        BroadcastReceiverUtil.register(context, this.serviceReceiver, 2);
        updateUi();
        super.onResume();
        // The delayed task runs only if the intent came from search and has not been handled yet.
        // It is posted on a new Handler, not on the handler field, 1000 ms later.
        if (hasHandledSearchIntent || !AmbientVolumeLauncher.isFromSearch(getIntent())) {
            e_2.s("Zenith_SettingsActivity", "onResume : Intent is not from the search Activity");
        } else {
            hasHandledSearchIntent = true;
            new Handler().postDelayed(new n_2(23, this), 1000L);
        }
        // The account row is refreshed on every resume, after updateUi.
        updateSubTexts();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        SamsungAnalyticsUtil.sendEvent("1000", SA$Screen.EARBUDS_SETTINGS, null, null);
        finish();
        // Returning true tells the framework that up-navigation was handled by finishing.
        return true;
    }

    public final void updateUi() {
        e_2.s("Zenith_SettingsActivity", "updateUI()");
        SDLog.info("Zenith_SettingsActivity", "updateSelfDiagnosticsView");
        // The diagnostics row appears only when all four checks hold: isConnected, the model's
        // database value is "SUPPORTED", the feature is enabled, and it is available. Despite its
        // name, isConnected holds Util.isSamsungDevice(). SDUtil.isAvailable is evaluated only
        // when the first three are true.
        boolean equals = SDDatabaseUpdater.getDBValue(Application.instance, SDDeviceInfoUtil.getModelNumber()).equals("SUPPORTED");
        boolean z = false;
        boolean sdEnabled = SDUtil.isEnabled(Application.instance);
        boolean isConnected = Util.isSamsungDevice();

        if (isConnected && equals && sdEnabled && SDUtil.isAvailable(Application.instance)) {
            z = true;
        }

        if (z) {
            this.diagnosticsDivider.setVisibility(View.VISIBLE);
            this.diagnosticsItem.setVisibility(View.VISIBLE);
        } else {
            this.diagnosticsDivider.setVisibility(View.GONE);
            this.diagnosticsItem.setVisibility(View.GONE);
        }

        CoreService service = Application.coreService;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the badge keeps its layout space when
        // hidden.
        findViewById(IdRes.badge_fota_notification).setVisibility(FotaStatus.isNewVersionAvailable() ? 0 : 4);

        this.settingsFragment.getClass();
        CoreService coreService = Application.coreService;
        // Enables or disables the fragment's parent container and all its children according to
        // the core service connection. This relies on rootView being non-null at this point.
        UiUtil.setEnabledWithChildren((ViewGroup) this.settingsFragment.rootView.getParent(), coreService.isConnected());

        // The same rule applies to each icon: full opacity (1.0) when connected, dimmed to 0.4
        // when not, matching the disabled state set above.
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_equalizer).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_notification).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_welnetix_wake_up).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_seamless_connection).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_neck_stretch).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_in_ear_detection).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_360_audio).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_fit_test).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_during_calls).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_labs).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_reset).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);
        this.settingsFragment.rootView.findViewById(IdRes.image_icon_hearing_enhancement).setAlpha(coreService.isConnected() ? 1.0f : 0.4f);

        // The software-update and diagnostics rows follow the same connection rule, using the same
        // service read again as service.
        UiUtil.setEnabledWithChildren(this.softwareUpdateItem, service.isConnected());
        findViewById(IdRes.image_icon_software_update).setAlpha(service.isConnected() ? 1f : 0.4f);

        UiUtil.setEnabledWithChildren(this.diagnosticsItem, service.isConnected());
        findViewById(IdRes.image_icon_diagnostics).setAlpha(service.isConnected() ? 1f : 0.4f);

        // The about row is hidden while SaUtil.isActive() is true and shown otherwise.
        if (SaUtil.isActive()) {
            this.aboutItem.setVisibility(View.GONE);
        } else {
            this.aboutItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates a custom layout for the dialog. The cancel button gets a listener with index 1, and
     * the reset button gets a ClickListener with index 10 that also receives the view passed in
     * here.
     */
    public void resetDialog(View view) {
        View inflate = View.inflate(this, LayoutRes.reset_dialog, null);

        Button cancelButton = (Button) inflate.findViewById(IdRes.button_cancel);
        cancelButton.setOnClickListener(new SettingsClickListener(this, 1));
        ((Button) inflate.findViewById(IdRes.button_reset)).setOnClickListener(new ClickListener(this, 10, view));
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        DialogCancelListener cancelListener = new DialogCancelListener(1);
        AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
        params.onCancelListener = cancelListener;
        // Setting cancelable to false stops back and outside touches from dismissing the dialog,
        // so it closes through its buttons.
        params.cancelable = false;
        params.view = inflate;
        this.resetDialogHolder = builder.create();
        this.resetDialogHolder.show();
    }

    public void batteryLowDialog(View view) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        String title = Application.instance.getString(StringRes.battery_low_dialog_title);
        AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
        params.title = title;
        // The message string is formatted with the integer 15 as its argument.
        params.message = Application.instance.getString(StringRes.battery_low_dialog_message, Integer.valueOf(15));
        builder.setPositiveButton(Application.instance.getString(StringRes.ok), new DialogDismissListener(2));
        builder.show();
    }

    public final void updateSubTexts() {
        CustomSaSettingsMenuItem item = (CustomSaSettingsMenuItem) findViewById(IdRes.samsung_account_frame);
        item.getClass();
        SaLog.info("CustomSaSettingsMenuItem", "setSubTexts");
        // Removes any pending callbacks on the row's handler before new sub-text is set, so older
        // posted updates cannot overwrite it.
        item.handler.removeCallbacksAndMessages(null);
        Context context = item.context;
        boolean signedIn = SaUtil.isSignedIn(context);
        TextView subText = item.subTextView;
        // There are three outcomes. Signed in shows the account label. Not signed in on a device
        // where isSamsungDevice() is false hides the sub-text. Otherwise the row shows a prompt in
        // the selector color.
        if (signedIn) {
            subText.setVisibility(View.VISIBLE);
            subText.setText(context.getString(StringRes.samsung_account));
            subText.setTextColor(context.getColor(ColorRes.settings_sa_desc_text));
        } else if (!Util.isSamsungDevice()) {
            subText.setVisibility(View.GONE);
        } else {
            item.showSubText();
            subText.setText(context.getString(StringRes.sa_find_lost_earbuds));
            subText.setTextColor(context.getColor(ColorRes.selector_list_setting_value_color));
        }
        // The same consumer receives the profile either asynchronously through the session
        // callback or at once from cached preferences below.
        ProfileConsumer consumer = new ProfileConsumer(this, 13, item);
        ArrayList entries = NameFormatUtil.HANGUL_BLOCKS;
        SaLog.info("SaUiUtils", "getFormattedDisplayName");
        getSharedPreferences("samsung_account_prefs", 0);
        SharedPreferences preferences = getSharedPreferences("samsung_account_prefs", 0);
        if (Util.isSamsungDevice()) {
            Context appContext = Application.instance;
            ProfileCallbackAdapter adapter = new ProfileCallbackAdapter(consumer);
            // A session is opened only when none exists. Repeated resumes while a fetch is pending
            // log and reuse the existing one, and onDestroy clears it for the next screen.
            if (ProfileServiceUtil.session == null) {
                SaLog.info("SaProfileServiceUtil", "creating new session to get profile data");
                SessionCallback callback = new SessionCallback(adapter);
                SeMobileServiceSessionFactory factory = new SeMobileServiceSessionFactory();
                // The service set always ends up holding AuthService and ProfileService, and holds
                // SocialService only when CommonUtils.b reports true for the context.
                HashSet services = new HashSet<>();
                factory.b = services;
                factory.a = appContext;
                factory.c = callback;
                services.clear();
                services.add("AuthService");
                // The manifest lookups run only with a non-null context. If the first metadata key
                // gives null, the factory falls back to the "account_app_id" key.
                if (appContext != null) {
                    if (CommonUtils.b(appContext)) {
                        services.add("SocialService");
                    }
                    String metaAppId = CommonUtils.a(appContext, appContext.getPackageName(), "com.samsung.android.mobileservice.AppId");
                    factory.d = metaAppId == null ? CommonUtils.a(appContext, appContext.getPackageName(), "account_app_id") : metaAppId;
                }
                SdkLog.b("SeMobileServiceSessionFactory", "add ProfileService in factory");
                services.add("ProfileService");
                String appId = SamsungKidAccountUtil.getAppID(appContext);
                SdkLog.b("SeMobileServiceSessionFactory", "set " + appId + " in factory");
                // This overwrites the app id read from the manifest metadata just above, so the
                // session always carries the id from SamsungKidAccountUtil. The metadata lookup only matters if
                // this assignment is removed.
                factory.d = appId;
                (ProfileServiceUtil.session = factory.a()).b();
            } else {
                SaLog.info("SaProfileServiceUtil", "A session to get profile data is already in progress");
            }
        } else {
            // Both name parts default to an empty string when absent, so the formatter never
            // receives null from the preferences.
            String name = NameFormatUtil.getFormattedName(preferences.getString("given_name", ""),
                    preferences.getString("family_name", ""));
            String picture = preferences.getString("picture", "");
            // The cached name and picture are delivered to the consumer synchronously, without any
            // session.
            consumer.accept(new NamePair(name, picture));
        }
    }
}
