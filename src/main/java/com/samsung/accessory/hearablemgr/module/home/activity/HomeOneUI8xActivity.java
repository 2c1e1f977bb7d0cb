/*
 * Shows the home screen for the last connected earbud device: a header with left, right and case
 * battery levels and the device image, a row of Bluetooth actions (rename, connect or disconnect,
 * unpair), and a list of cards in a RecyclerView. onCreate binds the views, builds the cards and
 * the keep-dry dialog, writes the auto-update state into the FOTA provider preferences and
 * registers two broadcast receivers, which onDestroy unregisters. onResume and updateUI read the
 * state again from Application.coreService each time they run and redraw the header, the action
 * row and every card. The device address used throughout comes from BaseScreen.getLastBtAddress().
 * The cards list and cardAdapter are created in onCreate, so updateTipCard, dismissTipCard,
 * updateUI and onConfigurationChanged must only run after it.
 */
package com.samsung.accessory.hearablemgr.module.home.activity;

import adapter.CardAdapter;
import app.broadcast.FmmTask;

import app.task.DispatchRunnable;

import androidx.window.embedding.ActivityEmbeddingController;

import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;



import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import strings.StringUtil;
import utils.DeviceUtil;

import aboutmenu.listeners.ActivityCharacterFilter;
import aboutmenu.listeners.ActivityLengthFilter;
import aboutmenu.listeners.ActivityTextWatcher;
import aboutmenu.listeners.ByteLengthFilter;
import aboutmenu.listeners.DismissListener;

import base.BaseActivity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;


import homeui.ActionClickListener;
import app.home.receiver.BottomSpacingDecoration;
import app.home.receiver.ScrollableLayoutManager;
import app.home.receiver.RenameDialogClickListener;

import core.AppContext;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.ui.BatteryProgressBar;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.hearablemgr.core.service.RemoveTaskMonitor;
import com.samsung.accessory.hearablemgr.module.home.AppSettingsActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardAccessibility;
import com.samsung.accessory.hearablemgr.module.home.card.CardAutoUpdateFota;
import com.samsung.accessory.hearablemgr.module.home.card.CardFitTest;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenuControl;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenuEarbuds;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenuFeatures;
import com.samsung.accessory.hearablemgr.module.home.card.CardMenuOtherApps;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.home.card.CardTips;
import com.samsung.accessory.hearablemgr.module.home.customView.OnResumeLauncher;
import app.fota.service.PluginInfoManager;
import app.pelletia.SaUtil;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import card.CardHost;


import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;


import app.setupwizard.DialogCancelListener;
import app.bluetooth.helper.DebugLog;
import app.log.Logger2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import alert.AlertDialogBuilderParams;
import dialog.AlertDialogBuilder;
import app.ui.click.ConfirmDialogListener;
import connect.ConnectTask;
import app.adapter.DispatchAdapter;
import util.DeviceSettings;
import agreement.ReAgreeingDialog;
import checks.AppTask;
import androidx.recyclerview.widget.DefaultItemAnimator;
import analytics.Analytics;
import app.bluetooth.manager.AppUtils;
import app.constants.Defaults;
import app.fota.service.ResponseCallback;
import app.home.receiver.HomeActivityReceiver2;
import app.prefs.BaseScreen;
import calvatro.PermissionHelper;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.module.home.card.Card;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.LegalNoticeVersion;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;
import compat.ReceiverCompat;
import launcher.AmbientVolumeLauncher;
import com.samsung.accessory.hearablemgr.core.searchable.util.SearchUtil;
import logging.AppLog;
import modes.AutoUpdateModes;
import sellout.registration.SellOutUtil;

/**
 * Home screen activity that also serves as the CardHost for its cards, so a card can ask it to
 * remove the tip card or start a connection. Header views are bound in onCreate; the rename dialog
 * views are bound each time showRenameDialog runs.
 */
public class HomeOneUI8xActivity extends BaseActivity implements CardHost {
    /**
     * Built with this activity; onResume asks it whether a plugin launch is due, and onDestroy
     * hands its two observers to lifecycle calls.
     */
    public final OnResumeLauncher lifecycleHelper;
    public ImageView deviceImage;
    public ImageView disconnectedDeviceImage;
    public View disconnectedImageFrame;
    public TextView disconnectedText;
    public View primaryBatteryLayout;
    public View secondaryBatteryLayout;
    public View caseBatteryLayout;
    public View batteryInfoLayout;
    public ImageView primaryBatteryIcon;
    public ImageView secondaryBatteryIcon;
    public ImageView caseBatteryIcon;
    public TextView primaryBatteryText;
    public TextView primaryExtendedBatteryText;
    public TextView secondaryBatteryText;
    public TextView caseBatteryText;
    public ImageView primaryChargingIcon;
    public ImageView primaryExtendedChargingIcon;
    public ImageView secondaryChargingIcon;
    public ImageView caseChargingIcon;
    public TextView primaryBatteryInfo;
    public TextView secondaryBatteryInfo;
    public TextView caseBatteryInfo;
    public BatteryProgressBar primaryBatteryProgress;
    public BatteryProgressBar secondaryBatteryProgress;
    public BatteryProgressBar caseBatteryProgress;
    public ImageView searchButton;
    public RecyclerView recyclerView;
    /**
     * Raw list of Card objects; the six fixed cards are added in onCreate, and a CardTips may sit
     * at index 0, which is the only position updateTipCard and dismissTipCard check.
     */
    public ArrayList cards;
    /**
     * Adapter built over the cards list; card insertion and tip card removal go through it rather
     * than through the list directly.
     */
    public CardAdapter cardAdapter;
    public AlertDialog emergencyFotaDialog;
    public ReAgreeingDialog reAgreeingDialog;
    public ConnectTask connectionHelper;
    public AlertDialog lostDeviceDialog;
    public TextView appNameText;
    public View btFunctionLayout;
    public ImageView renameImage;
    public ImageView connectImage;
    public TextView connectText;
    /**
     * Holds the maximum name length that showRenameDialog reads from DeviceSettings for the last
     * address, not a device identifier.
     */
    public int deviceId;
    /**
     * Starts as the placeholder "message" and is overwritten with DeviceSettings' string form each
     * time the rename dialog opens, before the edit field is filled.
     */
    public String deviceName;
    public TextView invalidReasonText;
    public EditText deviceNameEdit;
    public boolean nameEdited;
    /**
     * Set when the rename dialog opens to whether the name has any character other than a space;
     * it decides whether the Rename button starts enabled.
     */
    public boolean isNameValid;
    public boolean enabledFlag;
    public Button renameButton;
    /**
     * Delay in milliseconds before the keyboard runnable is posted on the name field, giving the
     * dialog time to show first.
     */
    public final long keyboardDelay = 100;
    /**
     * Snapshot of the connection state taken in updateUI; the Bluetooth action row is drawn from
     * this value.
     */
    public boolean isConnected;
    /**
     * Reference to this activity set in onCreate; updateTipCard passes it to CardTips, so it is
     * null until onCreate runs.
     */
    public HomeOneUI8xActivity activity;
    public AlertDialog keepDryDialog;
    public Uri uri = Uri.parse("content://com.samsung.accessory.budsunitemgr.contentprovider.BluetoothSupportProvider");
    public boolean initialized;
    /**
     * Character filter placed first in every rename dialog's filter array, ahead of whichever
     * length filter applies.
     */
    public final ActivityCharacterFilter nameInputFilter;
    /**
     * Length filter used when the remote device is a byte-length device; its limit comes from
     * DeviceSettings at construction.
     */
    public final ByteLengthFilter defaultNameFilter;
    /**
     * Length filter used in every other case, including when no remote device can be resolved.
     */
    public final ActivityLengthFilter bluetoothNameFilter;
    /**
     * Registered in onCreate for FOTA, update, alias and LE audio broadcasts and unregistered in
     * onDestroy.
     */
    public final HomeActivityReceiver2 fotaReceiver;
    /**
     * Same receiver class as fotaReceiver, built with argument 1 instead of 0; registered for the
     * core service status broadcasts in onCreate and unregistered in onDestroy.
     */
    public final HomeActivityReceiver2 statusReceiver;
    public static final int DEFAULT_MODE = 0;

