package fota;

import android.util.Log;

import app.bluetooth.manager.AppUtils;
import app.prefs.BaseScreen;

/**
 * The software update state the screens show: whether a new version waits (the badge the FOTA
 * provider reports, kept per device), whether a copy to the earbuds runs, and the last update time.
 */
public final class FotaStatus {

    private static final String TAG = "Zenith_FotaStatus";

    private static final String PREFERENCE_CHECK_FOTA_UPDATE = "preference_check_fota_update";
    private static final String PREFERENCE_LAST_UPDATE_DONE_TIME = "preference_fota_process.last_update_done_time";

    private static volatile boolean transferring;
    private static volatile boolean debugDataReceived;
    private static volatile boolean emergency;

    public static boolean isNewVersionAvailable() {
        return BaseScreen.getBooleanPreference(PREFERENCE_CHECK_FOTA_UPDATE, false);
    }

    // An update finished: the time is kept and the new-version badge is cleared.
    public static void setUpdateDoneTime(long timeInMillis) {
        Log.i(TAG, "setUpdateDoneTime() : " + timeInMillis);
        BaseScreen.putLongPreference(PREFERENCE_LAST_UPDATE_DONE_TIME, timeInMillis);
        BaseScreen.putBooleanPreference(PREFERENCE_CHECK_FOTA_UPDATE, false);
    }

    public static void setTransferring(boolean value) {
        transferring = value;
    }

    public static boolean isUpdating() {
        return transferring;
    }

    public static boolean isDownloadInProgress() {
        return !transferring;
    }

    // The package is on the phone and waits for the copy to the earbuds: the agent goes on with it.
    public static void resumeInstall() {
        Log.i(TAG, "resumeInstall()");
        transferring = true;
        AppUtils.startFumoIdle();
    }

    public static boolean isEmergency() {
        return emergency;
    }

    public static void setDebugDataReceived(boolean value) {
        debugDataReceived = value;
    }

    // The earbuds' full debug data arrived, so both earbuds answered.
    public static boolean isForcedCoupled() {
        return debugDataReceived;
    }

    public static void reset() {
        transferring = false;
        emergency = false;
    }
}
