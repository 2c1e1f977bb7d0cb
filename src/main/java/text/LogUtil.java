/*
 * Static helpers that build log text and write a result to the app log; the class keeps no state
 * and cannot be instantiated.
 */
package text;

import android.net.ConnectivityManager;

import logging.AppLog;

public final class LogUtil {

    private LogUtil() {
    }

    public static void logResult(Object result) {
        AppLog.info("result : " + result);
    }

    // text building

    public static StringBuilder builderOf(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * The value goes between the two strings, so ("a=", ";", 5) gives "a=5;".
     */
    public static StringBuilder buildMessage(String first, String second, int value) {
        return new StringBuilder(first).append(value).append(second);
    }

    public static StringBuilder buildMessage(String s1, int v1, String s2, int v2, String s3) {
        return new StringBuilder(s1).append(v1).append(s2).append(v2).append(s3);
    }

    /**
     * The prefix comes first despite the argument order, so concat(3, "n=") gives "n=3".
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String getNetworkName(int networkType) {
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            // Other types keep their number, so 9 gives "UNKNOWN(9)".
            default:
                return "UNKNOWN(" + networkType + ")";
        }
    }
}
