package app.app.util;

import android.content.Context;
import android.content.Intent;

import app.log.Logger2;

/**
 * The receivers' log helpers: the checked action of a received intent, and log lines with a value.
 */
public final class DeviceUtil {

    public static String getIntentDescription(Context context, String contextName, Intent intent, String intentName) {
        return Logger2.checkAndGetAction(context, contextName, intent, intentName);
    }

    public static void logConcat(String message, String value, String tag) {
        Logger2.logInfo(message, value, tag);
    }

    public static void logIntValue(String message, String tag, int value) {
        Logger2.logValue(message, tag, value);
    }
}
