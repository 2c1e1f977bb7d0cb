/*
 * Builds and broadcasts replies to outside apps' earbud status and noise control requests. Every
 * reply is made by newResult, which sets the action, targets the package when one is given, and
 * carries the request id and any error. sendStatusLRWearing and sendStatusDevice add wearing and
 * battery extras, while sendResult adds one named integer. sendStatusDevice and sendResult address
 * callerPackage, so it must be set to the asking app before they run.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * Answers the earbud status and noise control requests of the allowed outside apps; the
 * requests come in through ModuleReceiver kind 4 and each answer goes back to the asking package
 * under the request's action.
 */
public class ThirdPartyAppSupport {
    private static final String TAG = "Zenith_ThirdPartyAppSupport";
    private static final String PACKAGE_NAME = "com.samsung.accessory.zenithmgr";

    /**
     * Each action name joins PACKAGE_NAME with a fixed suffix. These strings are the actions of
     * the replies broadcast below.
     */
    public final String actionStatusLRWearing = PACKAGE_NAME + ".ACTION_STATUS_LR_WEARING";
    public final String actionStatusDevice = PACKAGE_NAME + ".ACTION_STATUS_DEVICE";
    public final String actionGetAncInfo = PACKAGE_NAME + ".ACTION_GET_ANC_INFO";
    public final String actionSetAncInfo = PACKAGE_NAME + ".ACTION_SET_ANC_INFO";
    public final String actionGetAncLevel = PACKAGE_NAME + ".ACTION_GET_ANC_LEVEL";
    public final String actionSetAncLevel = PACKAGE_NAME + ".ACTION_SET_ANC_LEVEL";
    public final String actionGetVoiceDetected = PACKAGE_NAME + ".ACTION_GET_VOICE_DETECTED";
    public final String actionSetVoiceDetected = PACKAGE_NAME + ".ACTION_SET_VOICE_DETECTED";

    public final Context context;
    public final String[] packageNames;
    /**
     * The package that the current reply goes to. While it is null, replies are broadcast without
     * a target package.
     */
    public String callerPackage;

    public ThirdPartyAppSupport(Context context, String[] packageNames) {
        this.context = context;
        this.packageNames = packageNames;
    }

    /**
     * Unlike the other senders, this one takes the sending context and the target package as
     * arguments instead of using the fields.
     */
    public void sendStatusLRWearing(Context context, String packageName, EarBudsInfo info, int requestId, String error) {
        Intent intent = newResult(actionStatusLRWearing, packageName, requestId, error);
        // With no info the reply still goes out, carrying only the request id and any error.
        if (info != null) {
            intent.putExtra("wearing_left", info.wearingL);
            intent.putExtra("wearing_right", info.wearingR);
        }
        context.sendBroadcast(intent);
    }

    public void sendStatusDevice(EarBudsInfo info, int requestId, String error) {
        Intent intent = newResult(actionStatusDevice, callerPackage, requestId, error);
        if (info != null) {
            intent.putExtra("battery_left", info.batteryL);
            intent.putExtra("battery_right", info.batteryR);
            intent.putExtra("battery_case", info.batteryCase);
            intent.putExtra("wearing_left", info.wearingL);
            intent.putExtra("wearing_right", info.wearingR);
        }
        context.sendBroadcast(intent);
    }

    public void sendResult(int requestId, String error, String action, String extraName, Integer value) {
        Log.i(TAG, "sendResult() : " + action + ", " + requestId + ", " + error);
        Intent intent = newResult(action, callerPackage, requestId, error);
        // The extra is added only when both the name and the value are given. For example,
        // sendResult(5, null, actionGetAncLevel, name, 2) sends request_id 5 plus name=2 and no
        // error.
        if (extraName != null && value != null) {
            intent.putExtra(extraName, value.intValue());
        }
        context.sendBroadcast(intent);
    }

    private static Intent newResult(String action, String packageName, int requestId, String error) {
        Intent intent = new Intent(action);
        // With a null package the broadcast is implicit and reaches any receiver registered for
        // the action.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        intent.putExtra("request_id", requestId);
        if (error != null) {
            intent.putExtra("error", error);
        }
        return intent;
    }
}
