/*
 * Connects the earbuds' SPP link and wear status to the neck posture tracking library, and turns
 * the library's context events into a notification and a spoken warning. The constructor starts
 * the library with a SupportApi callback object, then registers one broadcast receiver. SPP state
 * changes keep one DeviceSppMessageListener per device address, and each listener forwards
 * incoming messages to the library. Wear-status broadcasts go to the library and clear the
 * notification when a bud is removed. Another broadcast installs NeckPostureContextListener on the
 * library's context detector, which posts or cancels that notification. destroy undoes the
 * receiver registration and the library start.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.ByteUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.callstate.NotificationMessage;
import app.callstate.AlarmQueue;
import app.callstate.AlarmSettings;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchGuideActivity;
import com.samsung.accessory.hearablemgr.necklibrary.NeckPostureTrackingInterface;
import com.samsung.sensor.hptlib.Calibrator;
import com.samsung.sensor.hptlib.EarbudsContextDetector;
import com.samsung.sensor.hptlib.EarbudsContextListener;
import com.samsung.sensor.hptlib.NeckPostureTracking;

import java.util.HashMap;
import java.util.Map;

import android.util.Log;

/**
 * Holds the library instance, the per-address listener map and the notification manager for the
 * life of the object. The map is read and written only in onSppConnectionManagerStateChanged.
 */
class NeckManagerImpl implements INeckPostureManagerImpl {
    private static final String TAG = "Zenith_NeckManagerImpl";

    private final Context mContext;
    private final CoreService mCoreService;
    private final SppConnectionManager mSppConnectionManager;
    private final NeckPostureTracking mNeckPostureLibrary;
    /**
     * Keyed by the string from getNonNullAddress, so devices whose address cannot be read all
     * share the key "null".
     */
    private final Map<String, DeviceSppMessageListener> mSppMessageListeners = new HashMap<>();
    private NotificationManager notiManager;
    /**
     * Set as the notification's delete intent; the receiver below listens for it so that
     * dismissals can be recorded.
     */
    private final String ACTION_NECK_NOTIFICATION_REMOVE =
            "com.samsung.accessory.hearablemgr.service.action.ACTION_NECK_NOTIFICATION_REMOVE";

    NeckManagerImpl(Context context, CoreService coreService, SppConnectionManager sppConnectionManager) {
        mContext = context;
        mCoreService = coreService;
        mSppConnectionManager = sppConnectionManager;
        mNeckPostureLibrary = new NeckPostureTracking();
        // Defaults to off when the preference was never written; the stored value is the library's
        // starting on/off state.
        boolean neckStretchSettingOnOff = Preferences.getBoolean("preference_neck_stretch_settings", false);
        // Any failure while the library starts, Errors included, is logged and swallowed so that
        // the object is still built.
        try {
            mNeckPostureLibrary.onCreate(new SupportApi(), BaseScreen.getLastBtAddress(),neckStretchSettingOnOff);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(TAG, "NeckPostureLibrary() : Exception : " + throwable);
        }
        // Fetched before the receiver is registered, so a broadcast handled right away already
        // finds the manager set when it cancels the notification.
        notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        intentFilter.addAction(NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER);
        intentFilter.addAction(this.ACTION_NECK_NOTIFICATION_REMOVE);
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        mContext.unregisterReceiver(mReceiver);
    }

