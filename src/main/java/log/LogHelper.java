package log;

import android.util.Log;

public final class LogHelper {

    private LogHelper() {
    }

    public static void logException(String msg, String tag, Throwable th) {
        Log.e(tag, msg + th);
    }

    public static void logValue(String msg, String tag, boolean value) {
        Log.i(tag, msg + value);
    }

    public static void logFlag(String msg, boolean value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Log.i(tag, sb.append(value).toString());
    }

    public static void write(Object owner, String separator, String message, String tag) {
        Log.w(tag, message);
    }
}
