package util;

import android.provider.Settings;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Whether the phone names its active theme in a system setting (the setting ZenithHelper reads for
 * the blur): the Application then observes that setting rather than the wallpaper's colours.
 */
public final class ThemeSupport {
    public static final String THEME_PACKAGE = "current_sec_active_themepackage";

    public static boolean usesContentObserver() {
        return Settings.System.getString(Application.getContext().getContentResolver(), THEME_PACKAGE) != null;
    }
}
