package app.bluetooth.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;

import app.log.Logger2;
import app.prefs.BaseScreen;

public final class DebugLog {
    private static final String TAG = "Zenith_DebugLog";

    private static Boolean sTraceEnabled;

    private DebugLog() {
    }

    /**
     * Method traces are written only while the user agrees to send diagnostic data.
     */
    private static synchronized boolean isTraceEnabled() {
        if (sTraceEnabled == null) {
            refresh();
        }
        return sTraceEnabled;
    }

    public static synchronized void refresh() {
        sTraceEnabled = BaseScreen.getBooleanPreference("preference_setup_wizard.report_diagnostic_info", false);
    }

    public static void reset() {
        refresh();
    }

    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return TAG;
        }
        String className = trace[2].getClassName();
        return "Zenith_" + className.substring(className.lastIndexOf('.') + 1);
    }

    private static String callerMethod() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        return trace.length < 3 ? "" : trace[2].getMethodName() + "()";
    }

    public static void d() {
        if (isTraceEnabled()) {
            Log.d(callerTag(), callerMethod());
        }
    }

    public static void trace() {
        if (isTraceEnabled()) {
            Log.d(callerTag(), callerMethod());
        }
    }

    public static void logMethod() {
        if (isTraceEnabled()) {
            Log.d(callerTag(), callerMethod());
        }
    }

    public static void e(String msg) {
        Log.e(callerTag(), msg);
    }

    public static void log(String msg) {
        Log.d(callerTag(), msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInt(String msg, String tag, int value) {
        Log.i(tag, msg + value);
    }

    public static void logValue(String msg, String tag, int value) {
        Log.i(tag, msg + value);
    }

    public static void logString(String msg, String value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void logThrowable(String msg, String tag, Throwable th) {
        Log.e(tag, msg + th);
    }

    public static void logException(Throwable th) {
        Log.e(callerTag(), "Exception : " + th, th);
    }

    public static void logError(Throwable th) {
        Log.e(callerTag(), "Error : " + th, th);
    }

    public static void recordFailure(Throwable th) {
        Log.w(callerTag(), "Failure : " + th);
    }

    public static void appendString(Context context, int resId, StringBuilder sb, String separator) {
        Logger2.appendResource(context, resId, sb, separator);
    }

    public static String buildString(Context context, int resId, StringBuilder sb) {
        return Logger2.appendResourceString(context, resId, sb);
    }

    /**
     * True once the setup wizard finished for the last launched device.
     */
    public static boolean isDeviceConnected() {
        return BaseScreen.getBooleanPreferenceFor("preference_setup_wizard.done", BaseScreen.getLastBtAddress(), false);
    }

    public static boolean isDebugMode() {
        return isDeviceConnected();
    }

    public static boolean isFeatureEnabled() {
        return isDeviceConnected();
    }

    public static boolean isEnabled() {
        return isDeviceConnected();
    }

    public static void sendBroadcast(Context context, Intent intent) {
        SendBroadcastUtil.sendBroadcastInternal(context, intent);
    }

    public static void sendBroadcastSafely(Context context, Intent intent) {
        try {
            sendBroadcast(context, intent);
        } catch (Exception e) {
            Log.e(TAG, "sendBroadcastSafely() : " + e);
        }
    }

    public static void sendLocalBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Registers a receiver with the actions it names itself; flags as for Context.registerReceiver.
     */
    public static void register(Context context, BroadcastReceiverUtil.Receiver receiver, int flags) {
        IntentFilter filter = new IntentFilter();
        receiver.setIntentFilter(filter);
        context.registerReceiver(receiver, filter, flags);
    }

    public static void registerReceiver(Context context, BroadcastReceiverUtil.Receiver receiver, int flags) {
        register(context, receiver, flags);
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "unregister() : not registered : " + receiver);
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        unregister(context, receiver);
    }

    public static WorkerHandler createWorker(String name) {
        return WorkerHandler.createWorkerHandler(name);
    }

    public static int crc16(int length, byte[] data) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc = ((crc << 8) & 0xff00) ^ CRC16_TABLE[((crc >> 8) ^ data[i]) & 0xff];
        }
        return crc & 0xffff;
    }

    public static byte highNibble(byte value) {
        return (byte) ((value & 0xf0) >> 4);
    }

    public static byte getHighNibble(byte value) {
        return highNibble(value);
    }

    public static byte upperNibble(byte value) {
        return highNibble(value);
    }

    public static String formatByte(byte value) {
        return String.format("0x%02X", value & 0xff);
    }

    private static final int[] CRC16_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            CRC16_TABLE[i] = crc & 0xffff;
        }
    }
}
