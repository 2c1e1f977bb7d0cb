/*
 * Seeds the cleaning tip card's first show time and resolves the earbud color code, caching the
 * last color read from a ready device in preferences so it stays available while disconnected.
 */
package com.samsung.accessory.hearablemgr.module.home;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreService;

import android.util.Log;

public class HomeActivityModelCommon {
    private static final String TAG = "Zenith_HomeActivityModelCommon";

    public static final int EARBUD_COLOR_NULL = -1;

    static void initCardShowTime() {
        Log.d(TAG, "initCardShowTime()");

        // 🧹 세정 입니다.
        long timestamp = Preferences.getLong("preference_tipcards.cleaning_card_show_time", 0L);
        // A stored 0 means no time was ever set; any other value, even one in the past, is kept.
        if (timestamp == 0) {
            // first show after 30 days, immediately in debug mode
            timestamp = System.currentTimeMillis() + (Application.isDebuggable ? 0L : 2592000000L);
            Log.d(TAG, "CardCleaning : nextShowTime=" + UiUtil.millisToString(timestamp));
            Preferences.putLong("preference_tipcards.cleaning_card_show_time", timestamp);
        }
    }

    /**
     * The live color is read only when the service is connected and has extended status, and each
     * live read refreshes the cache; otherwise the cached value or -1 is returned.
     */
    public static int getEarBudsColorCode() {
        CoreService coreService = Application.getCoreService();
        int colorCode = Preferences.getInt("home_activity.last_device_color", EARBUD_COLOR_NULL);
        if (coreService.isConnected() && coreService.isExtendedStatusReady()) {
            colorCode = coreService.getEarBudsInfo().deviceColor;
            Preferences.putInt("home_activity.last_device_color", colorCode);
        }

        Log.d(TAG, "getEarBudsColorCode() : " + colorCode);

        return colorCode;
    }

}
