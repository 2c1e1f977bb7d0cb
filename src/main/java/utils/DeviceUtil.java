package utils;

import android.content.Context;

import java.util.Locale;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
/**
 * Device checks of the 8.x home screen, answered by DeviceUtils.
 */
public final class DeviceUtil {

    public static boolean isLargeScreen(Context context) {
        return DeviceUtils.canAnchorDialog(context);
    }

    public static boolean isPopOverSupported() {
        return DeviceUtils.isSemPopOverSupported();
    }

    /** On an emulator there is no Bluetooth to check, so the app connects directly. */
    public static boolean shouldConnectDirectly() {
        return Util.isEmulator();
    }

    public static boolean isOneUiAtLeast(int version) {
        return DeviceUtils.isVersionAtLeast(version);
    }

    public static String toLogString(Object value) {
        return DeviceUtils.toLogString(value);
    }

    public static Locale getLocale() {
        return Util.getLocale();
    }
}