    /**
     * Handles four actions; any other action falls through the switch and nothing happens.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            switch (intent.getAction()) {
                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                    Log.d(TAG, "wearingL = " + Application.getCoreService().getEarBudsInfo().wearingL);
                    Log.d(TAG, "wearingR = " + Application.getCoreService().getEarBudsInfo().wearingR);
                    // Reads both wear flags fresh from the core service and passes them with the
                    // last connected address, not with anything taken from the intent.
                    mNeckPostureLibrary.onNeckWearingStatus(BaseScreen.getLastBtAddress(), Application.getCoreService().getEarBudsInfo().wearingL, Application.getCoreService().getEarBudsInfo().wearingR);
                    // The warning only applies while both buds are worn, so taking either one out
                    // clears any notification that is showing.
                    if (!isBothWearing()) {
                        cancleNeckNotification();
                        SamsungAnalyticsUtil.sendEvent("SET151", "SET015", "d");
                    }
                    break;

                case NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER:
                    // The detector belongs to the library and is reached through the static
                    // NeckPostureManager accessor, so the listener is attached only when this
                    // broadcast asks for it.
                    NeckPostureManager.getNeckContextDetector().setContextListener(NeckPostureContextListener);
                    break;

                case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                    cancleNeckNotification();
                    SamsungAnalyticsUtil.sendEvent("SET151", "SET015", "e");
                    break;

                // Sent by the notification's delete intent when the user dismisses it; the
                // notification is already gone, so only an analytics event is recorded.
                case ACTION_NECK_NOTIFICATION_REMOVE:
                    Log.d(TAG, "ACTION_NECK_NOTIFICATION_REMOVE");
                    SamsungAnalyticsUtil.sendEvent("SET151", "SET015", "c");
                    break;
            }
        }
    };

/**
 * Keeps at most one SPP message listener per address. State 2 replaces any old listener with a new
 * one and reports the link as up. State 0 removes the listener and reports the link as down. Other
 * states are ignored.
 */
@Override
    public void onSppConnectionManagerStateChanged(BluetoothDevice device, int newState) {
        Log.d(TAG, "onSppConnectionManagerStateChanged() : " + BluetoothUtil.privateAddress(device.getAddress()) + ", " + newState);
        try {
            switch (newState) {
                case 0:
                    DeviceSppMessageListener sppMessageListener = mSppMessageListeners.get(getNonNullAddress(device));
                    if (sppMessageListener != null) {
                        mSppMessageListeners.remove(getNonNullAddress(device));
                        mCoreService.unregisterSppMessageListener(sppMessageListener);
                    }
                    mNeckPostureLibrary.onSppDisconnected(getNonNullAddress(device));
                    break;

                case 2:
                    // Dropping a stale listener first means a reconnect without a prior disconnect
                    // cannot leave two listeners for one address, each passing every message to
                    // the library.
                    DeviceSppMessageListener sppMessageListener1 = mSppMessageListeners.get(getNonNullAddress(device));
                    if (sppMessageListener1 != null) {
                        mSppMessageListeners.remove(getNonNullAddress(device));
                        mCoreService.unregisterSppMessageListener(sppMessageListener1);
                    }
                    DeviceSppMessageListener sppMessageListener2 = new DeviceSppMessageListener(getNonNullAddress(device));
                    // Keyed by the listener's own address field, which equals the
                    // getNonNullAddress(device) value used for lookups.
                    mSppMessageListeners.put(sppMessageListener2.address, sppMessageListener2);
                    mCoreService.registerSppMessageListener(sppMessageListener2);
                    mNeckPostureLibrary.onSppConnected(getNonNullAddress(device));
                    break;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(TAG, "onSppConnectionManagerStateChanged() : Exception : " + throwable);
        }
    }

    @Override
    public void destroy() {
        unregisterReceiver();
        cancleNeckNotification();
        mNeckPostureLibrary.onDestroy();
    }

    public void onSettingUpdated(String address, boolean isOn) {
        mNeckPostureLibrary.onSettingUpdated(address, isOn);
    }

    public boolean isCalibrationData() {
        boolean neckCalibrationData = mNeckPostureLibrary.isExistCalibrationData();
        return neckCalibrationData;
    }

    /**
     * Reconciles three copies of the setting. Without calibration data, it forces both the
     * preference and the earbuds-info flag off and messages the earbuds. With calibration data,
     * the stored preference wins and is copied into the earbuds info.
     */
    public boolean getSettingNeckStretch() {
        if (!mNeckPostureLibrary.isExistCalibrationData()) {
            Application.getCoreService().getEarBudsInfo().neckStretchCalibration = false;
            Preferences.putBoolean("preference_neck_stretch_settings", false);
            //Send SPP Command to off neckStretched : ID : 0XC9, DATA : 0.
            Application.getCoreService().sendSppMessage(new MsgSimple((byte) 0xC9, (byte) 0));
            return false;
        }
        boolean neckSettingValue = Preferences.getBoolean("preference_neck_stretch_settings", false);
        Log.i(TAG, "EarbudsInfo.neckStretchCalibration = " +  Application.getCoreService().getEarBudsInfo().neckStretchCalibration);
        Log.i(TAG, "neckSettingValue = " + neckSettingValue);
        Application.getCoreService().getEarBudsInfo().neckStretchCalibration = neckSettingValue;
        return neckSettingValue;
   }

    public Calibrator getCalibrator() {
        Calibrator earbudsCalibrator = mNeckPostureLibrary.getCalibrator();
        Log.d(TAG, "getCalibrator() : " + earbudsCalibrator);
        return earbudsCalibrator;
    }

    public boolean isTracking() {
        return mNeckPostureLibrary.isActive();
    }

    public EarbudsContextDetector getContextDetector() {
        EarbudsContextDetector neckContextDetector = mNeckPostureLibrary.getEarbudsContextDetector();
        Log.d(TAG, "getContextDetector : " + neckContextDetector);
        return neckContextDetector;
    }

    /**
     * Returns the literal string "null" rather than null, so the result can serve as a map key and
     * be compared with equalsIgnoreCase without checks. A null device throws inside the try, is
     * logged, and also yields "null".
     */
    private static String getNonNullAddress(BluetoothDevice bluetoothDevice) {
        String bluetoothDeviceAddress = "null";
        try {
            bluetoothDeviceAddress = bluetoothDevice.getAddress();
            if (bluetoothDeviceAddress == null) {
                bluetoothDeviceAddress = "null";
            }
        } catch (Throwable e) {
            Log.e(TAG, "getAddress() : Exception : " + e);
        }
        return bluetoothDeviceAddress;
    }

    /**
     * Callback object through which the library reaches the app context, the stored preferences
     * and the SPP link.
     */
    class SupportApi implements NeckPostureTrackingInterface.SupportApi {
        @Override
        public Context getContext() {
            return mContext;
        }

        /**
         * The address is only logged: there is one global neck stretch preference for every
         * device.
         */
        public boolean getSetting(String address) {
            boolean neckSettingOnOff = Preferences.getBoolean("preference_neck_stretch_settings", false);
            Log.d(TAG, "getSetting() : " + address + ", " + neckSettingOnOff);
            return neckSettingOnOff;
        }

        @Override
        public boolean isSppConnected(String address) {
            boolean isSppConnectedNeck = false;
            // A null address matches any device. Otherwise it must equal the manager's current
            // device address, ignoring letter case. With no current device, the comparison is
            // against "null" and fails for a real address.
            if (address == null || address.equalsIgnoreCase(getNonNullAddress(mSppConnectionManager.getDevice()))) {
                isSppConnectedNeck = mSppConnectionManager.isConnected();
            }
            Log.d(TAG, "isSppConnected() : " + isSppConnectedNeck);
            return isSppConnectedNeck;
        }

        @Override
        public boolean sendSppMessage(String address, byte id, byte[] data) {
            boolean result = false;
            // A message for another device or for a closed link is dropped and false is returned,
            // so the library learns that the message was not handed on.
            if (isSppConnected(address)) {
                mSppConnectionManager.sendMessage(new MsgSimpleArray(id, data));
                result = true;
            }
            Log.d(TAG, "sendSppMessage() : " + result + ", " + BluetoothUtil.privateAddress(address) + ", " + ByteUtil.toHexString(id) + ", " + ByteUtil.toString(data));
            return result;
        }

        /**
         * Writes exactly three calibration floats, keyed by the last connected device rather than
         * the address argument. Any other length returns false and writes nothing.
         */
        public boolean putPreferenceCalibration(String address, Float[] floatArr) {
            Log.d(TAG, "putPreferenceCalibration()");
            if (floatArr.length != 3) {
                return false;
            }
            Preferences.putFloat("preference_neck_stretch_value0", floatArr[0], BaseScreen.getLastBtAddress());
            Preferences.putFloat("preference_neck_stretch_value1", floatArr[1], BaseScreen.getLastBtAddress());
            Preferences.putFloat("preference_neck_stretch_value2", floatArr[2], BaseScreen.getLastBtAddress());

            return true;
        }

        public Float[] getPreferenceCalibration(String str) {
            Log.d(TAG, "getPreferenceCalibration()");
            // Returns three values for the last connected device, each 0.0 if never stored; the
            // argument is ignored.
            return new Float[]{Preferences.getFloat("preference_neck_stretch_value0", 0.0F, BaseScreen.getLastBtAddress()), Preferences.getFloat("preference_neck_stretch_value1", 0.0F, BaseScreen.getLastBtAddress()), Preferences.getFloat("preference_neck_stretch_value2", 0.0F, BaseScreen.getLastBtAddress())};
        }
    }

    /**
     * Created per connected address; it tags every SPP message it receives with that address
     * before passing it to the library.
     */
    class DeviceSppMessageListener implements CoreService.OnSppMessageListener {
        final String address;

        DeviceSppMessageListener(String address) {
            this.address = address;
        }

        @Override
        public void onSppMessage(Msg msg) {
            // Errors thrown while the library handles a message are logged here, so they do not
            // propagate to the core service that called this listener.
            try {
                mNeckPostureLibrary.onSppMessageReceived(this.address, msg.msgId, msg.getBody());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Log.e(TAG, "onSppMessage() : Exception : " + throwable);
            }
        }
    }

    /**
     * Attached by the ACTION_NECK_CONTEXT_LISTENER broadcast. Context 1 posts the notification,
     * but only while both buds are worn. Context 2 cancels it and records an event. Any other
     * value is only logged.
     */
    EarbudsContextListener NeckPostureContextListener = new EarbudsContextListener() {
        public void onContextReceived(short s) {
            Log.d(TAG, "onContextReceived : " + s);
            if (s == 1) {
                Log.d(TAG, "ContextType.NECK_WARNING");
                if (isBothWearing()) {
                    makeNeckNotification(mContext);
                } else {
                    Log.d(TAG, "not wearing status");
                }
            } else if (s == 2) {
                Log.d(TAG, "ContextType.NECK_RELEASE");
                cancleNeckNotification();
                SamsungAnalyticsUtil.sendEvent("SET151", "SET015", "b");
            }
        }
    };

    /**
     * Posts the warning; tapping it opens NeckStretchGuideActivity, and dismissing it broadcasts
     * ACTION_NECK_NOTIFICATION_REMOVE. The spoken-warning check below runs even when posting fails
     * or the context is null.
     */
    private void makeNeckNotification(Context context) {
        Log.d(TAG, "makeNeckNotification");
        try {
            if (context == null) {
                Log.d(TAG, "makeNeckNotification - context is null");
                return;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "040_neck_notification");
            String neckNotiTitle = context.getString(R.string.neck_earbuds_noti_title);
            String neckNotiDesc = context.getString(R.string.neck_earbuds_noti_text);
            builder.setContentTitle(neckNotiTitle);
            builder.setContentText(neckNotiDesc);
            builder.setSmallIcon(R.drawable.ic_notify);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(neckNotiDesc));
            builder.setColor(ContextCompat.getColor(context, R.color.color_primary));

            Intent neckIntentService = new Intent(context, NeckStretchGuideActivity.class);
            neckIntentService.putExtra(Intent.EXTRA_TEXT, 0);
            // Request code 0 with FLAG_IMMUTABLE; newer Android versions require a PendingIntent
            // to declare whether it is mutable.
            PendingIntent neckIntent = PendingIntent.getActivity(context, 0, neckIntentService, PendingIntent.FLAG_IMMUTABLE);

            // setPackage makes the broadcast explicit to this app, so the receiver registered in
            // registerReceiver gets it.
            PendingIntent neckNotiIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent().setAction(ACTION_NECK_NOTIFICATION_REMOVE).setPackage(context.getPackageName()),
                    PendingIntent.FLAG_IMMUTABLE);

            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setAutoCancel(true);

            builder.setContentIntent(neckIntent);
            builder.setDeleteIntent(neckNotiIntent);

            // Id 0 must match the id cancelled in cancleNeckNotification; a new warning replaces
            // one that is already showing.
            notiManager.notify(0, builder.build());
        } catch (NullPointerException e) {
            Log.d(TAG, e.toString());
        }

