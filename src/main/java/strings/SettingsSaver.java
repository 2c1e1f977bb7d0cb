package strings;

import android.content.SharedPreferences;

import com.samsung.accessory.hearablemgr.Application;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import db.SqlProgram;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import zenith.widget.WidgetUtil;

/**
 * Puts settings where they take effect: the spatial audio choice to the earbuds, query arguments
 * into a statement, and reads the expiry of a downloaded update.
 */
public final class SettingsSaver {

    // The spatial audio and head tracking choice the screen set, sent to the earbuds.
    public static void save(EarBudsInfo settings) {
        WidgetUtil.sendSpatialAudioSettings(settings, settings.spatialAudio, settings.spatialAudioHeadTracking);
    }

    public static void saveSettings(EarBudsInfo settings) {
        WidgetUtil.sendSpatialAudioSettings(settings, settings.spatialAudio, null);
    }

    // Binds each argument at its 1-based position, by its type.
    public static void bind(SqlProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof String) {
                program.bindString(index, (String) arg);
            } else if (arg instanceof Boolean) {
                program.bindLong(index, ((Boolean) arg) ? 1L : 0L);
            } else {
                throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index
                        + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
            }
        }
    }

    // The update agent keeps the expiry of the downloaded package as yyyyMMddHHmmss.
    public static long getDownloadExpirationTime() throws ParseException {
        SharedPreferences prefs = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
        String value = prefs.getString("FOTAPROVIDER_DOWNLOAD_EXPIRATION_TIME", "");
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(value).getTime();
    }
}
