package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.manager.AppUtils;
import app.broadcast.MultiEventReceiver;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.util.Util;
import util.LogWriter;

/**
 * The earbud log of the core service: each line goes to the log worker under its category, and the
 * Bluetooth link's profile and bond changes are kept for the diagnostics screens and the system dump.
 */
public class BudsLogManager {

    public static void sendLog(int category, String text) {
        AppUtils.sendLogMessage(category, text);
    }

    public static final String TAG = "Zenith_BudsLogManager";
    public static final String PREFIX = "BudsLog";

    public volatile String deviceAddress;
    public volatile boolean terminated;
    public LogWriter logWriter;
    public final MultiEventReceiver receiver = new MultiEventReceiver(5, this);

    public BudsLogManager(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static String describeStateChange(BudsLogManager manager, int previousState, int state) {
        return BluetoothAddressUtil.maskAddress(manager.deviceAddress) + " : "
                + BluetoothAddressUtil.stateName(previousState) + " -> " + BluetoothAddressUtil.stateName(state);
    }

    /**
     * Only the maker's phones collect earbud logs.
     */
    public static boolean isSupported() {
        return Util.isSamsungDevice();
    }

    /**
     * Logs are kept only while the user agrees to share diagnostic data.
     */
    public static boolean isEnabled() {
        return isSupported() && BaseScreen.getBooleanPreference("preference_setup_wizard.report_diagnostic_info", false);
    }

    public void dumpLogs() {
        Log.i(TAG, "dumpLogs() : device=" + BluetoothAddressUtil.maskAddress(deviceAddress) + ", terminated=" + terminated);
    }
}