        // When AlarmSettings.isDeviceActive returns false for "neckStretch", the warning is also
        // spoken. Either branch records an event marking which path ran.
        if (!AlarmSettings.isDeviceActive(context, "neckStretch")) {
            neckStretchTTS();
            SamsungAnalyticsUtil.sendEvent("SET150", "SET015", "b");
        } else {
            SamsungAnalyticsUtil.sendEvent("SET150", "SET015", "a");
        }
    }

    /**
     * Queues the spoken warning text and, when no call is in progress, starts playback of the
     * queue after 3000 ms.
     */
    private void neckStretchTTS() {
        Log.i(TAG, "neckStretchTTS()");
        AlarmQueue mTTSCore = Application.getNotificationCoreService().alarmQueue;
        mTTSCore.enqueue(new NotificationMessage(4869,
                "",
                mContext.getString(R.string.neck_earbuds_noti_tts),
                "",
                "",
                0L));
        if (mTTSCore.getCount() > 0 && mTTSCore != null && !Util.isCalling()) {
            // new Handler() binds to the calling thread's looper, so this must run on a thread
            // that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTTSCore != null) {
                        mTTSCore.start(mContext, false);
                    }
                }
            }, 3000L);
        }
    }

    /**
     * Cancels id 0, which has no effect when nothing is showing, so callers use it on every
     * removal or disconnect without checking first.
     */
    private void cancleNeckNotification() {
        Log.d(TAG, "cancleNeckNotification");
        if (notiManager != null) {
            notiManager.cancel(0);
        } else {
            Log.d(TAG, "notiManager is null");
        }
    }

    /**
     * True only when both wear flags are set; they are read live from the core service on each
     * call.
     */
    private boolean isBothWearing() {
        return Application.getCoreService().getEarBudsInfo().wearingL && Application.getCoreService().getEarBudsInfo().wearingR;
    }
}
