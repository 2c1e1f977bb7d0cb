/*
 * Static helpers that check for null arguments, append string resources to a builder, name the
 * auto update and accessory type codes, and log through android.util.Log. The log helpers differ
 * only in argument order and level: each one concatenates the message with the value or throwable
 * and logs it at info or error level under the given tag.
 */
package app.log;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class Logger2 {

    private Logger2() {
    }

    /**
     * Checks context before intent, so when both are null the exception names the context
     * parameter.
     */
    public static String checkAndGetAction(Context context, String contextName, Intent intent, String intentName) {
        requireNonNull(context, contextName);
        requireNonNull(intent, intentName);
        return intent.getAction();
    }

    /**
     * The exception message quotes the parameter name passed by the caller.
     */
    private static void requireNonNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void appendResource(Context context, int resId, StringBuilder sb, String separator) {
        sb.append(context.getString(resId)).append(separator);
    }

    /**
     * Appends to the caller's builder, so the returned string also holds whatever the builder held
     * before.
     */
    public static String appendResourceString(Context context, int resId, StringBuilder sb) {
        return sb.append(context.getString(resId)).toString();
    }

    /**
     * Codes outside 1 to 3 give the text "null", not a null reference; for example, 0 gives "null"
     * and 2 gives "WIFI_ONLY".
     */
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

    /**
     * Works the same way: 3 gives "RING", and any other unknown code gives the text "null".
     */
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

    public static void logValue(String msg, String tag, Object value) {
        Log.i(tag, msg + value);
    }

    // message, value, tag

    public static void logInfo(String msg, Object value, String tag) {
        Log.i(tag, msg + value);
    }

    public static void logError(String msg, Object value, String tag) {
        Log.e(tag, msg + value);
    }

    // builder, value, tag

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Log.i(tag, sb.append(value).toString());
    }

    // errors

    public static void logException(String msg, String tag, Throwable th) {
        // The throwable becomes text through string concatenation, so no stack trace is logged.
        Log.e(tag, msg + th);
    }

    public static void logException(Throwable th, String msg, String tag) {
        Log.e(tag, msg + th);
    }
}
