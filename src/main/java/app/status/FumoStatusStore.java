/*
 * Static getters and setters over one private SharedPreferences file, which is opened again from
 * the application instance on every call. Unset integers read as 0 and the download info reads as
 * null. Setters use apply, so a later getter in the same process sees the new value at once, while
 * the write to disk happens in the background.
 */
package app.status;

import android.content.SharedPreferences;

import com.samsung.accessory.hearablemgr.Application;

/**
 * The saved state of the firmware update: its status code, the download mode, what triggered
 * the update (2 is an auto update), how often copying to the earbuds failed, and whether the
 * last copy stopped on a low battery (1).
 */
public final class FumoStatusStore {

    private static final String PREFERENCES = "FUMO_STATUS";
    private static final String STATUS = "status";
    private static final String DOWNLOAD_MODE = "download_mode";
    private static final String UPDATE_TRIGGER = "update_trigger";
    private static final String COPY_RETRY_COUNT = "copy_retry_count";
    private static final String LOW_BATTERY_STATE = "low_battery_state";
    private static final String RESULT_CODE = "result_code";
    private static final String DOWNLOAD_INFO = "download_info";

    private FumoStatusStore() {
    }

    private static SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE.
        return Application.instance.getSharedPreferences(PREFERENCES, 0);
    }

    public static int getStatus() {
        // 0 until a status is saved.
        return preferences().getInt(STATUS, 0);
    }

    public static void setResultCode(String resultCode) {
        preferences().edit().putString(RESULT_CODE, resultCode).apply();
    }

    public static String getDownloadInfo() {
        // null until download info is saved.
        return preferences().getString(DOWNLOAD_INFO, null);
    }

    public static void setStatus(int status) {
        preferences().edit().putInt(STATUS, status).apply();
    }

    public static int getDownloadMode() {
        return preferences().getInt(DOWNLOAD_MODE, 0);
    }

    public static int getUpdateTrigger() {
        return preferences().getInt(UPDATE_TRIGGER, 0);
    }

    public static void setUpdateTrigger(int trigger) {
        preferences().edit().putInt(UPDATE_TRIGGER, trigger).apply();
    }

    public static int getCopyRetryCount() {
        return preferences().getInt(COPY_RETRY_COUNT, 0);
    }

    public static void setCopyRetryCount(int count) {
        preferences().edit().putInt(COPY_RETRY_COUNT, count).apply();
    }

    public static int getLowBatteryState() {
        return preferences().getInt(LOW_BATTERY_STATE, 0);
    }
}
