/*
 * Logging helpers whose tag comes from the calling class. Method traces from d are gated by a
 * cached diagnostic-consent preference, while e and logException always log. The class also has a
 * setup-done check for the last device, and a table-driven CRC-16 with small byte formatters.
 */
package app.bluetooth.helper;

import android.util.Log;

import app.prefs.BaseScreen;

public final class DebugLog {
    private static final String TAG = "Zenith_DebugLog";

    /**
     * Null until the first trace check loads it; refresh re-reads the preference after the user
     * changes consent.
     */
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

    private static String callerTag() {
        // trace[0] is this method, trace[1] the DebugLog method that called it, and trace[2] the
        // app code being logged. Shallower stacks fall back to TAG.
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) {
            return TAG;
        }
        String className = trace[2].getClassName();
        // Only the simple name is kept: "a.b.FooActivity" gives "Zenith_FooActivity".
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

    /**
     * Not gated by consent, unlike d.
     */
    public static void e(String msg) {
        Log.e(callerTag(), msg);
    }

    public static void logException(Throwable th) {
        Log.e(callerTag(), "Exception : " + th, th);
    }

    /**
     * True once the setup wizard finished for the last launched device.
     */
    public static boolean isDeviceConnected() {
        return BaseScreen.getBooleanPreferenceFor("preference_setup_wizard.done", BaseScreen.getLastBtAddress(), false);
    }

    public static int crc16(int length, byte[] data) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            // Processes data most significant bit first, one byte per table lookup, starting from
            // 0. Only the first length bytes are used, so length must not exceed data.length.
            crc = ((crc << 8) & 0xff00) ^ CRC16_TABLE[((crc >> 8) ^ data[i]) & 0xff];
        }
        return crc & 0xffff;
    }

    public static byte highNibble(byte value) {
        // Masks before shifting so a negative byte gives 0 to 15: 0xA5 gives 0x0A.
        return (byte) ((value & 0xf0) >> 4);
    }

    public static String formatByte(byte value) {
        // The mask prints -1 as "0xFF" rather than a sign-extended value.
        return String.format("0x%02X", value & 0xff);
    }

    /**
     * The static block below fills the table when the class is first loaded, before any crc16
     * call.
     */
    private static final int[] CRC16_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // Each entry is the CRC of one byte placed in the high half of a 16-bit register,
            // shifted through eight steps with polynomial 0x1021.
            int crc = i << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            CRC16_TABLE[i] = crc & 0xffff;
        }
    }
}
