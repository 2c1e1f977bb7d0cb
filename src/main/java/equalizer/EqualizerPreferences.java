package equalizer;

import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;

import java.util.Map;
import java.util.TreeMap;

import app.prefs.BaseScreen;

/**
 * The equalizer preset: its name, and a new choice sent to the earbuds and kept for the device.
 * Also small helpers of the log and layout code that use it.
 */
public final class EqualizerPreferences {

    private static final String PREFERENCE_EQUALIZER_TYPE = "preference_equalizer.equalizer_type";

    public static void setEqualizerType(int type) {
        EqualizerActivity.sendSppMessageOption(type);
        BaseScreen.putIntegerPreference(PREFERENCE_EQUALIZER_TYPE, type);
    }

    public static String getPresetName(int preset) {
        return EqualizerActivity.indexToEqualizer(preset);
    }

    // Width in the high 32 bits, height in the low ones.
    public static long sizeOf(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    // Sorted by key, so equal contents always give the same text.
    public static Map normalize(Map map) {
        return new TreeMap(map);
    }

    public static String truncate(int maxLength, String text) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
