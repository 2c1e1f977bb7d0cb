package analytics;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * The case rows of the about screen, the privacy notice and noise control statuses handed to
 * SamsungAnalyticsUtil, and the screens' error lines.
 */
public final class Analytics {

    private static final String TAG = "Zenith_Analytics";

    // The case rows of the about screen, bound when its views are created.
    public static TextView caseLabel;
    public static View caseSerialLayout;
    public static TextView caseSerialNumberText;
    public static TextView caseVersionText;

    public static void sendPrivacyEvent() {
        Log.d(TAG, "sendPrivacyEvent() : privacy notice agreed, report=" + SamsungAnalyticsUtil.isReportDiagnosticInfo());
    }

    public static void logNoiseControlState(int noiseControlState, EarBudsInfo settings) {
        SamsungAnalyticsUtil.setNoiseControlsStatusWithWearingState(noiseControlState,
                (settings.wearingL ? 0x10 : 0) | (settings.wearingR ? 0x01 : 0));
    }

    public static void showError(String message, Object composer, int changed) {
        Log.e(TAG, message);
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
