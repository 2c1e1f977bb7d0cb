/*
 * Runs the earbuds home screen: it builds a list of feature cards, a swipeable header pager with
 * page dots, and a toolbar title, then keeps them in step with the connection and update state.
 * onCreate builds the views, the cards and the dialogs, reconciles the stored auto-update setting
 * and registers two broadcast receivers. onResume then refreshes cards, title and pager and
 * decides which dialog or permission prompt to show. handleIntent, called from onCreate and
 * onNewIntent, chooses between the dry-advice dialog, an auto-connect and a delayed search
 * follow-up. The cards list and connectedDevices are shared state: updateTipCard keeps any tip
 * card at index 0, and updateViewPager fills the device list that updateHeightOfExpandView later
 * reads to size the app bar.
 */
package com.samsung.accessory.hearablemgr.module.home.activity;

import adapter.CardAdapter;

import agreement.DialogClickListener;
import agreement.ReAgreeingDialog;

import app.callstate.AlarmConstants;
import app.callstate.AlarmSettings;

import alert.AlertDialogBuilderParams;
import dialog.AlertDialogHolder;

import analytics.Analytics;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;


import base.ActivityRef;

import connect.ConnectTask;

import app.card.viewholder.CardBinder;
import app.card.viewholder.CardCallback;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

import app.system.CommonUtils2;

import compat.ReceiverCompat;

import app.constants.Defaults;


import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;

import dialog.AlertDialogBuilder;

import dispatch.AppBarOffsetListener;
import app.adapter.DispatchAdapter;

import fota.FotaStatus;

import modes.AutoUpdateModes;


import androidx.recyclerview.widget.DefaultItemAnimator;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DebugLog;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import calvatro.PermissionHelper;
import app.bluetooth.helper.TouchExpansion;

import app.home.receiver.BottomSpacingDecoration;
import app.home.receiver.HomeActivityReceiver;
import app.home.receiver.HomeActivityRunnable;
import app.home.receiver.ScrollableLayoutManager;

import app.setupwizard.DialogCancelListener;

import app.log.Logger2;

import logging.AppLog;

import app.pelletia.SaUtil;

import version.PackageVersionUtils;

import home.ui.BudsPagerAdapter;
import home.ui.PageIndicator;

import app.fota.service.PluginInfoManager;
import app.fota.service.ResponseCallback;

import app.prefs.BaseScreen;

import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;

import app.res.ColorIds;
import res.DimenRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import launcher.AmbientVolumeLauncher;

import sellout.registration.SellOutUtil;

import app.broadcast.FmmTask;


import app.bluetooth.manager.AppUtils;

import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.LegalNoticeVersion;

import ui.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.internal.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.hearablemgr.core.service.RemoveTaskMonitor;
import com.samsung.accessory.hearablemgr.module.home.AppSettingsActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeActivityModelCommon;
import com.samsung.accessory.hearablemgr.module.home.card.Card;
import com.samsung.accessory.hearablemgr.module.home.card.CardAutoUpdateFota;
import com.samsung.accessory.hearablemgr.module.home.card.CardFitTest;
import com.samsung.accessory.hearablemgr.module.home.card.CardMainFunction;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenu;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.home.card.CardTips;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;
import com.samsung.accessory.hearablemgr.module.home.card.CardVoiceDetect;
import com.samsung.accessory.hearablemgr.module.home.customView.DeviceBar;
import com.samsung.accessory.hearablemgr.module.home.customView.OnResumeLauncher;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.F_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

public class HomeActivity extends ActivityRef implements CardCallback {
    public AppBarLayout appBarLayout;
    public CoordinatorLayout coordinatorLayout;

    public View toolbarContents;
    public ViewGroup toolbarContentsLinear;
    public TextView toolbarDescription;
    public ImageView searchButton;
    public View titleFocusView;
    public View titleLayout;

    public RecyclerView recyclerView;
    /**
     * Card list shown by cardAdapter; when a CardTips is present it sits at index 0, which
     * onDismiss and updateTipCard both rely on.
     */
    public ArrayList cards;
    public CardAdapter cardAdapter;
    public ViewPager2 mainHeaderPager;
    /**
     * Built once in onCreate and shown from handleIntent when a status-alert intent arrives.
     */
    public AlertDialogHolder dryAdviceDialog;
    /**
     * Holds only the latest emergency update dialog; showEmergencyFotaDialog replaces it and
     * onResume dismisses and clears it once the emergency state ends.
     */
    public AlertDialogHolder emergencyFotaDialog;
    /**
     * Created lazily on first need in updateLostDeviceDialog, then reused for later shows.
     */
    public AlertDialogHolder lostDeviceDialog;

    /**
     * Always set to this in onCreate; used where resources or a context are needed from helper
     * code paths.
     */
    public HomeActivity hostActivity;

    public DeviceBar deviceBar;

    public ImageView deviceSwipeCustomIcon;
    public ImageView deviceSwipeExpandedIcon;
    public ImageView deviceSwipeSettingsIcon;
    public LinearLayout indicatorFrame;
    public LinearLayout swipeIndicatorLayout;
    public BudsPagerAdapter viewPagerAdapter;
    /**
     * Cleared on every onResume and in stopSwipeAnimation.
     */
    public boolean swipeInProgress;
    public PageIndicator viewIndicator;
    /**
     * Consulted in onResume to decide whether to launch its plugin; its observers are detached in
     * onDestroy.
     */
    public final OnResumeLauncher deviceStateWatcher = new OnResumeLauncher(this);
    public static final int DEFAULT_INDEX;
    /**
     * Given to the page indicator in updateViewPager so it can report page selection back to this
     * activity.
     */
    public final e_2 pageSelectListener = new e_2(4, this);
    /**
     * Filled by updateViewPager and read by updateHeightOfExpandView; its size decides whether
     * page dots and the taller app bar are used.
     */
    public final ArrayList connectedDevices = new ArrayList<>();
    public ConnectTask bindingHelper;
    public ReAgreeingDialog reAgreeingDialog;

