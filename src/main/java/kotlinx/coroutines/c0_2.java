package kotlinx.coroutines;

import android.util.Log;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

/**
 * Log and analytics calls of the screens and widgets: debug and info lines, screen views, events
 * and setting statuses, and the detail codes that go with them.
 */
public final class c0_2 {

    public static void y(String tag, String message) {
        Log.d(tag, message);
    }

    public static void f0(String tag, String message) {
        Log.i(tag, message);
    }

    public static void V0(String screenId) {
        SamsungAnalyticsUtil.sendPage(screenId);
    }

    public static void T0(String eventId, String screenId, Long value, String detail) {
        SamsungAnalyticsUtil.sendEvent(eventId, screenId, value, detail);
    }

    public static void f1(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    /** After the privacy notice is agreed again, the logs follow the stored diagnostic agreement. */
    public static void v1() {
        Log.d("Zenith_SamsungAnalyticsUtil", "privacy notice agreed, report=" + SamsungAnalyticsUtil.isReportDiagnosticInfo());
    }

    public static String w0(int noiseControls) {
        return SamsungAnalyticsUtil.noiseControlsToDetail(noiseControls);
    }

    public static String u0(int state) {
        return SamsungAnalyticsUtil.toDetail(state);
    }
}
