package app.log;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class Logger2 {

    private Logger2() {
    }

    public static String checkAndGetAction(Context context, String contextName, Intent intent, String intentName) {
        requireNonNull(context, contextName);
        requireNonNull(intent, intentName);
        return intent.getAction();
    }

    public static String getCheckedAction(Context context, String contextName, Intent intent, String intentName) {
        return checkAndGetAction(context, contextName, intent, intentName);
    }

    public static String describeArgs(Context context, String contextName, Intent intent, String intentName) {
        return checkAndGetAction(context, contextName, intent, intentName);
    }

    private static void requireNonNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void appendResource(Context context, int resId, StringBuilder sb, String separator) {
        sb.append(context.getString(resId)).append(separator);
    }

    public static void appendText(Context context, int resId, StringBuilder sb, String separator) {
        appendResource(context, resId, sb, separator);
    }

    public static void appendString(Context context, int resId, StringBuilder sb, String separator) {
        appendResource(context, resId, sb, separator);
    }

    public static String appendResourceString(Context context, int resId, StringBuilder sb) {
        return sb.append(context.getString(resId)).toString();
    }

    public static String resolveString(Context context, int resId, StringBuilder sb) {
        return appendResourceString(context, resId, sb);
    }

    public static String getResourceString(Context context, int resId, StringBuilder sb) {
        return appendResourceString(context, resId, sb);
    }

    public static String appendResString(Context context, int resId, StringBuilder sb) {
        return appendResourceString(context, resId, sb);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String autoUpdateStateName(int state) {
        switch (state) {
            case 1:
                return "NEVER";
            case 2:
                return "WIFI_ONLY";
            case 3:
                return "WIFI_AND_MOBILE";
            default:
                return "null";
        }
    }

    public static String toDisplayName(int state) {
        return autoUpdateStateName(state);
    }

    public static String describeStatus(int state) {
        return autoUpdateStateName(state);
    }

    public static String describeAutoStatus(int state) {
        return autoUpdateStateName(state);
    }

    public static String accessoryTypeName(int type) {
        switch (type) {
            case 1:
                return "EARBUDS";
            case 2:
                return "WATCH";
            case 3:
                return "RING";
            default:
                return "null";
        }
    }

    // message, tag, value

    public static void logValue(String msg, String tag, int value) {
        Log.i(tag, msg + value);
    }

    public static void logWithValue(String msg, String tag, int value) {
        Log.i(tag, msg + value);
    }

    public static void logWithValue(String msg, String tag, boolean value) {
        Log.i(tag, msg + value);
    }

    public static void logInt(String msg, String tag, int value) {
        Log.i(tag, msg + value);
    }

    public static void logIntDebug(String msg, String tag, int value) {
        Log.d(tag, msg + value);
    }

    public static void logWithCode(String msg, String tag, int value) {
        Log.i(tag, msg + value);
    }

    public static void logWithOffset(String msg, String tag, int value) {
        Log.d(tag, msg + value);
    }

    public static void logWithProfile(String msg, String tag, int value) {
        Log.i(tag, msg + value);
    }

    public static void logWithTagValue(String msg, String tag, int value) {
        Log.d(tag, msg + value);
    }

    public static void debug(String msg, String tag, int value) {
        Log.d(tag, msg + value);
    }

    public static void logBoolean(String msg, String tag, boolean value) {
        Log.i(tag, msg + value);
    }

    public static void logState(String msg, String tag, boolean value) {
        Log.i(tag, msg + value);
    }

    public static void logCheckState(String msg, String tag, boolean value) {
        Log.i(tag, msg + value);
    }

    public static void logFlag(String msg, String tag, boolean value) {
        Log.i(tag, msg + value);
    }

    public static void logWithFlag(String msg, String tag, boolean value) {
        Log.i(tag, msg + value);
    }

    // message, value, tag

    public static void logValue(String msg, Object value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void logWithValue(String msg, Object value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void logInfo(String msg, Object value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void logString(String msg, String value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void logConcat(String msg, String value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void printConcat(String msg, String value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void logMessage(String msg, String value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void logWithTag(String msg, String value, String tag) {
        Log.d(tag, msg + value);
    }

    public static void printWithTag(String msg, String value, String tag) {
        Log.e(tag, msg + value);
    }

    public static void logVerbose(String msg, String value, String tag) {
        Log.v(tag, msg + value);
    }

    public static void logDebugParts(String msg, String value, String tag) {
        Log.d(tag, msg + value);
    }

    public static void debug(String msg, String value, String tag) {
        Log.d(tag, msg + value);
    }

    // builder, value, tag

    public static void logWithValue(StringBuilder sb, int value, String tag) {
        Log.i(tag, sb.append(value).toString());
    }

    public static void logAppendInt(StringBuilder sb, int value, String tag) {
        Log.i(tag, sb.append(value).toString());
    }

    public static void logCount(StringBuilder sb, int value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void logDebugValue(StringBuilder sb, int value, String tag) {
        Log.d(tag, sb.append(value).toString());
    }

    public static void appendAndLog(StringBuilder sb, int value, String tag) {
        Log.i(tag, sb.append(value).toString());
    }

    // errors

    public static void logException(String msg, String tag, Throwable th) {
        Log.e(tag, msg + th);
    }

    public static void logException(Throwable th, String msg, String tag) {
        Log.e(tag, msg + th);
    }

    public static void logThrowable(String msg, String tag, Throwable th) {
        Log.e(tag, msg + th);
    }

    public static void logError(String msg, String tag, Throwable th) {
        Log.e(tag, msg + th);
    }

    public static void logError(Throwable th, String msg, String tag) {
        Log.e(tag, msg + th);
    }

    public static void error(String msg, String tag, Throwable th) {
        Log.e(tag, msg + th);
    }

    public static void error(Throwable th, String msg, String tag) {
        Log.e(tag, msg + th);
    }
}
