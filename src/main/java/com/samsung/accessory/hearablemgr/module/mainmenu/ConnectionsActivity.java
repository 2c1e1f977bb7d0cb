/*
 * Connections settings screen. Call and audio switches mirror per-device priorities fetched from a
 * content provider with semGetPriority and the last Bluetooth address, and a priority of exactly
 * 100 means on. The seamless connection setting from EarBudsInfo shows or hides the auto switch
 * row. onCreate registers priorityObserver on the provider and stateListener, and attaches switch
 * listeners only if the provider answers. Each onResume rebuilds the view state through
 * updateConnectionState, and requestConnectToDevice chooses between asking to enable Bluetooth,
 * starting a connection or reconnecting profile proxies. onDestroy undoes both registrations.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.fota.ui.DialogCancelListener;

import app.core.service.ModuleReceiver;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import observer.PriorityObserver;

import app.prefs.BaseScreen;
import app.device.address.RegistryEntry;

import ui.ViewUtils;

import base.BaseActivity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.ui.click.ConfirmDialogListener;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import alert.AlertDialogBuilderParams;
import dialog.AlertDialogHolder;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import java.util.ArrayList;
import java.util.Iterator;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import dialog.AlertDialogBuilder;


import app.ui.handlers.ClickListener;

import listeners.ConnectionClickListener;
import listeners.ConnectionCheckedListener;
import app.fota.ui.DialogDismissListener;

import launcher.AmbientVolumeLauncher;

import connect.ConnectTask;

import app.adapter.DispatchAdapter;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;

public class ConnectionsActivity extends BaseActivity {

    /**
     * Checked only while connected and the provider's headset priority is 100; its listener is
     * detached while that state is written.
     */
    public SwitchCompat callsSwitch;
    public ConnectTask helper;
    public boolean isConnecting;
    public EarBudsInfo settings;
    /**
     * Holds the dialog built by resetDialog.
     */
    public AlertDialogHolder currentDialog;
    /**
     * Cancelled and set to null in onPause when it is showing.
     */
    public ProgressDialog progressDialog;
    /**
     * Lets the search-launched delayed task be posted once per activity instance; onCreate sets it
     * false.
     */
    public boolean searchRequested = false;
    public final Handler handler = new Handler();
    /**
     * Queried through ContentResolver.call and observed, descendants included, by
     * priorityObserver.
     */
    public final Uri providerUri = Uri.parse("content://com.samsung.accessory.budsunitemgr.contentprovider.BluetoothSupportProvider");
    /**
     * Runs on a main-looper handler; registered in onCreate and unregistered in onDestroy.
     */
    public final PriorityObserver priorityObserver = new PriorityObserver(this, new Handler(Looper.getMainLooper()), 5);
    public final ModuleReceiver stateListener = new ModuleReceiver(7, this);
    public SwitchCompat audioSwitch;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final boolean onSupportNavigateUp() {
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * With Bluetooth off, the user is asked first and the OK handler receives the device. With
     * Bluetooth on, the connection starts at once, or, while the Bluetooth manager is not ready,
     * only its profile proxies are reconnected.
     */
    public final void requestConnectToDevice() {
        // The device comes from the last stored address and may be null. Only the ready branch
        // tests for null; the dialog branch hands the device to the OK listener as it is.
        BluetoothDevice bluetoothDevice = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
        if (!BluetoothAddressUtil.isBluetoothEnabled()) {
            // Ask the user to turn Bluetooth on before connecting
            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
            alertDialogBuilder.setMessage(StringRes.turn_on_bluetooth_q);
            alertDialogBuilder.setPositiveButton(android.R.string.ok, new ConfirmDialogListener(this, 2, bluetoothDevice));
            alertDialogBuilder.setNegativeButton(android.R.string.cancel, new app.setupwizard.DialogCancelListener(29));
            alertDialogBuilder.show();
        } else if (Application.bluetoothManager.isReady()) {
            // As after the dialog's OK, no device or -1 from connectAllProfiles uses connectToDevice.
            if (bluetoothDevice == null || new DispatchAdapter(bluetoothDevice).connectAllProfiles() == -1) {
                Application.coreService.connectToDevice();
            }
        } else {
            Log.e("Zenith_ConnectionsActivity", "requestConnectToDevice() : BluetoothManager is NOT ready");
            // No connection is attempted in this call; only the profile proxies are requested.
            Application.bluetoothManager.connectProfileProxies();
        }
    }

    /**
     * Rebuilds the screen from current state in three steps: the seamless text and auto switch
     * rows, then the two priority switches, then the connection-dependent corners.
     */
    public final void updateConnectionState() {
        TextView textView = (TextView) findViewById(IdRes.seamless_desc);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so turning seamless off also removes
        // the divider from the layout.
        if (this.settings.seamlessConnection) {
            textView.setText(StringRes.connections_on);
            findViewById(IdRes.divider_autoswitch).setVisibility(0);
            findViewById(IdRes.layout_autoswitch).setVisibility(0);
        } else {
            textView.setText(StringRes.connections_off);
            findViewById(IdRes.divider_autoswitch).setVisibility(8);
            findViewById(IdRes.layout_autoswitch).setVisibility(8);
        }
        // Alpha for the seamless and auto switch corner when disconnected; the other dimmed views
        // use the literal 0.4.
        float dimmedAlpha = 0.4f;
        try {
            Bundle priority = getContentResolver().call(this.providerUri, "semGetPriority", BaseScreen.getLastBtAddress(), new Bundle());
            // A null Bundle is turned into an exception so it takes the same fallback path as a
            // failing provider call.
            if (priority == null) {
                throw new Exception("content provider null");
            }
            // Detach the listeners so setting the state does not trigger them
            this.callsSwitch.setOnCheckedChangeListener(null);
            this.audioSwitch.setOnCheckedChangeListener(null);
            // Example: connected with semGetPriorityHeadset 100 and semGetPriorityA2dp 0, calls is
            // checked and audio cleared. When disconnected, both are cleared whatever the provider
            // returns.
            if (Application.coreService.isConnected()) {
                this.callsSwitch.setChecked(priority.getInt("semGetPriorityHeadset") == 100);
                this.audioSwitch.setChecked(priority.getInt("semGetPriorityA2dp") == 100);
            } else {
                this.callsSwitch.setChecked(false);
                this.audioSwitch.setChecked(false);
            }
            // Listeners go back on with the same arguments as in onCreate, after the states are
            // written.
            this.callsSwitch.setOnCheckedChangeListener(new ConnectionCheckedListener(this, 1));
            findViewById(IdRes.layout_calls).setOnClickListener(new ConnectionClickListener(this, 4));
            this.audioSwitch.setOnCheckedChangeListener(new ConnectionCheckedListener(this, 0));
            findViewById(IdRes.layout_audio).setOnClickListener(new ConnectionClickListener(this, 1));
        } catch (Exception e) {
            e_2.s("Zenith_ConnectionsActivity", "Error: " + e);
            this.callsSwitch.setChecked(false);
            this.audioSwitch.setChecked(false);
            ViewUtils.setVisible(findViewById(IdRes.layout_calls), false);
            findViewById(IdRes.layout_calls).setAlpha(0.4f);
            ViewUtils.setVisible(findViewById(IdRes.layout_audio), false);
            findViewById(IdRes.layout_audio).setAlpha(0.4f);
        }
        // The reset corner and the seamless/auto switch corner follow isConnected: full alpha and
        // visible when connected, otherwise not visible at 0.4.
        ViewUtils.setVisible(findViewById(IdRes.layout_corner_reset), Application.coreService.isConnected());
        findViewById(IdRes.layout_corner_reset).setAlpha(Application.coreService.isConnected() ? 1.0f : 0.4f);
        ViewUtils.setVisible(findViewById(IdRes.layout_corner_seamless_and_autoswitch), Application.coreService.isConnected());
        findViewById(IdRes.layout_corner_seamless_and_autoswitch).setAlpha(Application.coreService.isConnected() ? 1.0f : dimmedAlpha);
    }

    /**
     * Title and message go straight into the builder's params, and the message string is formatted
     * with the number 15.
     */
    public void batteryLowDialog(View view) {
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
        AlertDialogBuilderParams alertDialogBuilderParams = (AlertDialogBuilderParams) alertBuilder.params;
        alertDialogBuilderParams.title = Application.instance.getString(StringRes.battery_low_dialog_title);
        alertDialogBuilderParams.message = Application.instance.getString(StringRes.battery_low_dialog_message, 15);
        alertBuilder.setPositiveButton(Application.instance.getString(StringRes.ok), new DialogDismissListener(0));
        alertBuilder.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_ConnectionsActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_connections);
        this.settings = Application.coreService.getEarBudsInfo();
        this.callsSwitch = findViewById(IdRes.switch_calls);
        this.audioSwitch = findViewById(IdRes.switch_audio);
        setToolbar((Toolbar) findViewById(IdRes.toolbar));
        // The observer is registered before the first provider call and without condition,
        // matching the unconditional unregister in onDestroy.
        getContentResolver().registerContentObserver(this.providerUri, true, this.priorityObserver);
        try {
            // This probe only decides whether listeners are attached; the switch states are
            // written later by updateConnectionState in onResume.
            if (getContentResolver().call(this.providerUri, "semGetPriority", BaseScreen.getLastBtAddress(), new Bundle()) != null) {
                this.callsSwitch.setOnCheckedChangeListener(new ConnectionCheckedListener(this, 1));
                findViewById(IdRes.layout_calls).setOnClickListener(new ConnectionClickListener(this, 4));
                this.audioSwitch.setOnCheckedChangeListener(new ConnectionCheckedListener(this, 0));
                findViewById(IdRes.layout_audio).setOnClickListener(new ConnectionClickListener(this, 1));
            } else {
                throw new Exception("content provider null");
            }
        } catch (Exception e) {
            e_2.s("Zenith_ConnectionsActivity", "Error: " + e);
            this.callsSwitch.setChecked(false);
            this.audioSwitch.setChecked(false);
            ViewUtils.setVisible(findViewById(IdRes.layout_calls), false);
            findViewById(IdRes.layout_calls).setAlpha(0.4f);
            ViewUtils.setVisible(findViewById(IdRes.layout_audio), false);
            findViewById(IdRes.layout_audio).setAlpha(0.4f);
        }
        // These three rows get listeners whether or not the provider answered.
        findViewById(IdRes.layout_seamless).setOnClickListener(new ConnectionClickListener(this, 5));
        findViewById(IdRes.layout_autoswitch).setOnClickListener(new ConnectionClickListener(this, 3));
        findViewById(IdRes.layout_reset).setOnClickListener(new ConnectionClickListener(this, 0));
        BroadcastReceiverUtil.register(this, this.stateListener, 2);
        this.searchRequested = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BroadcastReceiverUtil.unregister(this, this.stateListener);
        getContentResolver().unregisterContentObserver(this.priorityObserver);
    }

    @Override
    public final void onPause() {
        // A showing progress dialog is cancelled and dropped before pausing; one that is not
        // showing stays referenced.
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.cancel();
            this.progressDialog = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The view is rebuilt on every resume, before the search check.
        updateConnectionState();
        // Returns early both when the task was already posted and when the intent did not come
        // from search; the same log line covers both cases.
        if (this.searchRequested || !AmbientVolumeLauncher.isFromSearch(getIntent())) {
            e_2.s("Zenith_ConnectionsActivity", "onResume : Intent is not from the search Activity");
            return;
        }
        // The flag is set before posting, so a later resume of this instance does not post again;
        // the task runs after 1000 ms.
        this.searchRequested = true;
        new Handler().postDelayed(new androidx.fragment.app.n_2(16, this), 1000L);
    }

    public void resetDialog(View view) {
        View inflate = View.inflate(this, LayoutRes.reset_dialog, null);
        // The cancel button gets a ConnectionClickListener with argument 2, and the reset button
        // gets a ClickListener that also carries the view passed in.
        Button button = (Button) inflate.findViewById(IdRes.button_cancel);
        Button button2 = (Button) inflate.findViewById(IdRes.button_reset);
        button.setOnClickListener(new ConnectionClickListener(this, 2));
        button2.setOnClickListener(new ClickListener(this, 7, view));
        AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
        AlertDialogBuilderParams alertDialogBuilderParams = (AlertDialogBuilderParams) alertBuilder.params;
        alertDialogBuilderParams.onCancelListener = new DialogCancelListener(0);
        alertDialogBuilderParams.cancelable = false;
        alertDialogBuilderParams.view = inflate;
        // The built dialog is stored in currentDialog before it is shown.
        this.currentDialog = alertBuilder.create();
        this.currentDialog.show();
    }

    /**
     * Linear scan of the devices in uhmDatabase for the first entry whose flags equal id. An empty
     * list or no match returns null, and with duplicates the earliest entry wins.
     */
    public static RegistryEntry findDeviceEntry(ConnectionsActivity connectionsActivity, int id) {
        // A null activity throws NullPointerException here.
        connectionsActivity.getClass();
        ArrayList devices = Application.uhmDatabase.getDevices();
        if (!devices.isEmpty()) {
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                RegistryEntry device = (RegistryEntry) it.next();
                if (device.flags.intValue() == id) {
                    return device;
                }
            }
            return null;
        }
        return null;
    }
}
