/*
 * Answers three questions about the diagnostics feature: whether it is built in, whether the
 * diagnostics package is installed, and whether that package is enabled. It wraps each earbud test
 * result in a Bundle keyed by KEY_RESPONSE_ITEM and hands it to SDInstanceHolder's buds handler,
 * which forwards it to every registered client messenger. Results are passed on only while the
 * holder's isReceivingMessages is set. It also stores per-device values that the client reads back
 * later, keyed by the last connected earbuds' address.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums.SelfDiagnosticsReleaseVersion;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import app.prefs.BaseScreen;

/**
 * Glue between the earbuds' self-diagnostics replies and the diagnostics client bound to
 * SelfDiagnosticsService.
 */
public final class SDUtil {
    private static final String TAG = "SDUtil";
    public static final String DIAGNOSTICS_PACKAGE = "com.samsung.android.voc";

    public static final String KEY_RESPONSE_ITEM = "BUDS_RESPONSE_MESSAGE_ITEM";
    public static final String KEY_TESTED_BUDS_ID = "TESTED_BUDS_ID";
    public static final String KEY_MIC_TEST_RESULT = "MIC_TEST_RES_KEY";
    public static final String KEY_BATTERY_STATUS = "BATTERY_STATUS_KEY";
    public static final String KEY_CABLE_CHARGING_STATUS = "CABLE_CHARGING_STATUS_KEY";
    public static final String KEY_WIRELESS_CHARGING_STATUS = "WIRELESS_CHARGING_STATUS_KEY";

    private SDUtil() {
    }

    // Support

    public static boolean isSupportedDiagnostics() {
        // Decided by the feature set, not by whether the diagnostics package is present;
        // isAvailable checks that.
        return FeatureManager.has(Feature.SELF_DIAGNOSTIC);
    }

    public static boolean isDisableSelfDiagnostic() {
        return !isSupportedDiagnostics();
    }

    public static boolean isAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that is the only case in which this returns false.
            context.getPackageManager().getPackageInfo(DIAGNOSTICS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isEnabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DIAGNOSTICS_PACKAGE);
            // Only the two disabled states count as off; default and enabled, among others, count
            // as on. The call throws IllegalArgumentException for a package that is not installed,
            // so that case is false too.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * This model reports touches for diagnostics with a flag of their own (the second MR spec).
     */
    public static SelfDiagnosticsReleaseVersion getSelfDiagnosticsMRVersion() {
        return SelfDiagnosticsReleaseVersion.SECOND_MR;
    }

    // Results to the buds handler

    public static void sendMessageToBudsHandler(Bundle bundle, Context context) {
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        // While the flag is false, results are dropped, not queued for a later client.
        if (!holder.isReceivingMessages) {
            SDLog.i(TAG, "sendMessageToBudsHandler", "no client is bound, result dropped");
            return;
        }
        // The handler is created on first use on the context's main looper, so clients get results
        // from the main thread.
        Handler handler = holder.getBudsMessageHandler(context);
        Message message = handler.obtainMessage();
        message.setData(bundle);
        handler.sendMessage(message);
    }

    private static Bundle result(byte item) {
        Bundle bundle = new Bundle();
        // The item byte is the same id SDBudsMessageSenderUtil sent for that test, e.g. -22 for
        // the mic test, so a client can pair each result with its request.
        bundle.putByte(KEY_RESPONSE_ITEM, item);
        return bundle;
    }

    public static Bundle createTouchSensorTestDataForBudsHandler(int budsId) {
        Bundle bundle = result((byte) 45);
        // KEY_TESTED_BUDS_ID tells the client which earbud the result is for.
        bundle.putInt(KEY_TESTED_BUDS_ID, budsId);
        return bundle;
    }

    public static Bundle createSpeakerDataForBudsHandler(int budsId) {
        Bundle bundle = result((byte) -23);
        bundle.putInt(KEY_TESTED_BUDS_ID, budsId);
        return bundle;
    }

    public static Bundle createMicTesResponseForBudsHandler(byte[] data) {
        Bundle bundle = result((byte) -22);
        bundle.putByteArray(KEY_MIC_TEST_RESULT, data);
        return bundle;
    }

    public static Bundle createBatteryStatusTestDataForBudsHandler(int status) {
        Bundle bundle = result((byte) -6);
        bundle.putInt(KEY_BATTERY_STATUS, status);
        return bundle;
    }

    public static Bundle createCableChargingTestDataForBudsHandler(int status) {
        Bundle bundle = result((byte) -5);
        bundle.putInt(KEY_CABLE_CHARGING_STATUS, status);
        return bundle;
    }

    public static Bundle createWirelessChargingTestDataForBudsHandler(int status) {
        Bundle bundle = result((byte) -4);
        bundle.putInt(KEY_WIRELESS_CHARGING_STATUS, status);
        return bundle;
    }

    // Values the diagnostics client reads back per device

    /**
     * The right SKU is preferred, then the left one; "" when neither side reported one.
     */
    public static void saveModelFullNumberInPref(String skuLeft, String skuRight) {
        // Values are stored under the last connected address, so they describe whichever earbuds
        // were connected last.
        String deviceId = BaseScreen.getLastBtAddress();
        SDLog.i(TAG, "saveModelFullNumberInPref", "sku_left " + skuLeft + " sku_right " + skuRight);
        String value = skuRight != null ? skuRight : (skuLeft != null ? skuLeft : "");
        BaseScreen.putPreference("model_full_number_pref_key", value, deviceId, false);
    }

    public static void saveCradleInfoInSharedPref(String caseSerialNumber, String caseSwVersion) {
        String deviceId = BaseScreen.getLastBtAddress();
        SDLog.i(TAG, "saveCradleInfoInSharedPref", "caseSerialNumber " + caseSerialNumber + " caseSwVersion " + caseSwVersion);
        // Both values are written as given, without the fallback the model number has.
        BaseScreen.putPreference("case_serial_number_pref_key", caseSerialNumber, deviceId, false);
        BaseScreen.putPreference("case_software_version_pref_key", caseSwVersion, deviceId, false);
    }
}
