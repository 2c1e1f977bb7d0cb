/*
 * Drives the about screen for the connected earbuds. It covers the device name with a rename
 * dialog, the left, right and case serial numbers, the earbud and case software versions, and
 * links to the legal and battery pages. onCreate binds views, registers a status receiver for
 * several core service broadcasts and a separate receiver for Bluetooth alias changes, and stores
 * the case views in static fields of Analytics. onResume then rebuilds everything through
 * updateUI2, reading the shared EarBudsInfo and the core service's connection state, with cached
 * preferences used when a connected device lacks a value. Renaming goes through showEditDialog,
 * which shares its edit field, button and flags with the activity's listeners through public
 * fields.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import agreement.DialogClickListener;

import util.DeviceSettings;

import ui.ViewUtils;

import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import app.bluetooth.manager.AppUtils;

import app.setupwizard.DialogCancelListener;

import app.task.DispatchRunnable;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;

import core.AppContext;


import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DeviceUtils;

import aboutmenu.listeners.ActivityCharacterFilter;
import aboutmenu.listeners.ActivityLengthFilter;
import aboutmenu.listeners.ActivityTextWatcher;
import aboutmenu.listeners.AboutBroadcastReceiver;
import aboutmenu.listeners.AboutMenuClickListener;
import aboutmenu.listeners.AboutNavigationClickListener;
import aboutmenu.listeners.ByteLengthFilter;
import aboutmenu.listeners.DismissListener;

import dialog.AlertDialogBuilder;

import launcher.AmbientVolumeLauncher;

import compat.ReceiverCompat;

import dialog.AlertDialogHolder;

import analytics.Analytics;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;

public class NordaVioActivity extends BaseActivity {

    public static final int DEFAULT_INDEX;

    public TextView deviceNameText;

    public TextView leftSerialNumber;

    public TextView rightSerialNumber;

    public TextView softwareVersionText;

    public View leftLabel;

    public View rightLabel;

    public View layoutLeftSerialNumber;

    public View layoutRightSerialNumber;

    /**
     * Refreshed from DeviceSettings each time the edit dialog opens.
     */
    public int maxNameLength;

    public boolean nameEdited;

    /**
     * True when the name field holds at least one non-space character. It decides whether the
     * Rename button starts enabled.
     */
    public boolean hasNameText = false;

    public boolean pendingFlag;

    public String previousName = "message";

    public boolean openedFromSearch = false;

    public Button editButton;

    public EditText deviceNameEdit;

    /**
     * Delay in milliseconds before the keyboard task is posted from the dialog. updateEditButton
     * sets it to 400 for a search launch and to 100 otherwise.
     */
    public long dialogDelay = 100L;

    public Button positiveButton;

    public TextView initialValue;

    /**
     * Both length filters receive the maximum length that DeviceSettings reports for the last
     * Bluetooth address at the time this activity instance is built.
     */
    public final ByteLengthFilter primaryNameFilter = new ByteLengthFilter(this, DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).getMaxLength(), 0);

    public final ActivityLengthFilter secondaryNameFilter = new ActivityLengthFilter(this, DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).getMaxLength(), 0);

    public final ActivityCharacterFilter lengthFilter = new ActivityCharacterFilter(this, 0);

    /**
     * statusReceiver handles the core service broadcasts registered in onCreate, and aliasReceiver
     * handles Bluetooth alias changes. Both are removed in onDestroy.
     */
    public final AboutBroadcastReceiver statusReceiver = new AboutBroadcastReceiver(this, 0);

    public final AboutBroadcastReceiver aliasReceiver = new AboutBroadcastReceiver(this, 1);

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Opens the rename dialog. It fills the field with the current name fully selected and stacks
     * a character filter ahead of a byte-based or character-based length filter. It then wires the
     * text watcher and the Cancel, Rename and dismiss listeners and shows the dialog. Finally it
     * posts a keyboard task after dialogDelay, so the task runs after the dialog has been shown.
     */
    public static void showEditDialog(NordaVioActivity activity, View anchor) {
        com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "editDialog");
        
        activity.maxNameLength = DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).getMaxLength();
        // previousName is the text the field starts with, taken from the DeviceSettings entry for
        // the last Bluetooth address.
        activity.previousName = DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).toString();
        
        View dialogView = View.inflate(activity, LayoutRes.edit_text_rename, null);
        boolean isBigPicture = false;
        activity.initialValue = (TextView) dialogView.findViewById(IdRes.text_invalid_reason);
        
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        activity.deviceNameEdit = (EditText) dialogView.findViewById(IdRes.editText_device_name);
        activity.deviceNameEdit.setText(activity.previousName);
        activity.deviceNameEdit.requestFocus();
        activity.deviceNameEdit.selectAll();
        
        InputFilter[] currentFilters = {activity.lengthFilter};
        InputFilter sizeFilter;
        BluetoothDevice btDevice = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
        // The byte-based filter is chosen only when a remote device exists for the last address
        // and AppContext reports it as a byte-length device. If no device is found, the
        // character-based filter is used.
        boolean isGenuine = btDevice != null ? AppContext.isByteLengthDevice(btDevice) : false;
        
        if (isGenuine) {
            sizeFilter = activity.primaryNameFilter;
        } else {
            sizeFilter = activity.secondaryNameFilter;
        }
        
        // Android applies an InputFilter array in order, each filter on the previous one's output.
        // So the character filter runs first and the chosen length filter second.
        InputFilter[] finalFilters = {currentFilters[0], sizeFilter};
        activity.deviceNameEdit.setFilters(finalFilters);
        
        // Private IME options ask the keyboard to turn off prediction and emoticon, image, sticker
        // and GIF input for this field.
        activity.deviceNameEdit.setPrivateImeOptions(
            "inputType=PredictionOff;disableEmoticonInput=true;disableImage=true;disableSticker=true;disableGifKeyboard=true");
        activity.deviceNameEdit.addTextChangedListener(new ActivityTextWatcher(activity, 0));
        // Spaces are stripped before the length test, so a name made only of spaces counts as
        // empty. For example, "  " gives length 0 and Rename starts disabled.
        String currentText = activity.deviceNameEdit.getText().toString().replaceAll(" ", "");
        activity.hasNameText = currentText.length() > 0;
        
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
        dialogBuilder.setTitle(activity.getString(StringRes.about_earbuds_edit_title));
        dialogBuilder.setView(dialogView);
        dialogBuilder.setNegativeButton(activity.getApplicationContext().getString(StringRes.cancel), 
            new DialogCancelListener(6));
        dialogBuilder.setPositiveButton(StringRes.about_earbuds_edit_rename, 
            new DialogClickListener(3, activity));
        dialogBuilder.setOnDismissListener(new DismissListener(0, activity));
        dialogBuilder.setCancelable(true);
        
        AlertDialogHolder alertDialog = dialogBuilder.create();
        // The dialog is anchored to the passed view only when both device checks pass; otherwise
        // it appears in its default position.
        if (DeviceUtils.canAnchorDialog(activity)) {
            if (DeviceUtils.isSemSupported()) {
                alertDialog.semSetAnchor(anchor);
            }
        }
        
        alertDialog.show();
        // Mode 16 is the adjust-resize soft input mode, so the dialog window resizes around the
        // keyboard. It is set after show, once the dialog is displayed.
        alertDialog.getWindow().setSoftInputMode(16);
        
        // -1 selects the positive Rename button. Its initial enabled state comes from hasNameText
        // as computed above.
        activity.positiveButton = alertDialog.getButton(-1);
        activity.positiveButton.setEnabled(activity.hasNameText);
        
        Runnable showKeyboardTask = new DispatchRunnable(10, activity, imm, false);
        activity.deviceNameEdit.postDelayed(showKeyboardTask, activity.dialogDelay);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Records an analytics event for the up action and finishes. Returning true marks the
        // navigation as handled.
        SamsungAnalyticsUtil.sendEvent("1000", "239", null, null);
        finish();
        return true;
    }

    /**
     * location 0 means the left earbud and any other value the right. When connected, the live
     * serial from EarBudsInfo is used, or the cached preference if that is null. When
     * disconnected, only the cached preference is used. With no value from either source, the row
     * and its label are hidden (8, gone); otherwise both are shown (0, visible).
     */
    public final void updateSerialNumber(int location) {
        TextView serialNumberTextView;
        View label;
        View layout;
        String serialNumber = null;
        CoreService manager = Application.coreService;
        EarBudsInfo status = manager.getEarBudsInfo();
        
        if (location == 0) {
            serialNumberTextView = leftSerialNumber;
            label = leftLabel;
            layout = layoutLeftSerialNumber;
            
            if (!manager.isConnected()) {
                // serialNumber is still null here, so null is the default passed to the preference
                // lookup.
                serialNumber = BaseScreen.getQuietStringPreference(
                    "preference_device_info_left.serial_number", serialNumber);
            } else {
                serialNumber = status.serialNumber_left;
                if (serialNumber == null) {
                    serialNumber = BaseScreen.getQuietStringPreference(
                        "preference_device_info_left.serial_number", serialNumber);
                }
            }
        } else {
            serialNumberTextView = rightSerialNumber;
            label = rightLabel;
            layout = layoutRightSerialNumber;
            
            if (!manager.isConnected()) {
                serialNumber = BaseScreen.getQuietStringPreference(
                    "preference_device_info_right.serial_number", serialNumber);
            } else {
                serialNumber = status.serialNumber_right;
                if (serialNumber == null) {
                    serialNumber = BaseScreen.getQuietStringPreference(
                        "preference_device_info_right.serial_number", serialNumber);
                }
            }
        }
        
        int visibleState = 8;
        if (serialNumber != null) {
            serialNumberTextView.setText(serialNumber);
            visibleState = 0;
        }
        
        layout.setVisibility(visibleState);
        label.setVisibility(visibleState);
    }

    /**
     * Resolves the name shown at the top. When DeviceSettings yields the literal text "null", the
     * name stored in the device database is used instead. A non-empty name also sets analytics
     * status 2214 to "a" if it equals the default Bluetooth name for the address, and to "b"
     * otherwise. An empty result falls back to the device_name string.
     */
    public final void updateDeviceName2() {
        String deviceId = BaseScreen.getLastBtAddress();
        String deviceName = DeviceSettings.getInstance(deviceId).toString();
        // No alias available, fall back to the stored name
        if (deviceName.equals("null")) {
            deviceName = Application.uhmDatabase.getDeviceName(deviceId);
        }
        
        if (!TextUtils.isEmpty(deviceName)) {
            String statusValue = "b";
            if (deviceName.equals(BluetoothAddressUtil.getDefaultName(BaseScreen.getLastBtAddress()))) {
                statusValue = "a";
            }
            SamsungAnalyticsUtil.setStatusString("2214", statusValue);
        }
        com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "updateDeviceName() : name = " + deviceName);
        
        String finalName = TextUtils.isEmpty(deviceName) ? getString(StringRes.device_name) : deviceName;
        deviceNameText.setText(finalName);
    }

    /**
     * Finds the edit button again on each call. The button is visible only when renaming is
     * supported and the stored settings are editable; it is then enabled only while connected,
     * with alpha 1.0 when connected and 0.4 when not. Otherwise it is made invisible, which keeps
     * its space in the layout. The click listener is set in both cases.
     */
    public final void updateEditButton() {
        editButton = (Button) findViewById(IdRes.edit_button);
        
        if (DeviceUtils.isRenameSupported() && DeviceSettings.getInstance(BaseScreen.getLastBtAddress()).isEditable()) {
            editButton.setVisibility(0);
            editButton.setEnabled(Application.coreService.isConnected());
            editButton.setAlpha(Application.coreService.isConnected() ? 1.0F : 0.4F);
        } else {
            editButton.setVisibility(4);
        }
        
        editButton.setOnClickListener(new AboutNavigationClickListener(this, 2));
        
        // Opens the rename dialog once when launched from search
        if (!openedFromSearch && AmbientVolumeLauncher.isFromSearch(getIntent())) {
            com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "onResume : Intent is from the search Activity");
            openedFromSearch = true;
            dialogDelay = 400L;
            editButton.performClick();
        } else {
            dialogDelay = 100L;
            com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "onResume : Intent is not from the search Activity");
        }
    }

    /**
     * Refreshes the whole screen from the core service. This covers the edit button, name, both
     * serial numbers, software version, case serial and version, and the enabled state of the
     * legal and battery menus.
     */
    public final void updateUI2() {
        com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "updateUI()");
        updateEditButton();
        updateDeviceName2();
        updateSerialNumber(0);
        updateSerialNumber(1);
        
        String swVersion = Application.coreService.getEarBudsInfo().deviceSWVer;
        if (swVersion == null) {
            swVersion = "";
        }
        // A nonzero dmMode appends ".DM". For example, a null version with dmMode 1 shows the
        // version label followed by " : .DM".
        if (Application.coreService.getEarBudsInfo().dmMode != 0) {
            swVersion = swVersion.concat(".DM");
        }
        
        String versionLabel = Application.instance.getString(StringRes.earbuds_version);
        softwareVersionText.setText(versionLabel + " : " + swVersion);
        
        // The case views come from static Analytics fields assigned in onCreate. A null case
        // serial hides both the case label and the serial row.
        String caseSerial = Application.coreService.getEarBudsInfo().caseSerialNumber; 
        if (caseSerial != null) {
            Analytics.caseSerialNumberText.setText(caseSerial);
        }
        Analytics.caseLabel.setVisibility(caseSerial != null ? 0 : 8);
        Analytics.caseSerialLayout.setVisibility(caseSerial != null ? 0 : 8);
        
        // The case version text is written only when a value exists and is hidden otherwise, so an
        // older value can remain in the hidden view.
        String caseVersion = Application.coreService.getEarBudsInfo().caseSwVersion; 
        if (caseVersion != null) {
            String cradleLabel = Application.instance.getString(StringRes.case_version);
            Analytics.caseVersionText.setText(cradleLabel + " : " + caseVersion);
        }
        Analytics.caseVersionText.setVisibility(caseVersion == null ? 8 : 0);
        
        // The legal and battery entries, together with their children, are enabled only while the
        // core service reports a connection.
        UiUtil.setEnabledWithChildren(findViewById(IdRes.menu_legal_information), Application.coreService.isConnected());
        UiUtil.setEnabledWithChildren(findViewById(IdRes.menu_battery_information), Application.coreService.isConnected());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_about_earbuds);
        
        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        ViewUtils.setupToolbar(toolbar);
        
        deviceNameText = (TextView) findViewById(IdRes.device_name);
        editButton = (Button) findViewById(IdRes.edit_button);
        
        leftSerialNumber = (TextView) findViewById(IdRes.left_serial_number);
        rightSerialNumber = (TextView) findViewById(IdRes.right_serial_number);
        leftLabel = findViewById(IdRes.label_left);
        rightLabel = findViewById(IdRes.label_right);
        layoutLeftSerialNumber = findViewById(IdRes.layout_left_serial_number);
        layoutRightSerialNumber = findViewById(IdRes.layout_right_serial_number);
        
        // The model and product name rows get fixed values rather than values read from the
        // device.
        softwareVersionText = (TextView) findViewById(IdRes.menu_sw_version);
        ((TextView) findViewById(IdRes.text_model_name)).setText("SM-R510");
        ((TextView) findViewById(IdRes.text_product_name)).setText(getString(StringRes.device_name));
        
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER");
        // The status receiver also covers the all-data debug message, case serial numbers, connect
        // and disconnect events, and the FMM config result.
        AppUtils.addActions(statusFilter, "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED",
                "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        statusFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT");
        
        ReceiverCompat.registerReceiver(this, statusReceiver, statusFilter, null, 4);
        
        IntentFilter aliasFilter = new IntentFilter();
        aliasFilter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
        // Alias changes come from the Bluetooth system rather than the core service, so they get
        // their own receiver, registered with a different flag value.
        ReceiverCompat.registerReceiver(this, aliasReceiver, aliasFilter, null, 2);
        
        // The section with software update, reset and contact links is shown only when the version
        // check against 80000 passes; otherwise it is removed from the layout.
        if (DeviceUtils.isVersionAtLeast(80000)) {
            findViewById(IdRes.layout_corner_looking_for).setVisibility(0);
            Log.i("Zenith_NordaVioActivity", "initLockingFor()");
            findViewById(IdRes.text_software_update).setOnClickListener(new AboutMenuClickListener(this, 0));
            findViewById(IdRes.text_reset).setOnClickListener(new AboutMenuClickListener(this, 1));
            findViewById(IdRes.text_contact_us).setOnClickListener(new AboutMenuClickListener(this, 2));
        } else {
            findViewById(IdRes.layout_corner_looking_for).setVisibility(8);
        }
        
        findViewById(IdRes.menu_legal_information).setOnClickListener(new AboutNavigationClickListener(this, 0));
        findViewById(IdRes.menu_battery_information).setOnClickListener(new AboutNavigationClickListener(this, 1));
        
        // Called here so the search-launch check runs during creation. onResume calls it again
        // through updateUI2.
        updateEditButton();
        
        // Case views are looked up from the decor view's root and kept in static Analytics fields
        // read by updateUI2. The case label text is set only once, here.
        View decorView = getWindow().getDecorView();
        View rootView = decorView.getRootView();
        Analytics.caseLabel = (TextView) rootView.findViewById(IdRes.label_cradle);
        String cradleLabel = Application.instance.getString(StringRes.case_version);
        Analytics.caseLabel.setText(cradleLabel + " : ");
        
        Analytics.caseSerialLayout = rootView.findViewById(IdRes.layout_case_serial_number);
        Analytics.caseSerialNumberText = (TextView) rootView.findViewById(IdRes.case_serial_number);
        Analytics.caseVersionText = (TextView) rootView.findViewById(IdRes.case_sw_version);
    }

    @Override
    public final void onDestroy() {
        com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "onDestroy()");
        // Both receivers registered in onCreate are removed before the superclass teardown. Each
        // unregister call throws if its receiver was never registered.
        unregisterReceiver(statusReceiver);
        unregisterReceiver(aliasReceiver);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "onPause()");
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SamsungAnalyticsUtil.sendPage("239");
        updateUI2();
    }

    @Override
    public final void onStop() {
        com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "onStop()");
        super.onStop();
    }
}