    static {
        DEFAULT_INDEX = 0;
    }

    // Opens the Samsung Members contact page, or its store page when the app is missing or too old.
    public static void openContactUs(ActivityRef activity) {
        // The installed contact app's versionCode must be at least this value for the deep link
        // below to be used; older or missing installs fall through to the store page.
        int SUPPORTED_VOC_VERSION = 170001000;

        try {
            PackageInfo vocPackageInfo = Application.instance.getPackageManager()
                    .getPackageInfo("com.samsung.android.voc", 0);
            // Reached only when the package lookup succeeded; a missing package throws
            // NameNotFoundException and skips straight to the store fallback.
            if (vocPackageInfo.versionCode >= SUPPORTED_VOC_VERSION) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("voc://view/contactUs"));
                intent.putExtra("packageName", "com.samsung.accessory.fridaymgr");
                intent.putExtra("appId", "YOUR_APP_ID");
                intent.putExtra("appName", "Galaxy_Earbuds");
                intent.putExtra("preloadCustomInputPageUri", "gw://contactus");
                // The earbuds software version, sent as the build number only when it is
                // non-empty.
                String str = BaseScreen.getStringPreference("preference_device_info_device_sw_version", null);
                intent.putExtra("accessoryModelName", "SM-R510");
                if (!TextUtils.isEmpty(str)) {
                    intent.putExtra("accessoryBuildNumber", str);
                }
                try {
                    activity.startActivity(intent);
                    // Both branches return, so a failed launch logs and stops here rather than
                    // also opening the store page.
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("Zenith_HomeActivity", "can not find activity, intent[" + intent + "]");
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException e2) {
            Log.e("Zenith_GalaxyWearableSettingActivity", "Exception: " + e2);
        }
        // Fallback for a missing or too-old contact app; any failure to open the URL is logged and
        // swallowed.
        try {
            ViewUtils.openUrl(activity, "https://apps.samsung.com/appquery/appDetail.as?appId=com.samsung.android.voc");
        } catch (Exception e3) {
            Logger2.logException(e3, "startSmartThingsFind() : Exception", "Zenith_HomeActivity");
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Logs the up-navigation as an analytics event before the activity finishes.
        SamsungAnalyticsUtil.sendEvent("1000", SA.Screen.EARBUDS_SETTINGS, null, null);
        finish();
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i("Zenith_HomeActivity", "onConfigurationChanged()");
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; landscape gets side and bottom
        // padding, any other orientation resets it to zero so rotating back clears it.
        if (getResources().getConfiguration().orientation == 2) {
            coordinatorLayout.setPadding(20, 0, 20, 5);
        } else {
            coordinatorLayout.setPadding(0, 0, 0, 0);
        }
        // Rebinds every card so each lays itself out again for the new configuration.
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onDismiss() {
        if (cards.get(0) instanceof CardTips) {
            cardAdapter.removeTipCard();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Without this version check passing, returning false shows no options menu; the device
        // bar in onCreate uses the opposite condition.
        if (!DeviceUtils.isVersionAtLeast(80000)) {
            return false;
        }
        menu.add(0, 1, 0, StringRes.menu_settings);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Item id 1 is the single settings entry added in onCreateOptionsMenu.
        if (menuItem.getItemId() == 1) {
            startActivity(new Intent(this, AppSettingsActivity.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Receiver for update-status and alias-change broadcasts; registered in onCreate and
     * unregistered in onDestroy.
     */
    public final HomeActivityReceiver fotaStatusReceiver = new HomeActivityReceiver(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_HomeActivity", "onCreate() : versionCode=2025112551");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_home);
        Toolbar toolbar = findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        hostActivity = this;
        coordinatorLayout = findViewById(IdRes.layout_coordinator);
        // Applies the same landscape padding as onConfigurationChanged, since that callback does
        // not run for the starting orientation.
        if (getResources().getConfiguration().orientation == 2) {
            coordinatorLayout.setPadding(20, 0, 20, 5);
        }
        toolbarContents = findViewById(IdRes.layout_toolbar_contents);
        toolbarContentsLinear = findViewById(IdRes.layout_toolbar_contents_linear);
        toolbarDescription = findViewById(IdRes.text_toolbar_description);
        titleFocusView = findViewById(IdRes.view_title_focus);
        titleLayout = findViewById(IdRes.layout_title);
        appBarLayout = findViewById(IdRes.app_bar);
        deviceSwipeCustomIcon = findViewById(IdRes.deviceSwipeCustom);
        deviceSwipeExpandedIcon = findViewById(IdRes.deviceSwipeExpended);
        deviceSwipeSettingsIcon = findViewById(IdRes.deviceSwipeSettings);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        // The dry-advice dialog is not cancelable, so it closes only through its OK button; its
        // message is two string resources joined by a blank-line separator.
        AlertDialogBuilder dryAdviceDialogBuilder = new AlertDialogBuilder(this);
        String dryAdviceTitle = Application.instance.getString(StringRes.popup_keep_your_buds_and_case_dry_title);
        AlertDialogBuilderParams dryAdviceParams = (AlertDialogBuilderParams) dryAdviceDialogBuilder.params;
        dryAdviceParams.title = dryAdviceTitle;
        StringBuilder dryAdviceBuilder = new StringBuilder();
        Logger2.appendResource(Application.instance, StringRes.popup_keep_your_buds_and_case_dry_content_1, dryAdviceBuilder, "\n \n");
        dryAdviceParams.message = Logger2.appendResourceString(Application.instance, StringRes.popup_keep_your_buds_and_case_dry_content_2, dryAdviceBuilder);
        dryAdviceParams.cancelable = false;
        dryAdviceDialogBuilder.setPositiveButton(StringRes.ok, new DialogCancelListener(18));
        dryAdviceDialog = dryAdviceDialogBuilder.create();
        // Sets the initial title before the rest of the layout is wired; onResume calls it again
        // to pick up alias or lost-mode changes.
        updateTitle();
        ImageView searchBtn = searchButton = findViewById(IdRes.search_button);
        // Clicking the search button opens SearchResultActivity.
        new TouchExpansion(searchBtn, 0).expand2(v -> startActivity(new Intent(this, SearchResultActivity.class)));
        searchButton.setVisibility(View.VISIBLE);
        recyclerView = findViewById(IdRes.recycler_view);
        // Fixed card order: noise controls, voice detect, the optional main-function card, touch
        // control, then menu; a tip card may later be put in front by updateTipCard.
        ArrayList binders = new ArrayList();
        binders.add(new CardNoiseControls(this));
        binders.add(new CardVoiceDetect(this));
        // The main-function card is added only where 360 audio is reported available, so the list
        // holds four or five cards before any tip card.
        if (CardMainFunction.is360AudioAvailable()) {
            binders.add(new CardMainFunction(this));
        }
        binders.add(new CardTouchControl(this));
        binders.add(new CardMenu(this));
        cards = binders;
        CardAdapter cardAdapter = new CardAdapter(binders);
        this.cardAdapter = cardAdapter;
        ScrollableLayoutManager scrollableLayoutManager = new ScrollableLayoutManager(1, 0);
        scrollableLayoutManager.scrollEnabled = true;
        recyclerView.setLayoutManager(scrollableLayoutManager);
        recyclerView.setAdapter(cardAdapter);
        RecyclerView bottomSpacingDecoration = recyclerView;
        int spacingSize = getResources().getDimensionPixelSize(DimenRes.card_between_space);
        bottomSpacingDecoration.k(new BottomSpacingDecoration(spacingSize, 0));
        ViewGroup deviceBarFrame = findViewById(IdRes.frame_device_bar);
        deviceBar = new DeviceBar(this, deviceBarFrame);
        // Hidden when the version check passes, shown otherwise; the options menu uses the
        // opposite case.
        deviceBar.changeVisibility(DeviceUtils.isVersionAtLeast(80000) ? View.GONE : View.VISIBLE);
        IntentFilter fotaStatusIntentFilter = new IntentFilter();
        fotaStatusIntentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
        fotaStatusIntentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY");
        fotaStatusIntentFilter.addAction("com.samsung.uhm.action.UPDATE_AVAILABLE");
        fotaStatusIntentFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        // Registers the update-status receiver for the four actions above; it stays registered
        // until onDestroy.
        ReceiverCompat.registerReceiver(this, fotaStatusReceiver, fotaStatusIntentFilter, null, 2);
        // Handles the launch intent here; later intents arrive through onNewIntent.
        handleIntent(getIntent());
        DefaultItemAnimator recyclerItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(recyclerItemAnimator);
        // May insert a tip card at index 0 before the first resume.
        updateTipCard();
        // -1 marks an auto-update state never stored; it is then derived from the current
        // system-side state below.
        int autoUpdateStateSetting = BaseScreen.getIntPreferenceOrDefault(-1, "preference_fota_process.auto_update_state");
        Logger2.logValue("checkFotaStatus(Background Fota) : ", "Zenith_HomeActivityModel", autoUpdateStateSetting);
        // Maps the system state's ordinal to a stored setting: 1 stays 1, 2 stays 2, and anything
        // else becomes 0.
        if (autoUpdateStateSetting == -1) {
            int autoUpdateState = CommonUtils2.getAutoUpdateState();
            switch (AutoUpdateModes.ordinal(autoUpdateState)) {
                case 1:
                    autoUpdateStateSetting = 1;
                    break;
                case 2:
                    autoUpdateStateSetting = 2;
                    break;
                default:
                    autoUpdateStateSetting = 0;
                    break;
            }
        }
        int fotaMode;
        // Maps the stored setting to the mode passed on: 1 becomes 2, 2 becomes 3, and anything
        // else becomes 1. For example, an unset setting whose system ordinal is 2 yields setting 2
        // and mode 3.
        switch (autoUpdateStateSetting) {
            case 1: {
                fotaMode = 2;
                break;
            }

            case 2: {
                fotaMode = 3;
                break;
            }

            default: {
                fotaMode = 1;
                break;
            }
        }
        AppLog.info("set autoUpdateState to ".concat(Logger2.autoUpdateStateName(fotaMode)));
        // Rewrites the provider's auto-update key with the mode's ordinal so it matches the
        // setting chosen above.
        SharedPreferences fotaPrefs = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
        if (fotaPrefs != null) {
            SharedPreferences.Editor edit = fotaPrefs.edit();
            edit.remove("FOTAPROVIDER_AUTO_UPDATE");
            edit.putInt("FOTAPROVIDER_AUTO_UPDATE", AutoUpdateModes.ordinal(fotaMode));
            edit.apply();
        }
        // Saving the setting means later launches skip the -1 derivation and reuse this value.
        BaseScreen.putIntegerPreference("preference_fota_process.auto_update_state", autoUpdateStateSetting);
        SaUtil.initialize();
        CardFitTest.initShowTime();
        CardAutoUpdateFota.initShowTime();
        PluginInfoManager.bindPluginService();
        // A failure to update the self-diagnostics database is logged and does not stop the screen
        // from opening.
        try {
            SDDatabaseUpdater.updateDatabase(Application.instance);
        } catch (Exception e) {
            SDLog.e("Zenith_HomeActivity", "updateSelfDiagnosticsDatabase:: ", "Exception occurred: " + e.getMessage());
            e.printStackTrace();
        }
        Log.i("Zenith_HomeActivity", "initViewPager start");
        // Sets up the header pager and its page dots; both stay empty until updateViewPager fills
        // them.
        this.indicatorFrame = findViewById(IdRes.indicatorFrame);
        this.swipeIndicatorLayout = findViewById(IdRes.swipeIndicator);
        this.mainHeaderPager = findViewById(IdRes.main_header_preview_pager);
        LinearLayout indicatorDotLayout = this.swipeIndicatorLayout;
        int indicatorRes = ColorIds.main_indicator_circle;
        PageIndicator pageIndicator = new PageIndicator();
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper);
        // The indicator is configured field by field: an empty item list, this activity, the dot
        // container and the dot color resource.
        pageIndicator.items = new ArrayList<>();
        pageIndicator.activity = this;
        pageIndicator.dotContainer = indicatorDotLayout;
        pageIndicator.dotBackground = indicatorRes;
        this.viewIndicator = pageIndicator;
        BudsPagerAdapter budsPagerAdapter = new BudsPagerAdapter();
        // The pager adapter also starts empty; updateViewPager copies the device list into its
        // items.
        budsPagerAdapter.items = new ArrayList<>();
        budsPagerAdapter.needRetry = false;
        com.bumptech.glide.e_2.s("Zenith_ViewPagerAdapter", "new ViewPagerAdapter");
        budsPagerAdapter.context = this;
        budsPagerAdapter.activity = this;
        this.viewPagerAdapter = budsPagerAdapter;
        this.mainHeaderPager.setPageTransformer(new DispatchAdapter(24, this));
        this.mainHeaderPager.setAdapter(this.viewPagerAdapter);
        this.mainHeaderPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ViewPager2 viewPager2 = this.mainHeaderPager;
        PageIndicator pageIndicator2 = this.viewIndicator;
        ((ArrayList) viewPager2.v.b).add(pageIndicator2);
        Log.i("Zenith_HomeActivity", "initViewPager done");
        Log.i("Zenith_HomeActivity", "onCreate() done : versionCode=2025112551");
        startService(new Intent(this, RemoveTaskMonitor.class));
        // Status receiver filter covering connection, feature-state, database, UI-refresh and
        // dashboard actions; it is unregistered in onDestroy.
        IntentFilter globalIntentFilter = new IntentFilter();
        globalIntentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        globalIntentFilter.addAction("com.samsung.accessory.zenithmgr.ACTION_BT_OPERATION_MODE_CHANGED");
        globalIntentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED");
        globalIntentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY");
        AppUtils.addActions(globalIntentFilter,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING");
        AppUtils.addActions(globalIntentFilter,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED");
        AppUtils.addActions(globalIntentFilter,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED",
                "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
        AppUtils.addActions(globalIntentFilter,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED");
        AppUtils.addActions(globalIntentFilter,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE",
                "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED");
        AppUtils.addActions(globalIntentFilter,
                "HomeActivity.ACTION_UPDATE_UI",
                "HomeActivity.ACTION_UPDATE_UI_TIPS",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
        AppUtils.addActions(globalIntentFilter,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE",
                "com.samsung.android.wearable.dashboard.action.CONNECTION_STATE_CHANGED",
                "com.samsung.android.wearable.dashboard.action.ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS");
        // Registered last, after all views and adapters exist, so broadcasts it handles find the
        // screen fully built.
        ReceiverCompat.registerReceiver(this, statusReceiver, globalIntentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        // Unregisters both receivers from onCreate; they must be registered exactly once for these
        // calls to succeed.
        unregisterReceiver(fotaStatusReceiver);
        unregisterReceiver(statusReceiver);
        OnResumeLauncher onResumeLauncher = deviceStateWatcher;
        onResumeLauncher.activity.w.f(onResumeLauncher.onCreateObserver);
        F_2.B.y.f(onResumeLauncher.onStopObserver);
        DeviceBar bar = deviceBar;
        com.bumptech.glide.e_2.s("Zenith_DeviceBar", "destroy()");
        // Drops any queued device bar action so it cannot run after the activity is gone.
        bar.pendingAction = null;
        // Unbinds the plugin service only when the shared flag says it is bound, then clears the
        // flag so no second unbind follows.
        if (PluginInfoManager.connected) {
            Application.instance.unbindService(PluginInfoManager.serviceConnection);
            PluginInfoManager.connected = false;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the same intent handling as onCreate for intents delivered to the running activity.
        handleIntent(intent);
    }

    @Override
    public final void onRefresh() {
        // Starts a device connection, choosing among four paths based on emulator, adapter and
        // manager state.
        Log.i("Zenith_HomeActivity", "requestConnectToDevice()");
        // On an emulator the connection is started directly, skipping every Bluetooth check.
        if (Util.isEmulator()) {
            Application.coreService.connectToDevice();
            return;
        }
        Pattern addressPattern = BluetoothAddressUtil.ADDRESS_PATTERN;
        // With no Bluetooth adapter there is nothing to connect through, so it only logs.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            Log.e("Zenith_HomeActivity", "requestConnectToDevice() : BluetoothUtil.getAdapter() == null");
            return;
        }
        if (Application.bluetoothManager.isReady()) {
            Application.coreService.connectToDevice();
        } else if (!BluetoothAddressUtil.isBluetoothEnabled()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setMessage(StringRes.turn_on_bluetooth_q);
            builder.setPositiveButton(android.R.string.ok, new DialogClickListener(4, this));
            builder.setNegativeButton(android.R.string.cancel, new DialogCancelListener(14));
            builder.show();
        } else {
            Log.e("Zenith_HomeActivity", "requestConnectToDevice() : BluetoothManager is NOT ready");
            Application.bluetoothManager.connectProfileProxies();
        }
    }

    @Override
    public final void onResume() {
        Log.i("Zenith_HomeActivity", "onResume() start");
        super.onResume();
        SamsungAnalyticsUtil.sendPage("102");
        PluginInfoManager.requestUpdateCheck(null);
        // Resets swipe state, tip card, cards and title before the database and dialog work below.
        swipeInProgress = false;
        updateTipCard();
        stopSwipeAnimation();
        updateUI();
        updateTitle();
        Log.i("Zenith_UhmDatabase", "postUpdateDeviceList()");
        // Queues the device database refresh, clean-up of unpaired devices and state sync, check
        // and refresh.
        Application.uhmDatabase.updateDeviceList(false);
        Log.i("Zenith_UhmDatabase", "postCleanUpUnpairedDevices()");
        Application.uhmDatabase.postCleanUpUnpairedDevices();
        Application.uhmDatabase.postSyncState();
        Application.uhmDatabase.postCheckState();
        Application.uhmDatabase.postRefreshState();
        int drawerState = Defaults.NONE;
        Log.i("Zenith_HomeActivity", "closeDrawerDirectly()");
        // Shows the emergency update dialog while the emergency state holds; otherwise dismisses
        // any one still showing and clears the reference.
        if (FotaStatus.isEmergency()) {
            showEmergencyFotaDialog();
        } else {
            Dialog dialog = emergencyFotaDialog;
            if (dialog != null && dialog.isShowing()) {
                emergencyFotaDialog.dismiss();
                emergencyFotaDialog = null;
            }
        }
        PackageVersionUtils.setHomeVisible(true);
        // If the last device has no database entry and the version check fails, a runnable is
        // posted; otherwise the device-state watcher may launch its plugin.
        if (Application.uhmDatabase.getEntry(BaseScreen.getLastBtAddress()) == null && !DeviceUtils.isVersionAtLeast(80000)) {
            Log.e("Zenith_HomeActivity", "onResume() : device doesn't exist in tUHM DB");
            new Handler().post(new HomeActivityRunnable(this, 1));
        } else {
            if (deviceStateWatcher.needToLaunch2()) {
                deviceStateWatcher.launchPlugin2();
            }
        }
        // The labelled block lets an automatic privacy-notice update skip both the re-agreement
        // dialog and the permission request below.
        privacyNoticeCheck:
        {
            // When no re-agreement is pending, only a newer major version counts. For example,
            // agreed 1.2 and latest 2.0 gives 2 > 1, so the latest version is saved and synced;
            // latest 1.5 against 1.2 falls through.
            if (!ReAgreeingDialog.needsReAgreement()) {
                String currentVersion = TermsAndConditionsActivity.getVersionPN();
                LegalNoticeVersion latestNotice = LegalNoticeVersion.parse(PrivacyNotice.create().getVersion());
                LegalNoticeVersion agreedNotice = LegalNoticeVersion.parse(currentVersion);
                if (latestNotice.getMajor() > agreedNotice.getMajor()) {
                    Log.d("Zenith_ReAgreeingDialog", "updatePrivacyNoticeAgree()");
                    BaseScreen.putStringPreference("terms_and_conditions.version_pn", PrivacyNotice.create().getVersion());
                    DebugLog.refresh();
                    Analytics.sendPrivacyEvent();
                    SellOutUtil.setPrivacyNoticeVersion(TermsAndConditionsActivity.getVersionPN());
                    ReAgreeingDialog.syncAgreementState();
                    break privacyNoticeCheck;
                }
            }
            // Shows the re-agreement dialog only when none exists or the existing one is not
            // showing, so repeated resumes do not stack dialogs.
            if (ReAgreeingDialog.needsReAgreement()) {
                Log.i("Zenith_HomeActivity", "showReAgreeingDialog() : " +
                        Util.toSimpleString(reAgreeingDialog) + (
                        reAgreeingDialog != null ? ", " + reAgreeingDialog.isDialogShowing() : ""));
                if (reAgreeingDialog == null || !reAgreeingDialog.isDialogShowing()) {
                    Log.i("Zenith_HomeActivity", "showReAgreeingDialog show");
                    reAgreeingDialog = ReAgreeingDialog.create2(this);
                    reAgreeingDialog.show2();
                }
            } else {
                // With no re-agreement pending, asks for the permissions the last device still
                // needs; a failed request completes the callback with an error message.
                String deviceAddress = BaseScreen.getLastBtAddress();
                if (PermissionHelper.isPermissionNeeded(deviceAddress)) {
                    ResponseCallback associateCallback = new ResponseCallback(1);
                    PermissionHelper.requestPermissions(this, () -> associateCallback.complete("association request failed"), deviceAddress);
                }
            }
        }
        // Rebuilds the header pager after the title and dialogs, and is skipped inside
        // updateViewPager while no earbud color is known.
        updateViewPager();
        Log.i("Zenith_HomeActivity", "checkBackGroundFotaAgreeDialog()");
        Application.coreService.isMultiDeviceEnabled();
        // Runs last so the lost-device dialog reflects the state after this resume's refreshes.
        updateLostDeviceDialog();
        Log.i("Zenith_HomeActivity", "onResume() done");
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Receiver for the wide status filter; registered at the end of onCreate and unregistered in
     * onDestroy.
     */
    public final HomeActivityReceiver statusReceiver = new HomeActivityReceiver(this, 1);

    public final void updateUI() {
        Log.i("Zenith_HomeActivity", "updateUI()");
        // The toolbar description is always hidden on every refresh.
        toolbarDescription.setVisibility(View.GONE);
        // Iterates over a copy, so a card's updateUI() cannot break the loop even if it changes the
        // card list.
        for (Iterator iterator = new ArrayList<>(this.cards).iterator(); iterator.hasNext();) {
            ((Card) iterator.next()).updateUI();
        }
        Log.i("Zenith_HomeActivity", "updateDrawerBadge()");
        BaseScreen.getBooleanPreferenceFor("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false);
        Log.i("Zenith_HomeActivity", "updateLayoutButton()");
        // Connection state 2 removes the toolbar's top margin and may show the header pager; any
        // other state hides the page dots and applies the disconnected margin.
        if (Application.coreService.getConnectionState() == 2) {
            Log.i("Zenith_HomeActivity", "updateLayoutButton(): State connected");
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) toolbarContentsLinear.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            toolbarContentsLinear.setLayoutParams(marginLayoutParams);
            if (Application.coreService.isExtendedStatusReady()) {
                Log.i("Zenith_HomeActivity", "updateLayoutButton(): Extended status ready");
            }
            // The header pager is shown during an update, or once extended status is ready; with
            // neither, its visibility is left as it was.
            if (FotaStatus.isUpdating()) {
                Log.i("Zenith_HomeActivity", "updateLayoutButton(): Fota update");
                mainHeaderPager.setVisibility(View.VISIBLE);
                updateHeightOfExpandView();
                Log.i("Zenith_HomeActivity", "updateLayoutButton(): FotaUpdate : Done");
            } else if (Application.coreService.isExtendedStatusReady()) {
                Log.i("Zenith_HomeActivity", "updateLayoutButton(): set ViewPager");
                mainHeaderPager.setVisibility(View.VISIBLE);
                updateHeightOfExpandView();
            }
        } else {
            Log.i("Zenith_HomeActivity", "updateLayoutButton(): Disconnect");
            // Hides the dots frame only once both the pager and the indicator have been set up in
            // onCreate.
            if (mainHeaderPager != null && viewIndicator != null) {
                indicatorFrame.setVisibility(View.GONE);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) toolbarContentsLinear.getLayoutParams();
            marginLayoutParams2.topMargin = hostActivity.getResources().getDimensionPixelSize(DimenRes.main_info_disconnect);
            toolbarContentsLinear.setLayoutParams(marginLayoutParams2);
        }
        // Rebinds the header pages so they reflect the refreshed state.
        viewPagerAdapter.notifyDataSetChanged();
    }

    public final void updateViewPager() {
        Log.i("Zenith_HomeActivity", "updateViewPager start");
        // -1 means no color is known yet: none read from connected earbuds and none saved. Until
        // one is, the pager is left untouched.
        boolean invalidColor = HomeActivityModelCommon.getEarBudsColorCode() == -1;
        if (invalidColor) {
            Log.i("Zenith_HomeActivity", "updateViewPager ignore because color is not set");
            return;
        }
        // Clears and refills the shared device list; the version check and multi-device flag
        // decide between a list for the last device and a single entry.
        ArrayList deviceList = connectedDevices;
        deviceList.clear();
        if (!DeviceUtils.isVersionAtLeast(80000) && Application.coreService.isMultiDeviceEnabled()) {
            deviceList.addAll(com.bumptech.glide.e_2.E(Application.instance, BaseScreen.getLastBtAddress()));
        } else {
            deviceList.add(com.bumptech.glide.e_2.C());
        }
        Log.i("Zenith_HomeActivity", "connectedDeviceList size: " + deviceList.size());
        // Without the pager or indicator nothing is rebuilt and only the log line runs.
        if (mainHeaderPager == null || viewIndicator == null) {
            Log.i("Zenith_HomeActivity", "updateViewPager init has problem");
        } else {
            int indexForSelectDevice = com.bumptech.glide.e_2.A(BaseScreen.getLastBtAddress(), deviceList);
            Logger2.logValue(" indexBuds: ", "Zenith_HomeActivity", indexForSelectDevice);
            // An index outside the list leaves the adapter and dots unchanged; for example, 2
            // devices with index 2 return here.
            if (indexForSelectDevice < 0 || indexForSelectDevice >= deviceList.size()) {
                return;
            }
            BudsPagerAdapter budsPagerAdapter = viewPagerAdapter;
            com.bumptech.glide.e_2.s("Zenith_ViewPagerAdapter", "setListConnected");
            // The adapter and indicator receive copies of the device list contents, so both hold
            // the same items in the same order.
            ArrayList adapterItems = budsPagerAdapter.items;
            adapterItems.clear();
            adapterItems.addAll(deviceList);
            PageIndicator pageIndicator = this.viewIndicator;
            String deviceAddress = BaseScreen.getLastBtAddress();
            Log.i("Zenith_ViewIndicator", "show " + deviceList.size());
            pageIndicator.deviceAddress = deviceAddress;
            pageIndicator.activityRef = pageSelectListener;
            ArrayList indicatorItems = pageIndicator.items;
            indicatorItems.clear();
            indicatorItems.addAll(deviceList);
            LinearLayout indicatorContainer = pageIndicator.dotContainer;
            // Rebuilds the dots from scratch, one per device; the indicator's own index decides
            // which dot is selected.
            indicatorContainer.removeAllViews();
            int selectedIndex = pageIndicator.findItemIndex();
            for (int i = 0; i < indicatorItems.size(); i++) {
                ImageView indicatorView = pageIndicator.addDot(i);
                indicatorView.setSelected(i == selectedIndex);
            }
            // Reapplies selection across every child of the container so exactly the dots at the
            // selected index are marked.
            for (int i = 0; i < pageIndicator.dotContainer.getChildCount(); i++) {
                pageIndicator.dotContainer.getChildAt(i).setSelected(i == selectedIndex);
            }
            Log.i("Zenith_ViewIndicator", "content view: " + indicatorContainer.getChildCount());
            // Dots are visible only in multi-device mode with more than one device; a single
            // device never shows dots.
            indicatorContainer.setVisibility(Application.coreService.isMultiDeviceEnabled() && indicatorItems.size() > 1 ? View.VISIBLE : View.GONE);
            mainHeaderPager.c(indexForSelectDevice, false);
            updateHeightOfExpandView();
            viewPagerAdapter.notifyDataSetChanged();
        }
        Log.i("Zenith_HomeActivity", "updateViewPager done");
    }

    public final void updateHeightOfExpandView() {
        Log.i("Zenith_HomeActivity", "updateHeightOfExpandView()");
        // Connection state 0 hides the dots frame; it is shown only in state 2 with more than one
        // device, and hidden in every other case.
        int connectionState = Application.coreService.getConnectionState();
        ArrayList connectedDeviceList = connectedDevices;
        if (connectionState == 0) {
            indicatorFrame.setVisibility(View.GONE);
        } else if (connectedDeviceList.size() > 1 && Application.coreService.getConnectionState() == 2) {
            indicatorFrame.setVisibility(View.VISIBLE);
        } else {
            indicatorFrame.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // Picks the taller device-swipe height only in multi-device mode with more than one
        // device. For example, 3 devices with multi-device on gives the swipe height, while 1
        // device gives the normal height.
        int dimensionPixelSize = hostActivity.getResources().getDimensionPixelSize(
                (Application.coreService.isMultiDeviceEnabled() && connectedDeviceList.size() > 1)
                ? DimenRes.main_info_expanded_area_device_swipe_height
                : DimenRes.main_info_expanded_area_height);
        // Writes the new height back through setLayoutParams so the app bar is laid out again.
        layoutParams.height = dimensionPixelSize;
        appBarLayout.setLayoutParams(layoutParams);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.bumptech.glide.e_2.s("Zenith_HomeActivity", "onRequestPermissionsResult()");
        // After any permission result, stores "on" or "off" under the second alarm key from the
        // first check, and under the fourth key from a check on READ_CALENDAR.
        if (com.bumptech.glide.d.J(Application.instance, com.bumptech.glide.d.E())) {
            AlarmSettings.setState(AlarmConstants.keys[1], "on");
        } else {
            AlarmSettings.setState(AlarmConstants.keys[1], "off");
        }
        if (com.bumptech.glide.d.J(Application.instance, new String[]{"android.permission.READ_CALENDAR"})) {
            AlarmSettings.setState(AlarmConstants.keys[3], "on");
        } else {
            AlarmSettings.setState(AlarmConstants.keys[3], "off");
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        Log.i("Zenith_HomeActivity", "onActivityResult() : " + i + ", " + i2);
        // Request code 1 retries the connection whatever the result code is, then the result is
        // passed on to the superclass.
        if (i == 1) {
            onRefresh();
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onBackPressed() {
        Log.i("Zenith_HomeActivity", "onBackPressed()");
        super.onBackPressed();
    }

    public final void updateTitle() {
        // Starts from the default device name, with a lost-mode suffix while that mode is active.
        String deviceName = getString(StringRes.device_name);
        if (SaUtil.isActive()) {
            deviceName = deviceName + "(" + getString(StringRes.lost_mode) + ")";
        }
        try {
            String aliasName = BluetoothUtil.getAlias(BaseScreen.getLastBtAddress());
            // A non-empty alias replaces the whole name, lost-mode suffix included; an exception
            // during the lookup is logged and the default name is kept.
            if (!TextUtils.isEmpty(aliasName)) {
                deviceName = aliasName;
            }
        } catch (Throwable th) {
            Logger2.logException("setTitle() : Exception : ", "Zenith_HomeActivity", th);
        }
        ((TextView) findViewById(IdRes.text_app_name)).setText(deviceName);
        // Gives the title focus view the same name so accessibility reads what is displayed.
        titleFocusView.setContentDescription(deviceName);
    }

    public final void updateLostDeviceDialog() {
        // Shows the lost-device dialog only when multi-device mode and lost mode are on and the
        // per-address notice flag is set.
        if (Application.coreService.isMultiDeviceEnabled() && SaUtil.isActive()
                && BaseScreen.getBooleanPreferenceFor("fmm_check_notice_lost_device", Application.coreService.getEarBudsInfo().address, false)) {
            if (lostDeviceDialog == null) {
                AlertDialogBuilder lostDeviceDialogBuilder = new AlertDialogBuilder(this);
                String lostDeviceMessage = getString(StringRes.alert_location_earbuds_lost);
                AlertDialogBuilderParams lostDeviceParams = (AlertDialogBuilderParams) lostDeviceDialogBuilder.params;
                lostDeviceParams.message = lostDeviceMessage;
                lostDeviceDialogBuilder.setPositiveButton(StringRes.ok, new DialogCancelListener(19));
                lostDeviceParams.cancelable = false;
                lostDeviceDialog = lostDeviceDialogBuilder.create();
            }
            // Calling this again while the dialog is up does not stack a second one.
            if (!lostDeviceDialog.isShowing()) {
                lostDeviceDialog.show();
            }
            return;
        }
        boolean isSaOff = !SaUtil.isActive();
        // When lost mode is off and the dialog is showing, dismisses it and clears the per-address
        // notice flag; with lost mode on but other conditions false, nothing changes.
        if (isSaOff) {
            if (lostDeviceDialog != null && lostDeviceDialog.isShowing()) {
                lostDeviceDialog.dismiss();
                BaseScreen.putPreference("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.getEarBudsInfo().address, false);
            }
        }
    }

    public final void showEmergencyFotaDialog() {
        Log.i("Zenith_HomeActivity", "emergencyFotaDialog");
        // Dismisses any showing emergency dialog before building a new one, so at most one is
        // displayed.
        if (emergencyFotaDialog != null && emergencyFotaDialog.isShowing()) {
            emergencyFotaDialog.dismiss();
            emergencyFotaDialog = null;
        }
        AlertDialogBuilder emergencyFotaDialogBuilder = new AlertDialogBuilder(this);
        emergencyFotaDialogBuilder.setTitle(StringRes.fota_miss_match_version_title);
        emergencyFotaDialogBuilder.setMessage(StringRes.fota_miss_match_version_content);
        emergencyFotaDialogBuilder.setPositiveButton(StringRes.update, new DialogCancelListener(16));
        emergencyFotaDialogBuilder.setNegativeButton(StringRes.later, new DialogCancelListener(17));
        (emergencyFotaDialog = emergencyFotaDialogBuilder.create()).show();
    }

    public final void handleIntent(Intent intent) {
        if (intent == null) {
            Log.e("Zenith_HomeActivity", "handleIntent() : intent == null");
            return;
        }
        String action = intent.getAction();
        Logger2.logInfo("handleIntent() ", action, "Zenith_HomeActivity");
        // A status-alert intent shows the dry-advice dialog unless it is already up, then returns
        // without running the auto-connect or search handling.
        if (action != null && action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_ALERT")) {
            if (dryAdviceDialog != null && !dryAdviceDialog.isShowing()) {
                dryAdviceDialog.show();
            }
            return;
        }
        // Auto-connect runs when the intent asks for it or the user did not disconnect by hand;
        // the runnable is posted only if the last device is not already connected.
        if (intent.getBooleanExtra("HomeActivity.extra.AUTO_CONNECT", false) || !BaseScreen.getBooleanPreference("home_activity.disconnected_by_user", false)) {
            Log.i("Zenith_HomeActivity", "Handle auto connect");
            if (!Application.coreService.isConnected(BaseScreen.getLastBtAddress())) {
                Log.i("Zenith_HomeActivity", "handleIntent() : AUTO_CONNECT");
                new Handler().post(new HomeActivityRunnable(this, 0));
            }
        }
        // A search-originated intent is handled one second later through a delayed task.
        if (AmbientVolumeLauncher.isFromSearch(intent)) {
            new Handler().postDelayed(new FmmTask(this, 20, intent), 1000L);
        } else {
            Log.i("Zenith_HomeActivity", "onResume : Intent is not from the search Activity");
        }
    }

    public final void updateTipCard() {
        Log.i("Zenith_HomeActivity", "updateTipCard()");
        // Assumes the card list is not empty, which holds after onCreate.
        Card firstCard = (Card) cards.get(0);
        // An existing tip card at index 0 is refreshed; otherwise a new one is inserted at index 0
        // only when tips are available, so at most one is added.
        if (firstCard instanceof CardTips) {
            firstCard.updateUI();
        } else if (CardTips.hasTipCards(hostActivity)) {
            cardAdapter.add(0, new CardTips(hostActivity));
        }
    }

    public final void stopSwipeAnimation() {
        Log.i("Zenith_HomeActivity", "stopSwipeAnimation()");
        // Restores the normal screen after a swipe: the card list is shown again and every swipe
        // icon is hidden.
        recyclerView.setVisibility(View.VISIBLE);
        swipeInProgress = false;
        deviceSwipeSettingsIcon.setVisibility(View.GONE);
        deviceSwipeExpandedIcon.setVisibility(View.GONE);
        deviceSwipeCustomIcon.setVisibility(View.GONE);
    }
}
