package callback;

import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.messenger.BudsMessengerManager;

/**
 * Hands a handler's messages to their owner: the calibration screens pass them to their current
 * step, and BudsControllerMessengerService takes on each client that sends it a reply messenger
 * and applies the values a client sends it.
 */
public final class MessageCallback implements Handler.Callback {
    private static final String TAG = "Zenith_MessageCallback";

    public final int kind;
    public final Object target;

    public MessageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (target instanceof GyroCalibrationActivity) {
            GyroCalibrationActivity activity = (GyroCalibrationActivity) target;
            return activity.calibrationPresenter != null && activity.calibrationPresenter.handleMessage(message);
        }
        if (target instanceof NeckCalibrationActivity) {
            NeckCalibrationActivity activity = (NeckCalibrationActivity) target;
            return activity.voiceGuide != null && activity.voiceGuide.handleStepMessage(message);
        }
        if (target instanceof Service) {
            if (message.replyTo != null) {
                BudsMessengerManager manager = BudsMessengerManager.getInstance((Service) target);
                if (!manager.messengers.contains(message.replyTo)) {
                    manager.messengers.add(message.replyTo);
                }
                Log.i(TAG, "handleMessage() : client registered, what=" + message.what);
                manager.handleDeviceConnected(message.replyTo);
            }
            // A client sends the service's own status message back with the values to change; of
            // its fields the noise control is the one a client can set.
            if (message.what == BudsMessengerManager.WHAT_DEVICE_STATUS && message.obj instanceof Bundle) {
                try {
                    JSONObject extra = new JSONObject(((Bundle) message.obj).getString("string")).getJSONObject("extra");
                    if (extra.has("noise_control")) {
                        NoiseControlUtil.setNoiseControl(extra.getInt("noise_control"));
                    }
                } catch (JSONException e) {
                    Log.w(TAG, "handleMessage() : " + e);
                }
            }
            return true;
        }
        Log.w(TAG, "handleMessage() : no owner for kind " + kind);
        return false;
    }
}
