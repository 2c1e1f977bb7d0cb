/*
 * Connects the app to a separate retail app through broadcasts. A receiver registered in the
 * constructor takes set, get and status requests. For each request it checks the shop-demo secure
 * setting and whether the core service's extended status is ready, then reads or changes the
 * shared EarBudsInfo and answers with a response broadcast addressed to the requesting package.
 * Set requests validate every value before any is applied, then save the settings and push them to
 * the buds through SPP messages. The static status senders target RETAIL_APP_PACKAGE_NAME, which a
 * status request can overwrite, so later connection and wearing broadcasts go to the last package
 * that asked; destroy() unregisters the receiver.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import app.message.DiagnosticsMsgNoiseControl;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;

import android.util.Log;

import strings.SettingsSaver;
import zenith.widget.WidgetUtil;

public class RetailExperienceAppSupport {
    private static final String TAG = "Zenith_RetailExperienceAppSupport";
    private static final String PACKAGE_NAME = "com.samsung.accessory.zenithmgr";

    /**
     * Mutable: handleActionGetStatusDevice and sendConnectionState overwrite it, and every status
     * broadcast is addressed to whatever it holds at send time.
     */
    public static String RETAIL_APP_PACKAGE_NAME = "com.galaxy.wearable.buds";

    public static final String ACTION_RETAIL_SET_PROPERTY = PACKAGE_NAME + ".ACTION_RETAIL_SET_PROPERTY";
    public static final String ACTION_RETAIL_GET_PROPERTY = PACKAGE_NAME + ".ACTION_RETAIL_GET_PROPERTY";
    public static final String ACTION_RETAIL_SET_PROPERTY_RESPONSE =
            PACKAGE_NAME + ".ACTION_RETAIL_SET_PROPERTY_RESPONSE";
    public static final String ACTION_RETAIL_GET_PROPERTY_RESPONSE =
            PACKAGE_NAME + ".ACTION_RETAIL_GET_PROPERTY_RESPONSE";
    public static final String ACTION_GET_STATUS_WEARING_AND_CONNECTION =
            PACKAGE_NAME + ".ACTION_GET_STATUS_WEARING_AND_CONNECTION";
    public static final String ACTION_SEND_STATUS_WEARING = PACKAGE_NAME + ".ACTION_SEND_STATUS_WEARING";
    public static final String ACTION_SEND_DEVICE_CONNECTION = PACKAGE_NAME + ".ACTION_SEND_DEVICE_CONNECTION";

    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_CONNECTION = "connection";
    public static final String EXTRA_WEARING_L = "wearing_left";
    public static final String EXTRA_WEARING_R = "wearing_right";

    public static final String EXTRA_360_AUDIO = "360_audio";
    public static final String EXTRA_HEAD_TRACKING = "head_tracking";
    public static final String EXTRA_EQUALIZER = "equalizer";
    public static final String EXTRA_NOISE_CANCELING = "noise_canceling";

    public static final String EXTRA_ERROR = "error";

    private final Context mContext;
    
    /**
     * Routes the three request actions to their handlers; the response actions are not in this
     * filter, so the replies this class sends are not delivered back to it.
     */
    final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {

        @Override
        public void setIntentFilter(IntentFilter filter) {
            filter.addAction(ACTION_RETAIL_SET_PROPERTY);
            filter.addAction(ACTION_RETAIL_GET_PROPERTY);
            filter.addAction(ACTION_GET_STATUS_WEARING_AND_CONNECTION);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            switch (intent.getAction()) {
                case ACTION_RETAIL_SET_PROPERTY:
                    handleActionSetProperty(intent);
                    break;
                case ACTION_RETAIL_GET_PROPERTY:
                    handleActionGetProperty(intent);
                    break;
                case ACTION_GET_STATUS_WEARING_AND_CONNECTION:
                    handleActionGetStatusDevice(intent);
                    break;
                default:
                    break;
            }
        }

    };

    // The context and receiver under the names the application's teardown reads.
    public final Context context;
    public final Object receiver;

    /**
     * Registers at once, so requests can arrive as soon as registration completes; destroy()
     * unregisters the same mReceiver instance.
     */
    public RetailExperienceAppSupport(Context context) {
        mContext = context;
        this.context = context;
        this.receiver = mReceiver;
        BroadcastReceiverUtil.register(mContext, mReceiver);
    }

    void destroy() {
        BroadcastReceiverUtil.unregister(mContext, mReceiver);
    }

    /**
     * Answers with two broadcasts, connection first and then wearing, without the shop-demo gate
     * the property handlers use; the senders add that error themselves. A supplied package name is
     * stored in both statics, so later status broadcasts go to it too. When extended status is not
     * ready, -1 reports connection as false and the null info reports 'Not ready'.
     */
    private void handleActionGetStatusDevice(Intent intent) {
        Log.d(TAG, "handleActionGetStatusDevice()");

        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        Integer requestId = getIntegerExtra(intent, EXTRA_REQUEST_ID);

        if (packageName != null) {
            RETAIL_APP_PACKAGE_NAME = packageName;
            targetPackageName = packageName;
        }

        CoreService cs = Application.getCoreService();
        EarBudsInfo earBudsInfo = cs.getEarBudsInfo();
        if (!cs.isExtendedStatusReady()) {
            sendStatusConnection(mContext, -1);
            sendStatusWearing(mContext, null);
        } else {
            sendStatusConnection(mContext, cs.getConnectionState());
            sendStatusWearing(mContext, earBudsInfo);
        }
    }

    /**
     * Checks run in order: shop demo, then package name, then readiness. The first failure's
     * message becomes the reply's error, and such a reply carries no setting values. Without a
     * package name the reply is broadcast with no target package set.
     */
    private void handleActionGetProperty(Intent intent) {
        Log.d(TAG, "handleActionGetProperty()");

        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        Integer requestId = getIntegerExtra(intent, EXTRA_REQUEST_ID);

        try {
            if (!Util.isShopDemo(mContext)) {
                throw new Exception("Not shop demo");
            }
            if (packageName == null) {
                throw new Exception("'package_name' extra field is mandatory.");
            }

            CoreService cs = Application.getCoreService();
            EarBudsInfo earBudsInfo = cs.getEarBudsInfo();
            if (!cs.isExtendedStatusReady()) {
                throw new Exception("Not ready");
            }

            sendActionGetPropertyResponse(packageName, requestId, null, earBudsInfo);

        } catch (Throwable e) {
            sendActionGetPropertyResponse(packageName, requestId, e.getMessage(), null);
        }
    }

    private void handleActionSetProperty(Intent intent) {

        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        Integer requestId = getIntegerExtra(intent, EXTRA_REQUEST_ID);
        Boolean _360_audio = getBooleanExtra(intent, EXTRA_360_AUDIO);
        Boolean head_tracking = getBooleanExtra(intent, EXTRA_HEAD_TRACKING);
        Integer equalizer = getIntegerExtra(intent, EXTRA_EQUALIZER);
        Integer noiseCanceling = getIntegerExtra(intent, EXTRA_NOISE_CANCELING);

        Log.d(TAG, "handleActionSetProperty() : packageName - " + packageName + ", requestId-" + requestId
                + ", _360_audio-" + _360_audio + ", head_tracking-" + head_tracking + ", equalizer-"
                + equalizer + " , noise_canceling-" + noiseCanceling);

        try {
            if (!Util.isShopDemo(mContext)) {
                throw new Exception("Not shop demo");
            }
            if (packageName == null) {
                throw new Exception("'package_name' extra field is mandatory.");
            }

            // check extended status is ready
            CoreService cs = Application.getCoreService();
            EarBudsInfo earBudsInfo = cs.getEarBudsInfo();
            if (!cs.isExtendedStatusReady()) {
                throw new Exception("Not ready");
            }
            // A request with none of the four extras passes the earlier checks and gets a success
            // reply with nothing changed.
            if (_360_audio != null || head_tracking != null || equalizer != null || noiseCanceling != null) {
                // Both range checks run before either update, so a bad noise value rejects the
                // whole request without applying a valid equalizer or spatial change. Accepts
                // indexes 0 through length minus one of the preset list; with N presets, a value
                // of N is rejected.
                if (equalizer != null && (equalizer < 0 || equalizer >= EqualizerActivity.presetTitleIds.length)) {
                    throw new Exception("Equalizer not support");
                }
                // Only 0, 1 and 2 pass; -1 or 3 fails with an error reply.
                if (noiseCanceling != null && (noiseCanceling < 0 || noiseCanceling > 2)) {
                    throw new Exception("Noise cancel not support");
                }

                // Both updates run whenever any value is present. A request that sets only the
                // equalizer still saves and re-announces the spatial audio state, and one that
                // sets only spatial audio resends the current equalizer and noise control.
                updateSpatialAudioSetting(earBudsInfo, _360_audio, head_tracking);
                updateEarbudsSetting(earBudsInfo, equalizer, noiseCanceling);
            }

            sendActionSetPropertyResponse(packageName, requestId, null);

        } catch (Throwable e) {
            sendActionSetPropertyResponse(packageName, requestId, e.getMessage());
        }
    }
    
    /**
     * A null argument leaves the matching field untouched. The save and the notification run
     * either way, and the notification carries the resulting spatialAudio, not the argument.
     */
    private void updateSpatialAudioSetting(
            EarBudsInfo earBudsInfo, Boolean _360_audio, Boolean head_tracking) {

        if (_360_audio != null) {
            earBudsInfo.spatialAudio = _360_audio;
        }
        if (head_tracking != null) {
            earBudsInfo.spatialAudioHeadTracking = head_tracking;
        }

        SettingsSaver.save(earBudsInfo);
        SpatialSensorManager.notifySpatialAudioSettingUpdated(earBudsInfo.spatialAudio);
    }

    /**
     * Relies on the set handler's range checks having passed; null arguments keep the stored
     * values, which are then resent unchanged.
     */
    private void updateEarbudsSetting(
            EarBudsInfo earBudsInfo, Integer equalizerValue, Integer noiseCanceling) {
        if (equalizerValue != null) {
            earBudsInfo.equalizerType = equalizerValue;
        }
        if (noiseCanceling != null) {
            earBudsInfo.setInfoNoiseControls(noiseCanceling);
        }

        EqualizerActivity.sendSAEvent(earBudsInfo.equalizerType);
        EqualizerActivity.sendSppMessageOption(earBudsInfo.equalizerType);

        // The noise control value is narrowed to a byte; the values 0 to 2 that the set handler
        // allows fit unchanged.
        Application.getCoreService().sendSppMessage(
                new DiagnosticsMsgNoiseControl((byte) earBudsInfo.getInfoNoiseControls(), 0));
    }

    /**
     * Each optional part is added only when it is non-null, so a success reply has no error extra
     * and a missing request id is simply absent.
     */
    private void sendActionSetPropertyResponse(
            String packageName, Integer requestId, String errorString) {

        Log.d(TAG, "sendActionSetPropertyResponse() : " + packageName + ", " + requestId + ", " + errorString);
        Intent intent = new Intent(ACTION_RETAIL_SET_PROPERTY_RESPONSE);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (requestId != null) {
            intent.putExtra(EXTRA_REQUEST_ID, requestId);
        }
        if (errorString != null) {
            intent.putExtra(EXTRA_ERROR, errorString);
        }
        mContext.sendBroadcast(intent);
    }

    private void sendActionGetPropertyResponse(
            String packageName, Integer requestId, String errorString, EarBudsInfo info) {

        Log.d(TAG, "sendActionGetPropertyResponse() : " + packageName + ", " + requestId + ", " + errorString);
        Intent intent = new Intent(ACTION_RETAIL_GET_PROPERTY_RESPONSE);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (requestId != null) {
            intent.putExtra(EXTRA_REQUEST_ID, requestId);
        }
        if (errorString != null) {
            intent.putExtra(EXTRA_ERROR, errorString);
        }
        // Setting values are added only with info, which the get handler passes on success alone.
        if (info != null) {
            intent.putExtra(EXTRA_360_AUDIO, info.spatialAudio);
            intent.putExtra(EXTRA_HEAD_TRACKING, info.spatialAudioHeadTracking);
            intent.putExtra(EXTRA_EQUALIZER, info.equalizerType);
            intent.putExtra(EXTRA_NOISE_CANCELING, info.getInfoNoiseControls());
        }
        mContext.sendBroadcast(intent);
    }

    /**
     * Both errors use the same key, so when the setting is off and info is null, the later put
     * leaves only 'Not ready'. The broadcast is sent even with an error; when info is null, the
     * wearing extras are present but hold null.
     */
    public static void sendStatusWearing(Context context, EarBudsInfo info) {
        Log.i(TAG, "sendStatusWearing");
        Intent intent = new Intent(ACTION_SEND_STATUS_WEARING);
        intent.setPackage(RETAIL_APP_PACKAGE_NAME);

        if (!Util.isShopDemo(context)) {
            intent.putExtra(EXTRA_ERROR, "Not shop demo");
        }
        
        if (info == null) {
            intent.putExtra(EXTRA_ERROR, "Not ready");
        }

        intent.putExtra(EXTRA_WEARING_L, info == null ? null : Boolean.valueOf(info.wearingL));
        intent.putExtra(EXTRA_WEARING_R, info == null ? null : Boolean.valueOf(info.wearingR));
        context.sendBroadcast(intent);
    }

    /**
     * Sent even when shop demo is off, with the error extra alongside the flag. Any state other
     * than 2, such as the -1 used when not ready, gives false.
     */
    public static void sendStatusConnection(Context context, int connectionState) {
        Log.i(TAG, "sendStatusConnectDevice : " + connectionState);
        Intent intent = new Intent(ACTION_SEND_DEVICE_CONNECTION);
        intent.setPackage(RETAIL_APP_PACKAGE_NAME);

        if (!Util.isShopDemo(context)) {
            intent.putExtra(EXTRA_ERROR, "Not shop demo");
        }

        // 2 is the connected state
        boolean connection = connectionState == 2;
        intent.putExtra(EXTRA_CONNECTION, connection);

        context.sendBroadcast(intent);
    }

    /**
     * Returns null only when the extra is absent or the lookup throws. A present extra of another
     * type gives the default 0 through getIntExtra, which then passes the equalizer and noise
     * range checks.
     */
    public static Integer getIntegerExtra(Intent intent, String name) {
        Integer res = null;
        try {
            if (intent.hasExtra(name)) {
                res = intent.getIntExtra(name, 0);
            }
        } catch (Throwable e) {
            // ignore
        }
        return res;
    }

    /**
     * Same pattern for booleans: an absent extra gives null, and a present extra of another type
     * gives false.
     */
    private static Boolean getBooleanExtra(Intent intent, String name) {
        Boolean res = null;
        try {
            if (intent.hasExtra(name)) {
                res = intent.getBooleanExtra(name, false);
            }
        } catch (Throwable e) {
            // ignore
        }
        return res;
    }

    // Replies for requests that name the package to answer.
    public static String targetPackageName = RETAIL_APP_PACKAGE_NAME;

    /**
     * Copies targetPackageName back before sending, so a value written to targetPackageName takes
     * effect for this and every later status broadcast.
     */
    public static void sendConnectionState(Context context, int connectionState) {
        RETAIL_APP_PACKAGE_NAME = targetPackageName;
        sendStatusConnection(context, connectionState);
    }

    /**
     * A null spatialAudio falls back to the stored setting, while headTracking is passed through
     * as given, null included. Nothing here changes or saves the settings object.
     */
    public static void applySpatialAudio(EarBudsInfo settings, Boolean spatialAudio, Boolean headTracking) {
        WidgetUtil.sendSpatialAudioSettings(settings,
                spatialAudio != null ? spatialAudio : settings.spatialAudio, headTracking);
    }

    /**
     * No range checks here: callers must keep values in range, because the noise value is narrowed
     * to a byte, so 258 becomes 2. It writes the noiseControls field directly rather than through
     * setInfoNoiseControls, and saves nothing.
     */
    public static void applySoundSettings(EarBudsInfo settings, Integer equalizer, Integer noiseCanceling) {
        if (equalizer != null) {
            settings.equalizerType = equalizer;
        }
        if (noiseCanceling != null) {
            settings.noiseControls = noiseCanceling;
        }
        EqualizerActivity.sendSAEvent(settings.equalizerType);
        EqualizerActivity.sendSppMessageOption(settings.equalizerType);
        Application.getCoreService().sendSppMessage(new DiagnosticsMsgNoiseControl((byte) settings.noiseControls, 0));
    }

    /**
     * Public entry to the same set reply, for responses produced outside this receiver.
     */
    public void sendSetPropertyResult(String packageName, Integer requestId, String errorString) {
        sendActionSetPropertyResponse(packageName, requestId, errorString);
    }

    /**
     * Builds the same get reply as sendActionGetPropertyResponse without logging, but reads the
     * noiseControls field instead of getInfoNoiseControls().
     */
    public void sendGetPropertyResult(String packageName, Integer requestId, String errorString, EarBudsInfo settings) {
        Intent intent = new Intent(ACTION_RETAIL_GET_PROPERTY_RESPONSE);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (requestId != null) {
            intent.putExtra(EXTRA_REQUEST_ID, requestId);
        }
        if (errorString != null) {
            intent.putExtra(EXTRA_ERROR, errorString);
        }
        if (settings != null) {
            intent.putExtra(EXTRA_360_AUDIO, settings.spatialAudio);
            intent.putExtra(EXTRA_HEAD_TRACKING, settings.spatialAudioHeadTracking);
            intent.putExtra(EXTRA_EQUALIZER, settings.equalizerType);
            intent.putExtra(EXTRA_NOISE_CANCELING, settings.noiseControls);
        }
        mContext.sendBroadcast(intent);
    }
    
    public static class Util {
        public static boolean isShopDemo(Context context) {
            // A missing setting counts as 0, so only an explicit 1 enables the retail handling.
            return Settings.Secure.getInt(context.getContentResolver(), "shopdemo", 0) == 1;
        }
    }

}