    /**
     * The rename filters are built once and reused by every rename dialog. The two device-specific
     * filters receive the name length limit read at construction.
     */
    public HomeOneUI8xActivity() {
        this.lifecycleHelper = new OnResumeLauncher(this);
        this.deviceName = "message";
        this.isNameValid = false;
        this.nameInputFilter = new ActivityCharacterFilter(this, 1);
        // DeviceSettings is looked up for whatever address is last stored when the activity is
        // constructed; since these fields are final, this limit stays fixed for the activity's
        // lifetime.
        this.defaultNameFilter = new ByteLengthFilter(this, DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).getMaxLength(), 1);
        this.bluetoothNameFilter = new ActivityLengthFilter(this, DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).getMaxLength(), 1);
        // The two receivers differ only in the integer passed to the constructor, 0 here and 1
        // below.
        this.fotaReceiver = new HomeActivityReceiver2(this, 0);
        this.statusReceiver = new HomeActivityReceiver2(this, 1);
    }

    /**
     * The name length limit and name are read fresh on every call, so each dialog shows the current name.
     */
    public static void showRenameDialog(HomeOneUI8xActivity homeOneUI8xActivity, View view) {
        SamsungAnalyticsUtil.sendEvent("event8139", "800", null, null);
        com.bumptech.glide.e_2.s("Zenith_HomeOneUI8xActivity", "editDialog");
        // The length limit is stored in deviceId here; the filters built in the constructor keep
        // their own limit.
        homeOneUI8xActivity.deviceId = DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).getMaxLength();
        homeOneUI8xActivity.deviceName = DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).toString();
        final View inflate = View.inflate(homeOneUI8xActivity, Layouts.edit_text_rename, null);
        homeOneUI8xActivity.invalidReasonText = inflate.findViewById(Ids.text_invalid_reason);
        boolean isTalkBackActive = Util.isTalkBackEnabled();
        // The input method manager is fetched now and only cast when the keyboard runnable is
        // posted at the end.
        Object systemService = homeOneUI8xActivity.getSystemService("input_method");
        homeOneUI8xActivity.deviceNameEdit = inflate.findViewById(Ids.editText_device_name);
        homeOneUI8xActivity.deviceNameEdit.setText(homeOneUI8xActivity.deviceName);
        // Focusing and selecting all text means the first keystroke replaces the whole current
        // name.
        homeOneUI8xActivity.deviceNameEdit.requestFocus();
        homeOneUI8xActivity.deviceNameEdit.selectAll();
        BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
        // The character filter always applies; the second filter is the byte-length one only when
        // the device resolves and AppContext marks it as a byte-length device. If getRemoteDevice
        // gives null, the plain length filter is used.
        homeOneUI8xActivity.deviceNameEdit.setFilters(new InputFilter[]{homeOneUI8xActivity.nameInputFilter, (device != null && AppContext.isByteLengthDevice(device)) ? homeOneUI8xActivity.defaultNameFilter : homeOneUI8xActivity.bluetoothNameFilter});
        // Private IME options turn off prediction and block emoticon, image, sticker and GIF input
        // in the name field.
        homeOneUI8xActivity.deviceNameEdit.setPrivateImeOptions("inputType=PredictionOff;disableEmoticonInput=true;disableImage=true;disableSticker=true;disableGifKeyboard=true");
        // The watcher is added after setText, so filling in the current name does not trigger it.
        homeOneUI8xActivity.deviceNameEdit.addTextChangedListener(new ActivityTextWatcher(homeOneUI8xActivity, 1));
        // Only plain spaces are stripped before the length check: "   " becomes "" with length 0
        // and the name is invalid, while "My Buds" becomes "MyBuds" with length 6 and is valid.
        homeOneUI8xActivity.isNameValid = homeOneUI8xActivity.deviceNameEdit.getText().toString().replaceAll(" ", "").length() > 0;
        AlertDialogBuilder builder = new AlertDialogBuilder(homeOneUI8xActivity);
        builder.setTitle(homeOneUI8xActivity.getString(Strings.about_earbuds_edit_title));
        builder.setView(inflate);
        builder.setNegativeButton(homeOneUI8xActivity.getApplicationContext().getString(Strings.cancel), new DialogCancelListener(20));
        // The new name is applied by RenameDialogClickListener in mode 0 when Rename is tapped.
        builder.setPositiveButton(Strings.about_earbuds_edit_rename, new RenameDialogClickListener(homeOneUI8xActivity, 0));
        builder.setOnDismissListener(new DismissListener(2, homeOneUI8xActivity));
        builder.setCancelable(true);
        AlertDialog renameDialog = builder.create();
        // On a large screen that supports pop-over, the dialog is anchored to the view that was
        // tapped instead of being centered.
        if (DeviceUtil.isLargeScreen(homeOneUI8xActivity) && DeviceUtil.isPopOverSupported()) {
            renameDialog.semSetAnchor(view);
        }
        renameDialog.show();
        // 16 is the adjust-resize soft input mode, so the window shrinks for the keyboard instead
        // of being covered by it; the window exists only after show().
        renameDialog.getWindow().setSoftInputMode(16);
        // getButton(-1) returns the positive button, which exists only after show(), so this must
        // follow the show call.
        homeOneUI8xActivity.renameButton = renameDialog.getButton(-1);
        // Uses the validity computed from the current name; for an all-space name Rename starts
        // disabled.
        homeOneUI8xActivity.renameButton.setEnabled(homeOneUI8xActivity.isNameValid);
        final InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        // Delays the keyboard runnable by keyboardDelay (100 ms) so it runs after the dialog has
        // taken focus.
        homeOneUI8xActivity.deviceNameEdit.postDelayed(new DispatchRunnable(21, homeOneUI8xActivity, inputMethodManager, false), homeOneUI8xActivity.keyboardDelay);
    }

    /**
     * Removes the Bluetooth bond with the last device through reflection and then closes every
     * activity in this task.
     */
    public static void unpairDevice(HomeOneUI8xActivity homeOneUI8xActivity) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice remoteDevice = defaultAdapter.getRemoteDevice(BaseScreen.getLastBtAddress());
        if (remoteDevice != null) {
            com.bumptech.glide.e_2.s("Zenith_HomeOneUI8xActivity", "unpairDevice successfull");
            try {
                // semRemoveBond is called through reflection; if it is missing or fails, the error
                // is only logged.
                BluetoothDevice.class.getMethod("semRemoveBond").invoke(remoteDevice);
            } catch (ReflectiveOperationException e) {
                Log.e("Zenith_HomeOneUI8xActivity", "unpairDevice() : " + e);
            }
        }
        // Runs in every case, even when no device was resolved or the bond removal failed.
        homeOneUI8xActivity.finishAffinity();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        SamsungAnalyticsUtil.sendEvent("1000", "102", null, null);
        finish();
        return true;
    }

    @Override
    public final void dismissTipCard() {
        if (this.cards.get(0) instanceof CardTips) {
            this.cardAdapter.removeTipCard();
        }
    }

    @Override
    public final void requestConnectToDevice() {
        Log.i("Zenith_HomeOneUI8xActivity", "requestConnectToDevice()");
        // On an emulator no Bluetooth checks are made and the core service is asked to connect
        // directly.
        if (Util.isEmulator()) {
            Application.coreService.connectToDevice();
            return;
        }
        Pattern addressPattern = BluetoothAddressUtil.ADDRESS_PATTERN;
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            Log.e("Zenith_HomeOneUI8xActivity", "requestConnectToDevice() : BluetoothUtil.getAdapter() == null");
            return;
        }
        BluetoothDevice bluetoothDevice = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
        // When the Bluetooth manager is ready, connecting all profiles is tried first; a result of
        // -1 falls back to the core service, and any other result ends the request.
        if (Application.bluetoothManager.isReady()) {
            if (bluetoothDevice != null) {
                if (new DispatchAdapter(bluetoothDevice).connectAllProfiles() == -1) {
                    Application.coreService.connectToDevice();
                    return;
                }
                return;
            }
            // With no resolvable remote device, the core service is asked to connect instead.
            Application.coreService.connectToDevice();
            return;
        }
        // If the manager is not ready and Bluetooth is off, the user is asked to turn it on; the
        // OK handler gets the device so it can act on it.
        if (!BluetoothUtil.isEnabled()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setMessage(Strings.turn_on_bluetooth_q);
            builder.setPositiveButton(android.R.string.ok, new ConfirmDialogListener(this, 1, bluetoothDevice));
            builder.setNegativeButton(android.R.string.cancel, new DialogCancelListener(21));
            builder.show();
            return;
        }
        Log.e("Zenith_HomeOneUI8xActivity", "requestConnectToDevice() : BluetoothManager is NOT ready");
        // Bluetooth is on but the manager is not ready, so only the profile proxies are requested;
        // no connect attempt is made on this call.
        Application.bluetoothManager.connectProfileProxies();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i("Zenith_HomeOneUI8xActivity", "onActivityResult() : " + requestCode + ", " + resultCode);
        // Request code 1 reruns the connection attempt whatever the result code is.
        if (requestCode == 1) {
            requestConnectToDevice();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        Log.i("Zenith_HomeOneUI8xActivity", "onBackPressed()");
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Log.i("Zenith_HomeOneUI8xActivity", "onConfigurationChanged()");
        // Rebinds every card so their layouts pick up the new configuration.
        this.cardAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_HomeOneUI8xActivity", "onCreate() : versionCode=2025081451");
        super.onCreate(bundle);
        setContentView(Layouts.activity_home_one_ui_8);
        setSupportActionBar((Toolbar) findViewById(Ids.toolbar));
        // When the activity is embedded beside another one or was launched from the widget, the Up
        // arrow is hidden.
        boolean isEmbedded = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
        boolean fromWidget = "WIDGET".equals(BaseScreen.getStringPreference("preference_launch_from", ""));
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(!isEmbedded && !fromWidget);
        this.activity = this;
        this.appNameText = findViewById(Ids.text_app_name_large);
        this.deviceImage = findViewById(Ids.device_image);
        this.disconnectedDeviceImage = findViewById(Ids.device_image_disconnected);
        this.disconnectedImageFrame = findViewById(Ids.device_image_disconnected_frame);
        this.disconnectedText = findViewById(Ids.text_disconnected);
        this.batteryInfoLayout = findViewById(Ids.layout_battery_info);
        this.primaryBatteryLayout = findViewById(Ids.layout_battery_primary);
        this.secondaryBatteryLayout = findViewById(Ids.layout_battery_secondary);
        this.caseBatteryLayout = findViewById(Ids.layout_battery_case);
        this.primaryBatteryIcon =  findViewById(Ids.icon_battery_primary);
        this.secondaryBatteryIcon =  findViewById(Ids.icon_battery_secondary);
        this.caseBatteryIcon =  findViewById(Ids.icon_battery_case);
        this.primaryBatteryText = findViewById(Ids.text_battery_primary);
        this.primaryExtendedBatteryText = findViewById(Ids.text_battery_primary_extended);
        this.secondaryBatteryText = findViewById(Ids.text_battery_secondary);
        this.caseBatteryText = findViewById(Ids.text_battery_case);
        this.primaryBatteryInfo = findViewById(Ids.info_battery_primary);
        this.secondaryBatteryInfo = findViewById(Ids.info_battery_secondary);
        this.caseBatteryInfo = findViewById(Ids.info_battery_case);
        this.primaryChargingIcon =  findViewById(Ids.icon_battery_charging_primary);
        this.primaryExtendedChargingIcon =  findViewById(Ids.icon_battery_charging_primary_extended);
        this.secondaryChargingIcon =  findViewById(Ids.icon_battery_charging_secondary);
        this.caseChargingIcon =  findViewById(Ids.icon_battery_charging_case);
        this.primaryBatteryProgress = findViewById(Ids.progress_battery_primary);
        this.secondaryBatteryProgress = findViewById(Ids.progress_battery_secondary);
        this.caseBatteryProgress = findViewById(Ids.progress_battery_case);
        this.btFunctionLayout = findViewById(Ids.layout_bt_function);
        this.renameImage = findViewById(Ids.rename_image_view);
        this.connectImage = findViewById(Ids.connect_image_view);
        this.connectText = findViewById(Ids.connect_text_view);
        this.searchButton = findViewById(Ids.search_button);
        this.searchButton.setOnClickListener(new ActionClickListener(this, 4));
        boolean isEmbedded2 = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);
        boolean launchedFromWidget = "WIDGET".equals(BaseScreen.getStringPreference("preference_launch_from", ""));
        // The search button is visible only when not embedded, not launched from the widget, and
        // the intent did not come from search; 0 and 8 are VISIBLE and GONE.
        this.searchButton.setVisibility(!isEmbedded2 && !launchedFromWidget && !AmbientVolumeLauncher.isFromSearch(getIntent()) ? 0 : 8);
        boolean fromBluetoothSettings = BaseScreen.getBooleanPreference("preference_launch_from_bluetooth_settings", false);
        Logger2.logValue("onCreate() : launchFromBluetoothSettings = ", "Zenith_HomeOneUI8xActivity", fromBluetoothSettings);
        // The Bluetooth action row is shown when launched from Bluetooth settings, or from the
        // widget while the core service is disconnected.
        this.btFunctionLayout.setVisibility(fromBluetoothSettings || (fromWidget && !Application.coreService.isConnected()) ? 0 : 8);
        // The keep-dry dialog is built once here, not cancelable, and has to exist before
        // handleIntent runs below, because a status alert intent shows it.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        String string = Application.instance.getString(Strings.popup_keep_your_buds_and_case_dry_title);
        AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
        params.title = string;
        StringBuilder sb = new StringBuilder();
        Logger2.appendResource(Application.instance, Strings.popup_keep_your_buds_and_case_dry_content_1, sb, "\n \n");
        params.message = Logger2.appendResourceString(Application.instance, Strings.popup_keep_your_buds_and_case_dry_content_2, sb);
        params.cancelable = false;
        builder.setPositiveButton(Strings.ok, new DialogCancelListener(25));
        this.keepDryDialog = builder.create();
        // Sets the header title at creation; onResume sets it again so alias or lost-mode changes
        // show up.
        updateTitle();
        this.recyclerView = findViewById(Ids.recycler_view);
        // Fixed card order from top to bottom; updateTipCard may insert a tip card in front of
        // them later.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CardNoiseControls(this));
        arrayList.add(new CardMenuControl(this));
        arrayList.add(new CardMenuFeatures(this));
        arrayList.add(new CardAccessibility(this));
        arrayList.add(new CardMenuOtherApps(this));
        arrayList.add(new CardMenuEarbuds(this));
        this.cards = arrayList;
        this.cardAdapter = new CardAdapter(this.cards);
        ScrollableLayoutManager cardLayoutManager = new ScrollableLayoutManager(1, 1);
        // Scrolling is turned off in the card layout manager; handleIntent scrolls the enclosing
        // nested scroll view instead.
        cardLayoutManager.scrollEnabled = false;
        this.recyclerView.setLayoutManager(cardLayoutManager);
        this.recyclerView.setAdapter(this.cardAdapter);
        this.recyclerView.k(new BottomSpacingDecoration(getResources().getDimensionPixelSize(Dimens.card_between_space), 1));
        // FOTA progress and emergency actions are in both this filter and the status filter below,
        // so both receivers get those broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.action.UPDATE_AVAILABLE");
        intentFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        intentFilter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
        ReceiverCompat.registerReceiver(this, this.fotaReceiver, intentFilter, null, 2);
        // Handles the launch intent here; later intents arrive through onNewIntent, which calls
        // the same method.
        handleIntent(getIntent());
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        this.recyclerView.setItemAnimator(itemAnimator);
        // Runs after the adapter is set, since it may insert a tip card through cardAdapter.
        updateTipCard();
        int state = BaseScreen.getIntPreferenceOrDefault(-1, "preference_fota_process.auto_update_state");
        Logger2.logValue("checkFotaStatus(Background Fota) : ", "Zenith_HomeOneUI8xActivityModel", state);
        // -1 means no stored auto-update state, so a default is taken from another helper.
        if (state == -1) {
            state = com.bumptech.glide.c_2.u();
        }
        // Map the stored auto-update state (0, 1, 2) to the FOTA provider's state (1, 2, 3)
        int autoUpdateState = 1;
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    autoUpdateState = 3;
                }
            } else {
                autoUpdateState = 2;
            }
        }
        AppLog.info("set autoUpdateState to ".concat(Logger2.autoUpdateStateName(autoUpdateState)));
        SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("FOTAPROVIDER_AUTO_UPDATE");
            // The provider stores the ordinal that AutoUpdateModes gives for the mapped state, not
            // the stored state itself.
            editor.putInt("FOTAPROVIDER_AUTO_UPDATE", AutoUpdateModes.ordinal(autoUpdateState));
            editor.apply();
        }
        // Writes back the resolved state, so the default lookup runs only while nothing is stored.
        BaseScreen.putIntegerPreference("preference_fota_process.auto_update_state", state);
        SaUtil.initialize();
        CardFitTest.initShowTime();
        CardAutoUpdateFota.initShowTime();
        // Binds the plugin service; onDestroy unbinds it only if PluginInfoManager reports a
        // connection.
        PluginInfoManager.bindPluginService();
        // A failed self-diagnostics database update is logged and swallowed, so onCreate still
        // goes on to start the monitor service and register the status receiver.
        try {
            SDDatabaseUpdater.updateDatabase(Application.instance);
        } catch (Exception e) {
            SDLog.e("Zenith_HomeOneUI8xActivity", "updateSelfDiagnosticsDatabase:: ", "Exception occurred: " + e.getMessage());
            e.printStackTrace();
        }
        Log.i("Zenith_HomeOneUI8xActivity", "onCreate() done : versionCode=2025081451");
        // Starts RemoveTaskMonitor on every creation of this activity.
        startService(new Intent(this, RemoveTaskMonitor.class));
        // Status filter covering connection, battery, sound, FOTA, database, tips and
        // find-my-device config broadcasts; they all go to statusReceiver.
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        intentFilter2.addAction("com.samsung.accessory.zenithmgr.ACTION_BT_OPERATION_MODE_CHANGED");
        AppUtils.addActions(intentFilter2,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING");
        AppUtils.addActions(intentFilter2, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        AppUtils.addActions(intentFilter2,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        AppUtils.addActions(intentFilter2, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED",
                "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE");
        AppUtils.addActions(intentFilter2,
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE");
        AppUtils.addActions(intentFilter2, "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED",
                "HomeActivity.ACTION_UPDATE_UI", "HomeActivity.ACTION_UPDATE_UI_TIPS");
        AppUtils.addActions(intentFilter2, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE");
        // Registered last, so status broadcasts can only reach the receiver once the cards,
        // adapter and dialogs above exist.
        ReceiverCompat.registerReceiver(this, this.statusReceiver, intentFilter2, null, 4);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Below the DeviceUtil.isOneUiAtLeast(80000) check, false is returned and no options menu
        // is shown.
        if (!DeviceUtil.isOneUiAtLeast(80000)) {
            return false;
        }
        // Item id 1 is the settings entry that onOptionsItemSelected matches.
        menu.add(0, 1, 0, Strings.menu_settings);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Both receivers are unregistered first, ending broadcast-driven redraws before the
        // activity goes away.
        unregisterReceiver(this.fotaReceiver);
        unregisterReceiver(this.statusReceiver);
        OnResumeLauncher helper = this.lifecycleHelper;
        helper.activity.w.f(helper.onCreateObserver);
        androidx.lifecycle.F_2.B.y.f(helper.onStopObserver);
        // Unbinds only when connected and clears the flag, so a later destroy does not unbind the
        // same connection again.
        if (PluginInfoManager.connected) {
            Application.instance.unbindService(PluginInfoManager.serviceConnection);
            PluginInfoManager.connected = false;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onNavigateUp() {
        // Finishes the activity, then returns whatever the support up-navigation handler gives.
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Item 1 opens the app settings screen; the item is still passed to super.
        if (menuItem.getItemId() == 1) {
            SamsungAnalyticsUtil.sendEvent("event8151", "800", null, null);
            startActivity(new Intent(this, (Class<?>) AppSettingsActivity.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.bumptech.glide.e_2.s("Zenith_HomeOneUI8xActivity", "onRequestPermissionsResult()");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        Log.i("Zenith_HomeOneUI8xActivity", "onResume() start");
        // Each resume refreshes the tip card, header, title and cards from the current service
        // state before the dialogs are checked.
        super.onResume();
        SamsungAnalyticsUtil.sendPage("102");
        PluginInfoManager.requestUpdateCheck(null);
        updateTipCard();
        updateUI();
        updateTitle();
        Log.i("Zenith_UhmDatabase", "postUpdateDeviceList()");
        // Posts device list, cleanup, sync, check and refresh work to the UHM database on every
        // resume.
        Application.uhmDatabase.updateDeviceList(false);
        Log.i("Zenith_UhmDatabase", "postCleanUpUnpairedDevices()");
        Application.uhmDatabase.postCleanUpUnpairedDevices();
        Application.uhmDatabase.postSyncState();
        Application.uhmDatabase.postCheckState();
        Application.uhmDatabase.postRefreshState();
        int drawerState = Defaults.NONE;
        Log.i("Zenith_HomeOneUI8xActivity", "closeDrawerDirectly()");
        if (com.bumptech.glide.c_2.x()) {
            showEmergencyFotaDialog();
        }
        com.bumptech.glide.c_2.y();
        OnResumeLauncher homeLifecycleHelper = this.lifecycleHelper;
        // The helper decides whether a plugin launch is due and launches it only then.
        if (homeLifecycleHelper.needToLaunch2()) {
            homeLifecycleHelper.launchPlugin2();
        }
        checkAgreement:
        {
            // A newer privacy notice is recorded directly when no re-agreement is required
            if (!ReAgreeingDialog.needsReAgreement()) {
                String agreedVersion = TermsAndConditionsActivity.getVersionPN();
                LegalNoticeVersion latestVersion = LegalNoticeVersion.parse(PrivacyNotice.create().getVersion());
                LegalNoticeVersion currentVersion = LegalNoticeVersion.parse(agreedVersion);
                // Only the major number is compared, for example a latest major of 2 against an
                // agreed major of 1; the label break then skips the re-agreement dialog and the
                // permission request on this resume.
                if (latestVersion.getMajor() > currentVersion.getMajor()) {
                    Log.d("Zenith_ReAgreeingDialog", "updatePrivacyNoticeAgree()");
                    BaseScreen.putStringPreference("terms_and_conditions.version_pn", PrivacyNotice.create().getVersion());
                    DebugLog.refresh();
                    Analytics.sendPrivacyEvent();
                    SellOutUtil.setPrivacyNoticeVersion(TermsAndConditionsActivity.getVersionPN());
                    ReAgreeingDialog.syncAgreementState();
                    break checkAgreement;
                }
            }
            // needsReAgreement is asked again here, since the branch above runs only when it was
            // false.
            if (ReAgreeingDialog.needsReAgreement()) {
                Log.i("Zenith_HomeOneUI8xActivity", "showReAgreeingDialog() : " + DeviceUtil.toLogString(this.reAgreeingDialog) + (this.reAgreeingDialog != null ? ", " + this.reAgreeingDialog.isDialogShowing() : ""));
                ReAgreeingDialog dialog = this.reAgreeingDialog;
                // A new re-agreement dialog is created only when none exists or the previous one
                // is closed, so resumes never stack two of them.
                if (dialog == null || !dialog.isDialogShowing()) {
                    Log.i("Zenith_HomeOneUI8xActivity", "showReAgreeingDialog show");
                    this.reAgreeingDialog = ReAgreeingDialog.create2(this);
                    this.reAgreeingDialog.show2();
                }
            } else {
                String address = BaseScreen.getLastBtAddress();
                // When no re-agreement is needed, missing permissions for the last address are
                // requested; the lambda completes associateCallback with a failure message if
                // PermissionHelper calls it.
                if (PermissionHelper.isPermissionNeeded(address)) {
                    ResponseCallback associateCallback = new ResponseCallback(2);
                    PermissionHelper.requestPermissions(this, () -> associateCallback.complete("association request failed"), address);
                }
            }
        }
        Log.i("Zenith_HomeOneUI8xActivity", "checkBackGroundFotaAgreeDialog()");
        Application.coreService.isConnected();
        // Rechecked on every resume, so the lost-device alert reappears while its preference flag
        // stays set.
        checkLostDeviceNotice();
        // The account upload of the device information, the same attempt the receiver makes on connection.
        new AppTask(20).run(getApplicationContext());
        Log.i("Zenith_HomeOneUI8xActivity", "onResume() done");
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final void showEmergencyFotaDialog() {
        // Shows the emergency update dialog, replacing any earlier one.
        Log.i("Zenith_HomeOneUI8xActivity", "emergencyFotaDialog");
        Dialog dialog = this.emergencyFotaDialog;
        // A showing dialog is dismissed before it is replaced, so only one emergency dialog is on
        // screen; a closed one is simply dropped.
        if (dialog != null && dialog.isShowing()) {
            this.emergencyFotaDialog.dismiss();
            this.emergencyFotaDialog = null;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(Strings.fota_miss_match_version_title);
        builder.setMessage(Strings.fota_miss_match_version_content);
        builder.setPositiveButton(Strings.update, new DialogCancelListener(23));
        builder.setNegativeButton(Strings.later, new DialogCancelListener(24));
        this.emergencyFotaDialog = builder.create();
        this.emergencyFotaDialog.show();
    }

    /**
     * Reacts to a launch or new intent: a status alert, a search result to scroll to, or an
     * automatic connection.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            Log.e("Zenith_HomeOneUI8xActivity", "handleIntent() : intent == null");
            return;
        }
        String action = intent.getAction();
        Logger2.logInfo("handleIntent() ", action, "Zenith_HomeOneUI8xActivity");
        // A status alert intent only shows the keep-dry dialog, if it is not already showing, and
        // returns before search or auto-connect handling.
        if (action != null && action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_ALERT")) {
            Dialog dialog = this.keepDryDialog;
            if (dialog != null && !dialog.isShowing()) {
                this.keepDryDialog.show();
                return;
            }
            return;
        }
        if (AmbientVolumeLauncher.isFromSearch(intent)) {
            // Intents from search have FmmTask posted one second later, with the intent passed
            // along.
            new Handler().postDelayed(new FmmTask(this, 21, intent), 1000L);
        } else {
            Log.i("Zenith_HomeOneUI8xActivity", "onResume : Intent is not from the search Activity");
        }
        String clickId = SearchUtil.getClickIdFromIntent(intent);
        Log.d("Zenith_HomeOneUI8xActivity", "performScrollFeedback view id : " + clickId);
        View scrollView = (NestedScrollView) findViewById(Ids.nested_scroll);
        if (!TextUtils.isEmpty(clickId)) {
            try {
                // The click id is the name of a view id resource
                Field declaredField = Ids.class.getField(clickId);
                int targetId = declaredField.getInt(declaredField);
                // Waits 400 ms so the layout is done before the scroll view is moved to the target
                // view's top; a missing view is skipped.
                scrollView.postDelayed(() -> {
                    View target = findViewById(targetId);
                    if (target != null) {
                        scrollView.scrollTo(0, target.getTop());
                    }
                }, 400L);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                com.bumptech.glide.e_2.s("Zenith_HomeOneUI8xActivity", "onActivityResult Exception " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.d("Zenith_HomeOneUI8xActivity", "onActivityResult: SEARCH_RESULT_ACTIVITY_REQUEST_CODE clickId is not present");
        }
        // Auto-connect is considered when the intent asks for it or the user did not disconnect
        // manually; for example, after a manual disconnect with no extra, nothing is done.
        if (intent.getBooleanExtra("HomeActivity.extra.AUTO_CONNECT", false) || !BaseScreen.getBooleanPreference("home_activity.disconnected_by_user", false)) {
            // Launches from Bluetooth settings or the widget never auto-connect, and neither do
            // intents when the last address is already connected.
            if (BaseScreen.getBooleanPreference("preference_launch_from_bluetooth_settings", false) || "WIDGET".equals(BaseScreen.getStringPreference("preference_launch_from", "")) || Application.coreService.isConnected(BaseScreen.getLastBtAddress())) {
                return;
            }
            Log.i("Zenith_HomeOneUI8xActivity", "handleIntent() : AUTO_CONNECT");
            // The connection runnable is posted rather than run inline, so it runs after the
            // current intent handling finishes.
            new Handler().post(new app.dispatch.DispatchRunnable(24, this));
        }
    }

    public final void updateTitle() {
        // The default title gains a "(lost mode)" suffix when SaUtil.isActive() holds, but a
        // non-empty Bluetooth alias replaces the whole title, suffix included.
        String title = getString(Strings.device_name);
        if (SaUtil.isActive()) {
            title = StringUtil.builderOf(title, "(").append(getString(Strings.lost_mode)).append(")").toString();
        }
        try {
            String name = BluetoothUtil.getAlias(BaseScreen.getLastBtAddress());
            if (!TextUtils.isEmpty(name)) {
                title = name;
            }
        } catch (Throwable th) {
            Logger2.logException("setTitle() : Exception : ", "Zenith_HomeOneUI8xActivity", th);
        }
        ((TextView) findViewById(Ids.text_app_name_large)).setText(title);
    }

    /**
     * The lost-device alert shows only when connected, SaUtil.isActive() holds and the per-device flag is
     * set. While the flag stays set, every resume shows it again.
     */
    public final void checkLostDeviceNotice() {
        if (Application.coreService.isConnected() && SaUtil.isActive() && BaseScreen.getBooleanPreferenceFor("fmm_check_notice_lost_device", Application.coreService.getEarBudsInfo().address, false)) {
            // The alert is built once, not cancelable so only OK closes it, and reused on later
            // checks.
            if (lostDeviceDialog == null) {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                String string = getString(Strings.alert_location_earbuds_lost);
                AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
                params.message = string;
                builder.setPositiveButton(Strings.ok, new DialogCancelListener(26));
                params.cancelable = false;
                lostDeviceDialog = builder.create();
            }
            // An alert that is already on screen is not shown a second time.
            if (lostDeviceDialog.isShowing()) {
                return;
            }
            lostDeviceDialog.show();
            return;
        }
        // While SaUtil.isActive() still holds (e.g. after a disconnect), an open alert and the flag are left
        // as they are.
        if (SaUtil.isActive()) {
            return;
        }
        // The alert is dismissed and the flag cleared only when SaUtil.isActive() no longer holds and the
        // alert is actually showing. This is the only place the flag is cleared.
        Dialog dialog = lostDeviceDialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        lostDeviceDialog.dismiss();
        BaseScreen.putPreference("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.getEarBudsInfo().address, false);
    }

    public final void updateTipCard() {
        Log.i("Zenith_HomeOneUI8xActivity", "updateTipCard()");
        // Reads index 0 of cards; a CardTips there is refreshed, otherwise one is inserted at the
        // front when CardTips has tips to show.
        Card cardView = (Card) this.cards.get(0);
        if (cardView instanceof CardTips) {
            cardView.updateUI();
        } else if (CardTips.hasTipCards(this.activity)) {
            this.cardAdapter.add(0, new CardTips(this.activity));
        }
    }

    /**
     * Redraws the whole screen from the core service state: battery rows, device image, every
     * card, the Bluetooth action row and the connect progress.
     */
    public final void updateUI() {
        Log.i("Zenith_HomeOneUI8xActivity", "updateUI()");
        CoreService appState = Application.coreService;
        EarBudsInfo deviceInfo = appState.getEarBudsInfo();
        Log.i("Zenith_HomeOneUI8xActivity", "updateBatteryInfo() :");
        Log.i("Zenith_HomeOneUI8xActivity", " - isConnected = " + appState.isConnected());
        Log.i("Zenith_HomeOneUI8xActivity", " - isExtendedStatusReady = " + appState.isExtendedStatusReady());
        Log.i("Zenith_HomeOneUI8xActivity", " - batteryL = " + deviceInfo.batteryL);
        Log.i("Zenith_HomeOneUI8xActivity", " - batteryR = " + deviceInfo.batteryR);
        Log.i("Zenith_HomeOneUI8xActivity", " - batteryI = " + deviceInfo.batteryMono);
        Log.i("Zenith_HomeOneUI8xActivity", " - batteryCase = " + deviceInfo.batteryCase);
        Log.i("Zenith_HomeOneUI8xActivity", " - isCoupled = " + deviceInfo.coupled);
        Log.i("Zenith_HomeOneUI8xActivity", " - placementL = " + deviceInfo.placementL);
        Log.i("Zenith_HomeOneUI8xActivity", " - placementR = " + deviceInfo.placementR);
        Log.i("Zenith_HomeOneUI8xActivity", " - deviceColor = " + deviceInfo.deviceColor);
        Locale locale = DeviceUtil.getLocale();
        this.caseBatteryIcon.setImageResource(Drawables.ic_battery_case);
        // Real levels are shown only when connected and the extended status is ready; otherwise
        // the dimmed placeholder in the else branch is drawn.
        if (appState.isConnected() && appState.isExtendedStatusReady()) {
            this.batteryInfoLayout.setAlpha(1.0f);
            // A positive mono level uses one combined row labelled left and right, with separate
            // charging icons for each side and the second row hidden.
            if (deviceInfo.batteryMono > 0) {
                this.primaryBatteryLayout.setVisibility(0);
                this.primaryBatteryIcon.setImageResource(Drawables.ic_battery_left_right);
                this.primaryBatteryProgress.setProgress(deviceInfo.batteryMono);
                this.primaryChargingIcon.setVisibility(deviceInfo.chargingLeft ? 0 : 8);
                this.primaryBatteryText.setVisibility(0);
                this.primaryBatteryText.setText(getString(Strings.tips_device_left2) + " · ");
                this.primaryExtendedChargingIcon.setVisibility(deviceInfo.chargingRight ? 0 : 8);
                this.primaryExtendedBatteryText.setVisibility(0);
                this.primaryExtendedBatteryText.setText(getString(Strings.tips_device_right2));
                this.primaryBatteryInfo.setVisibility(0);
                this.primaryBatteryInfo.setText(String.format(locale, "%d%%", Integer.valueOf(deviceInfo.batteryMono)));
                this.secondaryBatteryLayout.setVisibility(8);
                Logger2.appendAndLog(new StringBuilder("updateBatteryInfo() : batteryI = "), deviceInfo.batteryMono, "Zenith_HomeOneUI8xActivity");
            } else {
                int batteryL = deviceInfo.batteryL;
                // With both sides above 0, left goes in the primary row and right in the secondary
                // row; if mono, left and right are all 0 or below, the battery rows keep whatever
                // they showed before.
                if (batteryL > 0 && deviceInfo.batteryR > 0) {
                    this.primaryBatteryLayout.setVisibility(0);
                    this.primaryBatteryIcon.setImageResource(Drawables.ic_battery_left);
                    this.primaryBatteryProgress.setProgress(deviceInfo.batteryL);
                    this.primaryChargingIcon.setVisibility(deviceInfo.chargingLeft ? 0 : 8);
                    this.primaryBatteryText.setVisibility(0);
                    this.primaryBatteryText.setText(getString(Strings.tips_device_left2));
                    this.primaryBatteryInfo.setVisibility(0);
                    this.primaryBatteryInfo.setText(String.format(locale, "%d%%", Integer.valueOf(deviceInfo.batteryL)));
                    this.primaryExtendedChargingIcon.setVisibility(8);
                    this.primaryExtendedBatteryText.setVisibility(8);
                    this.secondaryBatteryProgress.setProgress(deviceInfo.batteryR);
                    this.secondaryBatteryLayout.setVisibility(0);
                    this.secondaryBatteryIcon.setImageResource(Drawables.ic_battery_right);
                    this.secondaryChargingIcon.setVisibility(deviceInfo.chargingRight ? 0 : 8);
                    this.secondaryBatteryText.setVisibility(0);
                    this.secondaryBatteryText.setText(getString(Strings.tips_device_right2));
                    this.secondaryBatteryInfo.setVisibility(0);
                    this.secondaryBatteryInfo.setText(String.format(locale, "%d%%", Integer.valueOf(deviceInfo.batteryR)));
                    Logger2.appendAndLog(new StringBuilder("updateBatteryInfo() : batteryL = ").append(deviceInfo.batteryL).append(", batteryR = "),
                            deviceInfo.batteryR, "Zenith_HomeOneUI8xActivity");
                } else if (batteryL > 0) {
                    this.primaryBatteryLayout.setVisibility(0);
                    this.primaryBatteryIcon.setImageResource(Drawables.ic_battery_left);
                    this.primaryBatteryProgress.setProgress(deviceInfo.batteryL);
                    this.primaryChargingIcon.setVisibility(deviceInfo.chargingLeft ? 0 : 8);
                    this.primaryBatteryText.setVisibility(0);
                    this.primaryBatteryText.setText(getString(Strings.tips_device_left2));
                    this.primaryBatteryInfo.setVisibility(0);
                    this.primaryBatteryInfo.setText(String.format(locale, "%d%%", Integer.valueOf(deviceInfo.batteryL)));
                    this.primaryExtendedChargingIcon.setVisibility(8);
                    this.primaryExtendedBatteryText.setVisibility(8);
                    this.secondaryBatteryLayout.setVisibility(8);
                    Logger2.appendAndLog(new StringBuilder("updateBatteryInfo() : batteryL = "), deviceInfo.batteryL, "Zenith_HomeOneUI8xActivity");
                } else if (deviceInfo.batteryR > 0) {
                    this.primaryBatteryLayout.setVisibility(0);
                    this.primaryBatteryIcon.setImageResource(Drawables.ic_battery_right);
                    this.primaryBatteryProgress.setProgress(deviceInfo.batteryR);
                    this.primaryChargingIcon.setVisibility(deviceInfo.chargingRight ? 0 : 8);
                    this.primaryBatteryText.setVisibility(0);
                    this.primaryBatteryText.setText(getString(Strings.tips_device_right2));
                    this.primaryBatteryInfo.setVisibility(0);
                    this.primaryBatteryInfo.setText(String.format(locale, "%d%%", Integer.valueOf(deviceInfo.batteryR)));
                    this.primaryExtendedChargingIcon.setVisibility(8);
                    this.primaryExtendedBatteryText.setVisibility(8);
                    this.secondaryBatteryLayout.setVisibility(8);
                    Logger2.appendAndLog(new StringBuilder("updateBatteryInfo() : batteryR = "), deviceInfo.batteryR, "Zenith_HomeOneUI8xActivity");
                }
            }
            // The case row shows when either placement is 3 or more; placementL 3 with placementR
            // 1 shows it, while both at 2 hide it.
            if (deviceInfo.placementL < 3 && deviceInfo.placementR < 3) {
                this.caseBatteryLayout.setVisibility(8);
            } else {
                this.caseBatteryLayout.setVisibility(0);
                this.caseBatteryProgress.setProgress(deviceInfo.batteryCase);
                this.caseChargingIcon.setVisibility(deviceInfo.chargingCase ? 0 : 8);
                this.caseBatteryInfo.setVisibility(0);
                this.caseBatteryText.setText(getString(Strings.widget_cradle));
                this.caseBatteryInfo.setText(String.format(locale, "%d%%", Integer.valueOf(deviceInfo.batteryCase)));
                Logger2.appendAndLog(new StringBuilder("updateBatteryInfo() : batteryCase = "), deviceInfo.batteryCase, "Zenith_HomeOneUI8xActivity");
            }
        } else {
            // Disconnected or not ready: all three rows stay visible with progress 0 and no
            // percentages, and the block is dimmed to 0.4 alpha.
            this.primaryBatteryLayout.setVisibility(0);
            this.primaryBatteryIcon.setImageResource(Drawables.ic_battery_left);
            this.primaryBatteryProgress.setProgress(0.0f);
            this.primaryBatteryText.setVisibility(0);
            this.primaryBatteryText.setText(getString(Strings.tips_device_left2));
            this.primaryChargingIcon.setVisibility(8);
            this.primaryExtendedBatteryText.setVisibility(8);
            this.primaryExtendedChargingIcon.setVisibility(8);
            this.primaryBatteryInfo.setVisibility(8);
            this.secondaryBatteryProgress.setProgress(0.0f);
            this.secondaryBatteryLayout.setVisibility(0);
            this.secondaryBatteryIcon.setImageResource(Drawables.ic_battery_right);
            this.secondaryBatteryInfo.setVisibility(8);
            this.secondaryBatteryText.setText(getString(Strings.tips_device_right2));
            this.secondaryChargingIcon.setVisibility(8);
            this.caseBatteryProgress.setProgress(0.0f);
            this.caseBatteryLayout.setVisibility(0);
            this.caseChargingIcon.setVisibility(8);
            this.caseBatteryInfo.setVisibility(8);
            this.caseBatteryText.setText(getString(Strings.widget_cradle));
            this.batteryInfoLayout.setAlpha(0.4f);
        }
        // deviceColor 327 gives the white image, 328 the violet one, and any other value the grey
        // one.
        this.deviceImage.setImageResource(Application.coreService.getEarBudsInfo().deviceColor != 327 ? Application.coreService.getEarBudsInfo().deviceColor != 328 ? Drawables.home_image_grey : Drawables.home_image_violet : Drawables.home_image_white);
        this.disconnectedDeviceImage.setImageResource(Drawables.ic_battery_left_right);
        // Iterates over a copy, so a card whose update changes the cards list does not break the
        // loop.
        for (Object obj : new ArrayList(this.cards)) {
            ((Card) obj).updateUI();
        }
        this.isConnected = Application.coreService.isConnected();
        Log.i("Zenith_HomeOneUI8xActivity", "updateLayoutBTFunction()");
        boolean connected = this.isConnected;
        Log.i("Zenith_HomeOneUI8xActivity", "updateRenameInLayoutBT()");
        // The rename row is enabled and clickable only while connected; its listener is cleared
        // first so a disconnected row does nothing.
        UiUtil.setEnabledWithChildren(findViewById(Ids.layout_rename_in_bt_function), connected);
        this.renameImage.setAlpha(connected ? 1.0f : 0.4f);
        findViewById(Ids.layout_rename_in_bt_function).setOnClickListener(null);
        if (connected) {
            findViewById(Ids.layout_rename_in_bt_function).setOnClickListener(new ActionClickListener(this, 0));
        }
        boolean connectedNow = this.isConnected;
        Log.i("Zenith_HomeOneUI8xActivity", "updateIsConnectInLayoutBT()");
        // The connect row toggles: when connected it shows disconnect and gets listener mode 2,
        // otherwise connect with mode 3.
        this.connectImage.setImageResource(connectedNow ? Drawables.bluetooth_disconnect : Drawables.bluetooth_connect);
        this.connectText.setText(getString(connectedNow ? Strings.disconnect : Strings.connect));
        if (connectedNow) {
            findViewById(Ids.layout_connect_in_bt_function).setOnClickListener(new ActionClickListener(this, 2));
        } else {
            findViewById(Ids.layout_connect_in_bt_function).setOnClickListener(new ActionClickListener(this, 3));
        }
        Log.i("Zenith_HomeOneUI8xActivity", "updateUnpairInLayoutBT()");
        // The unpair row stays clickable whatever the connection state.
        findViewById(Ids.layout_unpair_in_bt_function).setOnClickListener(new ActionClickListener(this, 1));
        // Connected shows the device image; otherwise the disconnected frame and text replace it.
        if (this.isConnected) {
            this.deviceImage.setVisibility(0);
            this.disconnectedImageFrame.setVisibility(8);
            this.disconnectedText.setVisibility(8);
        } else {
            this.deviceImage.setVisibility(8);
            this.disconnectedImageFrame.setVisibility(0);
            this.disconnectedText.setVisibility(0);
        }
        Log.i("Zenith_HomeOneUI8xActivity", "updateDrawerBadge()");
        BaseScreen.getBooleanPreferenceFor("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false);
        Log.i("Zenith_HomeOneUI8xActivity", "updateLayoutButton()");
        // State 2 is the connected case; the connect button replaces the spinner only once the
        // extended status is ready, otherwise the spinner is left as it was.
        if (Application.coreService.getConnectionState() == 2) {
            Log.i("Zenith_HomeOneUI8xActivity", "updateLayoutButton(): State connected");
            if (Application.coreService.isExtendedStatusReady()) {
                Log.i("Zenith_HomeOneUI8xActivity", "updateLayoutButton(): Extended status ready");
                findViewById(Ids.progress_connect).setVisibility(8);
                this.connectText.setVisibility(0);
                this.connectImage.setVisibility(0);
            }
            // appNameText is made visible only when this check fails and the extended status is
            // ready.
            if (com.bumptech.glide.c_2.v()) {
                Log.i("Zenith_HomeOneUI8xActivity", "updateLayoutButton(): Fota update");
            } else if (Application.coreService.isExtendedStatusReady()) {
                Log.i("Zenith_HomeOneUI8xActivity", "updateLayoutButton(): set ViewPager");
                this.appNameText.setVisibility(0);
            }
            return;
        }
        Log.i("Zenith_HomeOneUI8xActivity", "updateLayoutButton(): Disconnect");
        // States 1 and 3 show the spinner in place of the connect button; any other state shows
        // the button.
        if (Application.coreService.getConnectionState() == 1 || Application.coreService.getConnectionState() == 3) {
            Log.i("Zenith_HomeOneUI8xActivity", "updateLayoutButton(): State: " + Application.coreService.getConnectionState());
            findViewById(Ids.progress_connect).setVisibility(0);
            this.connectText.setVisibility(8);
            this.connectImage.setVisibility(8);
            Log.i("Zenith_HomeOneUI8xActivity", "updateAppBarLayout - mAppBarSeslbar loading");
        } else {
            findViewById(Ids.progress_connect).setVisibility(8);
            this.connectText.setVisibility(0);
            this.connectImage.setVisibility(0);
        }
    }

}
