package com.samsung.accessory.hearablemgr.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import app.core.service.LogDirectoryProvider;
import java.io.File;
import java.io.FileNotFoundException;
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

    // The one log manager of the process; AppUtils.getLogManagerInstance() makes it.
    public static BudsLogManager instance;

    public volatile String deviceAddress;
    public volatile boolean terminated;
    public LogWriter logWriter;
    public final MultiEventReceiver receiver = new MultiEventReceiver(5, this);
    // Takes each log line on the log thread: what is its category, obj its text or bytes.
    public final Handler workerHandler;

    public BudsLogManager(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        workerHandler = new Handler(thread.getLooper(), msg -> {
            write(msg.what, msg.obj);
            return true;
        });
        start();
    }

    public boolean isRunning() {
        return logWriter != null;
    }

    // Opens the log file in the app's log directory (at creation, and again from a dump if that failed).
    public synchronized void start() {
        if (logWriter != null) {
            return;
        }
        try {
            logWriter = new LogWriter(new File((String) LogDirectoryProvider.logDir.invoke(), PREFIX + ".log"));
        } catch (FileNotFoundException e) {
            Log.e(TAG, "start() : " + e);
        }
    }

    private void write(int category, Object value) {
        String text = value instanceof byte[] ? java.util.Arrays.toString((byte[]) value) : String.valueOf(value);
        if (logWriter != null) {
            logWriter.println(category + " " + text);
            logWriter.flush();
        }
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

    // Copies the log file on the log thread into the app's external files folder, where it can be taken off the phone.
    public void copyLogs() {
        workerHandler.post(() -> {
            File source = new File((String) LogDirectoryProvider.logDir.invoke(), PREFIX + ".log");
            File target = new File(com.samsung.accessory.hearablemgr.Application.instance.getExternalFilesDir(null), PREFIX + ".log");
            try {
                java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException e) {
                Log.e(TAG, "copyLogs() : " + e);
            }
        });
    }

    public void dumpLogs() {
        Log.i(TAG, "dumpLogs() : device=" + BluetoothAddressUtil.maskAddress(deviceAddress) + ", terminated=" + terminated);
    }
}
