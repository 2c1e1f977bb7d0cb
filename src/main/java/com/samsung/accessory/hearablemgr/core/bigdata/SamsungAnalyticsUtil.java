/*
 * Turns app state into short ids and one-letter details, and writes each log with Log.d. The only
 * stored state is the diagnostic-report consent in Preferences. Every sendEvent overload funnels
 * into the four-argument one. Most detail helpers map a small index to a letter through toDetail,
 * except that noiseControlsToDetail uses its own order.
 */
package com.samsung.accessory.hearablemgr.core.bigdata;

import android.util.Log;

import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * Screen, event and status logs of the app. No analytics service is reachable, so each log is
 * written to the log only, as the caller passes it.
 */
public class SamsungAnalyticsUtil {

    private static final String TAG = "Zenith_SamsungAnalyticsUtil";

    public static final String PREFERENCE_REPORT_DIAGNOSTIC_INFO = "preference_setup_wizard.report_diagnostic_info";

    public static void setReportDiagnosticInfo(boolean agree) {
        Log.d(TAG, "setReportDiagnosticInfo() : " + agree);
        Preferences.putBoolean(PREFERENCE_REPORT_DIAGNOSTIC_INFO, agree);
    }

    public static boolean isReportDiagnosticInfo() {
        // This is false until setReportDiagnosticInfo stores a choice. sendPage and sendEvent log
        // whatever this returns.
        return Preferences.getBoolean(PREFERENCE_REPORT_DIAGNOSTIC_INFO, false);
    }

    public static void sendPage(String screenId) {
        Log.d(TAG, "sendPage() : screen=" + screenId);
    }

    public static void sendEvent(String eventId, String screenId) {
        // A null value and a null detail are both left out of the logged line.
        sendEvent(eventId, screenId, null, null);
    }

    public static void sendEvent(String eventId, String screenId, String detail) {
        sendEvent(eventId, screenId, null, detail);
    }

    public static void sendEvent(String eventId, String screenId, long value) {
        // The long autoboxes to a non-null Long, so this overload always prints its value.
        sendEvent(eventId, screenId, value, null);
    }

    public static void sendEvent(String eventId, String screenId, Long value, String detail) {
        Log.d(TAG, "sendEvent() : event=" + eventId + ", screen=" + screenId
                + (value != null ? ", value=" + value : "") + (detail != null ? ", detail=" + detail : ""));
    }

    public static void setStatusString(String statusId, String value) {
        Log.d(TAG, "setStatus() : " + statusId + "=" + value);
    }

    public static void setStatusInt(String statusId, int value) {
        Log.d(TAG, "setStatus() : " + statusId + "=" + value);
    }

    /** Wearing state bits: 0x10 the left earbud is worn, 0x01 the right one. */
    public static void setNoiseControlsStatusWithWearingState(int noiseControls, int wearingState) {
        String detail = noiseControlsToDetail(noiseControls);
        // 0x11 (both worn) sets status0009, and 0x10 or 0x01 sets status0010. 0 (neither worn)
        // sets nothing. Extra bits only fail the first test: 0x31 masks to 0x11 and so goes to
        // status0010.
        if (wearingState == 0x11) {
            setStatusString("status0009", detail);
        } else if ((wearingState & 0x11) != 0) {
            setStatusString("status0010", detail);
        }
    }

    public static void setNoiseControlsStatusWithWearingState(int noiseControls, EarBudsInfo budsInfo) {
        // Builds the same bit layout from wearingL and wearingR, so the left one worn gives 0x10.
        setNoiseControlsStatusWithWearingState(noiseControls, (budsInfo.wearingL ? 0x10 : 0) | (budsInfo.wearingR ? 0x01 : 0));
    }

    public static String noiseControlsToDetail(int noiseControls) {
        // The order differs from toDetail: 1 maps to "d", while 2 and 3 map to "b" and "c". Any
        // other input yields the four-letter string "null", not a null reference.
        switch (noiseControls) {
            case 0:
                return "a";
            case 1:
                return "d";
            case 2:
                return "b";
            case 3:
                return "c";
            default:
                return "null";
        }
    }

    public static String makeTouchControlDetail(int noiseControls) {
        return noiseControlsToDetail(noiseControls);
    }

    public static int toValueOnOff(boolean on) {
        return on ? 1 : 0;
    }

    public static String toDetailsOnOff(boolean on) {
        // These match toDetail(1) for on and toDetail(0) for off, and
        // toWhichWidgetInstalledDetails below follows the same pattern.
        return on ? "b" : "a";
    }

    public static String toWhichWidgetInstalledDetails(boolean installed) {
        return installed ? "b" : "a";
    }

    public static String equalizerTypeToDetail(int equalizerType) {
        return toDetail(equalizerType);
    }

    public static String touchPadOptionToDetail(int option) {
        return toDetail(option);
    }

    public static String conversationModeEndTimeIndexToDetail(int index) {
        return toDetail(index);
    }

    public static String toDeviceTypeDetailFrom(int deviceType) {
        return toDetail(deviceType);
    }

    public static String makeSoundBalanceDetail(int balance) {
        return String.valueOf(balance);
    }

    public static String touchPadTapAndHoldOthersPkgNameToDetail(String packageName) {
        return packageName != null ? packageName : "null";
    }

    /** The modes cycled by touch and hold: a bit each for noise canceling, ambient sound and off. */
    public static String toNoiseControlsModeDetails(boolean anc, boolean ambient, boolean off) {
        // noise canceling plus off gives 4|1=5, which is "f". All three give 7, "h", and none
        // gives 0, "a".
        return toDetail((anc ? 4 : 0) | (ambient ? 2 : 0) | (off ? 1 : 0));
    }

    /** 0 is "a", 1 is "b" and so on. */
    public static String toDetail(int index) {
        // Outside 0..25 the number itself comes back, so 26 gives "26" and -1 gives "-1". Inside
        // it, 2 gives 'a'+2, "c".
        if (index < 0 || index >= 26) {
            return String.valueOf(index);
        }
        return String.valueOf((char) ('a' + index));
    }
}
