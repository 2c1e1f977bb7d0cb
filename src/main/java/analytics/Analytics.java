package analytics;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import settings.EarbudSettings;

/**
 * The screens' analytics calls: screen views, events with an optional value and detail, and
 * setting statuses, all handed to SamsungAnalyticsUtil.
 */
public final class Analytics {

    private static final String TAG = "Zenith_Analytics";

    // The case rows of the about screen, bound when its views are created.
    public static TextView caseLabel;
    public static View caseSerialLayout;
    public static TextView caseSerialNumberText;
    public static TextView caseVersionText;

    public static void sendScreen(String screenId) {
        SamsungAnalyticsUtil.sendPage(screenId);
    }

    public static void sendScreenView(String screenId) {
        SamsungAnalyticsUtil.sendPage(screenId);
    }

    public static void sendScreenLog(String screenId) {
        SamsungAnalyticsUtil.sendPage(screenId);
    }

    public static void logScreen(String screenId) {
        SamsungAnalyticsUtil.sendPage(screenId);
    }

    public static void insertScreenLog(String screenId) {
        SamsungAnalyticsUtil.sendPage(screenId);
    }

    public static void sendEvent(String eventId, String screenId) {
        SamsungAnalyticsUtil.sendEvent(eventId, screenId);
    }

    public static void sendEvent(String eventId, String screenId, String value, String detail) {
        SamsungAnalyticsUtil.sendEvent(eventId, screenId, value != null ? Long.valueOf(value) : null, detail);
    }

    public static void logEvent(String eventId, String screenId, Long value, String detail) {
        SamsungAnalyticsUtil.sendEvent(eventId, screenId, value, detail);
    }

    public static void insertEventLog(String eventId, String screenId, Long value, String detail) {
        SamsungAnalyticsUtil.sendEvent(eventId, screenId, value, detail);
    }

    public static void sendEventLog(String eventId, String screenId, Long value, String detail) {
        SamsungAnalyticsUtil.sendEvent(eventId, screenId, value, detail);
    }

    public static void sendLog(String eventId, String screenId, Long value, String detail) {
        SamsungAnalyticsUtil.sendEvent(eventId, screenId, value, detail);
    }

    public static void sendSettingEvent(String eventId, String detail) {
        SamsungAnalyticsUtil.sendEvent(eventId, null, detail);
    }

    public static void sendPrivacyEvent() {
        Log.d(TAG, "sendPrivacyEvent() : privacy notice agreed, report=" + SamsungAnalyticsUtil.isReportDiagnosticInfo());
    }

    public static void refreshConsent() {
        Log.d(TAG, "refreshConsent() : report=" + SamsungAnalyticsUtil.isReportDiagnosticInfo());
    }

    public static void setDiagnosticAgreement(boolean agree) {
        SamsungAnalyticsUtil.setReportDiagnosticInfo(agree);
    }

    public static void setAgreement(boolean agree) {
        SamsungAnalyticsUtil.setReportDiagnosticInfo(agree);
    }

    public static void sendStatus(String statusId, String value) {
        SamsungAnalyticsUtil.setStatusString(statusId, value);
    }

    public static void sendStatus(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void setStatus(String statusId, String value) {
        SamsungAnalyticsUtil.setStatusString(statusId, value);
    }

    public static void setStatus(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void sendStatusValue(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void insertStatusValue(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void insertStatusLogValue(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void sendSettingStatus(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void sendSwitchEvent(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void logSetEvent(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void logCount(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void sendEventLog(int value, String statusId) {
        SamsungAnalyticsUtil.setStatusInt(statusId, value);
    }

    public static void insertStatusLog(String statusId, String value) {
        SamsungAnalyticsUtil.setStatusString(statusId, value);
    }

    public static void insertStatusText(String statusId, String value) {
        SamsungAnalyticsUtil.setStatusString(statusId, value);
    }

    public static void logTag(String statusId, String value) {
        SamsungAnalyticsUtil.setStatusString(statusId, value);
    }

    public static void logProperty(String statusId, String value) {
        SamsungAnalyticsUtil.setStatusString(statusId, value);
    }

    public static void logSetValue(String statusId, String value) {
        SamsungAnalyticsUtil.setStatusString(statusId, value);
    }

    public static void sendEventLog2(String statusId, String value) {
        SamsungAnalyticsUtil.setStatusString(statusId, value);
    }

    public static void sendNoiseControlStatus(int noiseControlState, EarbudSettings settings) {
        logNoiseControlState(noiseControlState, settings);
    }

    public static void logNoiseControlState(int noiseControlState, EarbudSettings settings) {
        SamsungAnalyticsUtil.setNoiseControlsStatusWithWearingState(noiseControlState,
                (settings.leftWearing ? 0x10 : 0) | (settings.rightWearing ? 0x01 : 0));
    }

    public static String noiseControlCode(int noiseControls) {
        return SamsungAnalyticsUtil.noiseControlsToDetail(noiseControls);
    }

    public static String toEventValue(int noiseControls) {
        return SamsungAnalyticsUtil.noiseControlsToDetail(noiseControls);
    }

    public static String headTrackingCode(int level) {
        return SamsungAnalyticsUtil.toDetail(level);
    }

    public static String toStateValue(int level) {
        return SamsungAnalyticsUtil.toDetail(level);
    }

    public static String touchOptionDetail(int option) {
        return SamsungAnalyticsUtil.touchPadOptionToDetail(option);
    }

    public static String equalizerDetail(int equalizerType) {
        return SamsungAnalyticsUtil.equalizerTypeToDetail(equalizerType);
    }

    public static String detailOf(int balance) {
        return SamsungAnalyticsUtil.makeSoundBalanceDetail(balance);
    }

    public static String combinedDetail(boolean anc, boolean ambient, boolean off) {
        return SamsungAnalyticsUtil.toNoiseControlsModeDetails(anc, ambient, off);
    }

    public static void showError(String message, Object composer, int changed) {
        Log.e(TAG, message);
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
