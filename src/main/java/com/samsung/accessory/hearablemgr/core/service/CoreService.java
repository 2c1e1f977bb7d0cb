/*
 * Keeps the app's link to one pair of earbuds. It follows the phone's headset, A2DP and LE audio
 * profile broadcasts, opens or drops a separate SPP link for the last launched device, and folds
 * the SPP state into a single connection state that it broadcasts to the rest of the app. Incoming
 * SPP messages are applied to a shared EarBudsInfo, acknowledged where the buds expect a reply,
 * re-broadcast as intents, and handed to CoreServiceModel and to registered listeners. Connection
 * callbacks and broadcast receivers post their work to one worker handler, and message handling is
 * serialized by the instance lock. While a background firmware update runs, the public connection
 * getters report no device.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.app.PendingIntent;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.Feature;
import com.samsung.accessory.hearablemgr.FeatureManager;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothDeviceName;
import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioDevice;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.ByteUtil;
import com.samsung.accessory.hearablemgr.common.util.SetupWizardUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.util.WaitTimer;
import app.bluetooth.helper.WorkerHandler;
import app.core.service.FotaController;
import app.message.Message2;
import com.samsung.accessory.hearablemgr.core.EarBudsFotaInfo;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmDeviceStatusReceiver;
import com.samsung.accessory.hearablemgr.core.fota.util.FotaUtil;
import com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager;
import app.callstate.AlarmSettings;
import com.samsung.accessory.hearablemgr.core.searchable.util.SearchUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.hearablemgr.core.service.message.Msg;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugData;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugSKU;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugSerialNumber;
import com.samsung.accessory.hearablemgr.core.service.message.MsgExtendedStatusUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgFotaDeviceInfoSwVersion;
import com.samsung.accessory.hearablemgr.core.service.message.MsgFotaEmergency;
import com.samsung.accessory.hearablemgr.core.service.message.MsgGetFmmConfig;
import app.message.DiagnosticsMsgDeviceInfo;
import com.samsung.accessory.hearablemgr.core.service.message.MsgMeteringReport;
import com.samsung.accessory.hearablemgr.core.service.message.MsgMuteEarbudStatusUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgReset;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetFmmConfig;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetInBandRingtone;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSetTouchpadOption;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;
import com.samsung.accessory.hearablemgr.core.service.message.MsgStatusUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgTouchPadOther;
import com.samsung.accessory.hearablemgr.core.service.message.MsgTouchUpdated;
import com.samsung.accessory.hearablemgr.core.service.message.MsgUniversalAcknowledgement;
import com.samsung.accessory.hearablemgr.core.service.message.MsgUpdateTime;
import com.samsung.accessory.hearablemgr.core.service.message.MsgVersionInfo;
import com.samsung.accessory.hearablemgr.core.service.message.MsgVersionInfoLong;
import com.samsung.accessory.hearablemgr.core.service.util.App2AppUtil;
import com.samsung.accessory.hearablemgr.core.uhmdb.UhmDatabase;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import android.util.Log;

/**
 * GameModeManager receives this instance as its SupportService in onCreate, so that manager can
 * call back into the connection and messaging methods below.
 */
public class CoreService implements GameModeManager.SupportService {
    private static final String TAG = "Zenith_CoreService";

    /**
     * Receivers elsewhere in the app filter on these exact strings, so changing a value silently
     * breaks any filter that still uses the old text. Every one of them is sent through
     * sendPermissionBroadcast, never as a plain broadcast.
     */
    public static final String ACTION_MSG_ID_AOM_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED";
    public static final String ACTION_MSG_ID_AMBIENT_SOUND_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED";
    public static final String ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED";
    public static final String ACTION_MSG_ID_ADAPTIVE_EQ_STATUS = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ADAPTIVE_EQ_STATUS";
    public static final String ACTION_MSG_ID_CALL_STATE = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE";
    public static final String ACTION_MSG_ID_NOISE_REDUCTION_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED";
    public static final String ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED";
    public static final String ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED";
    public static final String ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED";
    public static final String ACTION_MSG_ID_NOISE_CONTROLS_UPDATE = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE";
    public static final String ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED";
    public static final String ACTION_MSG_ID_FIND_MY_EARBUDS_STOP = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP";
    public static final String ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED";
    public static final String ACTION_MSG_ID_CRADLE_SERIAL_NUMBER = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CRADLE_SERIAL_NUMBER";
    public static final String ACTION_MSG_ID_DEBUG_SERIAL_NUMBER = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_SERIAL_NUMBER";
    public static final String ACTION_MSG_ID_RESET = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_RESET";
    public static final String ACTION_MSG_ID_DEBUG_GET_ALL_DATA = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA";
    public static final String ACTION_MSG_ID_SET_FMM_CONFIG_RESULT = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT";
    public static final String ACTION_MSG_ID_GET_FMM_CONFIG_RESP = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP";
    public static final String ACTION_MSG_ID_GAMING_MODE_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED";
    public static final String ACTION_MSG_ID_SCO_STATE_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED";
    public static final String ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT";
    public static final String ACTION_MSG_ID_FOTA_EMERGENCY = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY";
    public static final String ACTION_MSG_ID_STATUS_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED";
    public static final String ACTION_MSG_ID_EXTENDED_STATUS_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED";
    public static final String ACTION_MSG_ID_VOICE_WAKE_UP_EVENT = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_VOICE_WAKE_UP_EVENT";
    public static final String ACTION_MSG_ID_TAP_TEST_MODE_EVENT = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_TAP_TEST_MODE_EVENT";


    public static final String ACTION_MSG_FOTA_CHECK_UPDATE = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE";
    public static final String ACTION_MUTE_EARBUD_STATUS_UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED";

    /**
     * The connection lifecycle actions are sent from the callbacks that setConnectionState picks.
     * DISCONNECTED_FROM_CONNECT is sent only when the link drops after it had been connected or
     * disconnecting, and it goes out before the plain DISCONNECTED action.
     */
    public static final String ACTION_DEVICE_CONNECTING = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING";
    public static final String ACTION_DEVICE_CONNECTED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED";
    public static final String ACTION_DEVICE_DISCONNECTING = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING";
    public static final String ACTION_DEVICE_DISCONNECTED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED";
    public static final String ACTION_DEVICE_DISCONNECTED_FROM_CONNECT = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_FROM_CONNECT";

    public static final String ACTION_DEVICE_EXTENDED_STATUS_READY = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY";

    /**
     * Sent after the matching profile reports connected, and after the SPP connect attempt that
     * the profile handler may start.
     */
    public static final String ACTION_ON_LE_AUDIO_CONNECTED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_LE_AUDIO_CONNECTED";
    public static final String ACTION_ON_HEADSET_CONNECTED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_HEADSET_CONNECTED";
    public static final String ACTION_ON_A2DP_CONNECTED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_A2DP_CONNECTED";

    public static final String ACTION_SPATIAL_AUDIO_UPDATE = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE";

    /**
     * The string value ends in DISCONNECTED_BACKGROUND_FOTA, which differs from the constant's
     * name. Receivers must register for the string value, which is the text
     * isStateDisconnectedException broadcasts.
     */
    public static final String ACTION_DEVICE_BACKGROUND_FOTA = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA";

    private static final int TIME_OUT_HANDLER_RETRY_COUNT = 3;


    /**
     * Delay, in milliseconds, between an SPP drop and the reconnect attempt that
     * reserveAutoReConnectSpp schedules on the worker while a profile stays connected.
     */
    private static final long DELAY_AUTO_RE_CONNECT_SPP = 5000;
    // Message ids whose arrival is not logged
    private static final Byte[] ON_SPP_MESSAGE_LOG_IGNORE_LIST = { (byte) -62 };
    /**
     * The ids are boxed Byte values because Arrays.asList on a primitive byte array would produce
     * one list element holding the whole array. With boxed values, a boxed msgId can be found by
     * contains. Ids in this set skip the per-message log line in onSppMessage but are otherwise
     * handled like any other id.
     */
    private static final Set<Byte> ON_SPP_MESSAGE_LOG_IGNORE_SET = new HashSet<>(Arrays.asList(ON_SPP_MESSAGE_LOG_IGNORE_LIST));

    /**
     * Listeners are called at the end of onSppMessage for every message, whether or not a case
     * above handled it. The calls happen inside the instance lock and after EarBudsInfo has been
     * updated.
     */
    public interface OnSppMessageListener {
        public void onSppMessage(@NonNull Msg message);
    }

    /**
     * onMessage is not posted to the worker. The message is handled at once on whatever thread
     * SppConnectionManager calls from, under the lock taken by the synchronized onSppMessage.
     */
    private final SppConnectionManager.Callback mSppConnectionCallback = new SppConnectionManager.Callback() {
        @Override
        public void onMessage(BluetoothDevice device, Msg message) {
            CoreService.this.onSppMessage(message);
        }

        // The state handling is posted to the worker so it runs in order with the profile
        // receivers. The spatial audio and neck posture managers are called directly on the
        // callback's thread after the post, so they can see the new state before the posted block
        // runs.
        @Override
        public void onConnectionStateChanged(BluetoothDevice device, int state) {
            Log.d(TAG, "onConnectionStateChanged() : " + BluetoothUtil.stateToString(state));
            mWorker.post(() -> {
                Log.d(TAG, "onConnectionStateChanged() : " + BluetoothUtil.stateToString(state));
                switch (state) {
                    // When SPP connects while neither headset nor A2DP is already connecting for
                    // this device, both profiles are requested. An SPP link can come up before the
                    // audio profiles, and this pulls them along. The BluetoothManager monitor
                    // keeps this check-and-connect sequence from interleaving with the other
                    // blocks that lock it.
                    case BluetoothProfile.STATE_CONNECTED: {
                        BluetoothManager bluetoothManager = getBluetoothManager();
                        synchronized (bluetoothManager) {
                            if (bluetoothManager.isReady()) {
                                if (!bluetoothManager.isHeadsetConnecting(device) && !bluetoothManager.isA2dpConnecting(device)) {

                                    Log.w(TAG, "onConnected() : force profile connect");

                                    bluetoothManager.connectHeadset(device);
                                    bluetoothManager.connectA2dp(device);
                                }
                            }
                        }
                        break;
                    }
                    // After an SPP drop, a reconnect is scheduled only if the device is the last
                    // launched one and at least one audio profile is still connected. Otherwise
                    // the link is left down.
                    case BluetoothProfile.STATE_DISCONNECTED: {
                        if (checkAutoReConnectSppCondition(device)) {
                            reserveAutoReConnectSpp(device);
                        }
                        break;
                    }
                }

                // This runs after the switch for every state, including connecting and
                // disconnecting, so the overall state and its broadcasts follow each SPP change
                // unless updateConnectionState filters it out.
                updateConnectionState(device, state);
            });
            //For Spatial Audio
            mSpatialSensorManager.onSppConnectionManagerStateChanged(device, state);
            //For NeckPosture
            mNeckPostureManager.onSppConnectionManagerStateChanged(device, state);
        }
    };

    protected Context mContext;
    private WorkerHandler mWorker;
    private SppConnectionManager mSppConnectionManager = null;
    private FotaController mFotaManager;
    /**
     * A single EarBudsInfo is kept for the service's whole life and is handed out by
     * getEarBudsInfo. Message cases write into it and onDisconnected resets it with initialize(),
     * so holders of the reference see the changes.
     */
    private final EarBudsInfo mEarBudsInfo = new EarBudsInfo();
    protected EarBudsFotaInfo mFotaInfo = new EarBudsFotaInfo();
    public final FotaSettings fotaSettings = new FotaSettings();
    /**
     * Used only when Util.isEmulator() is true. It stands in for a real device in isConnected and
     * getConnectionState.
     */
    private boolean mEmulatingConnected = false;
    /**
     * Non-null exactly between onConnected and onDisconnected. isConnected, isCurrentDevice and
     * disconnectDevice read it, and getConnectedDevice returns it unless a background update hides
     * it.
     */
    private BluetoothDevice mConnectedDevice = null;
    /**
     * The combined state that setConnectionState keeps. It only changes when that method sees a
     * different value, and it is assigned before the matching on* callback runs.
     */
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Set once per connection by the first extended status message and cleared in onDisconnected.
     * This guarantees that ACTION_DEVICE_EXTENDED_STATUS_READY fires only once per link.
     */
    private boolean mExtendedStatusReady = false;
    /**
     * The coupled flag from the last status message. onConnected resets it to false, so the first
     * status that reports coupled triggers a serial-number request.
     */
    private boolean mCurrentCoupledStatus = false;

    private DeviceLogManager mDeviceLogManager = null;
    private GameModeManager mGameModeManager = null; // Handle Game Mode
    private EarBudsUsageReporter mEarBudsUsageReporter = null;
    private FmmDeviceStatusReceiver mFmmDeviceStatusReceiver = null;
    private BgSwitchingManager mBgSwitchingManager = null;
    private AmbientSoundDuringsCallNotiReceiver mAmbientDuringCallNotiReceiver = null;

    /**
     * Set by setConnectionState when the state falls to disconnected from connected or
     * disconnecting, and consumed by onDisconnected. A drop straight from connecting leaves it
     * false.
     */
    private boolean mOnDisconnectFromConnect = false;
    private SpatialSensorManager mSpatialSensorManager = null;
    private NeckPostureManager mNeckPostureManager;
    /**
     * Receives every SPP message that no case in onSppMessage handles, plus connection and
     * extended-status hooks.
     */
    private final ICoreServiceModel mCoreServiceModel = new CoreServiceModel(this);

    private RetailExperienceAppSupport mRetailExperienceAppSupport;

    /**
     * The device field is written by reserveAutoReConnectSpp just before the runnable is posted,
     * and it is read when the runnable runs on the worker.
     */
    private class AutoReConnectSppRunnable implements Runnable {
        BluetoothDevice device;
        @Override
        public void run() {
            Log.d(TAG, "AutoReConnectSppRunnable.run()");
            // The condition is checked again at run time, because the profiles or the SPP link may
            // have changed during the delay. If a profile is gone or SPP is no longer
            // disconnected, any remaining pending copies are removed instead of connecting.
            if (checkAutoReConnectSppCondition(device) && mSppConnectionManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                connectSppByProfile(device);
            } else {
                cancelAutoReConnectSpp();
            }
        }
    }

    /**
     * There is one shared instance, so removeCallbacks cancels every pending reconnect. A second
     * reservation before the first one runs replaces the target device for both posts.
     */
    private final AutoReConnectSppRunnable mAutoReConnectSppRunnable = new AutoReConnectSppRunnable();

    /**
     * Field initializers, including the receivers, the SPP callback, the timeout handler and the
     * listener set, run before this body. onCreate can therefore register and reference fields
     * that are declared further down the class.
     */
    public CoreService(Context context) {
        mContext = context;
        onCreate();
    }

    private void onCreate() {
        Log.d(TAG, "onCreate()");

        // The worker must exist before the SPP manager and the receivers are created, because
        // their callbacks post to it at once.
        mWorker = WorkerHandler.createWorkerHandler("core_service_worker@" + this);

        // The timer is built on mTimeOutHandler, whose cases resend the debug requests. reset()
        // starts it with nothing pending.
        mResponseTimer = new WaitTimer(mTimeOutHandler);
        mResponseTimer.reset();

        // The callback given here is the only route by which SPP messages and state changes reach
        // this class.
        mSppConnectionManager = new SppConnectionManager(mSppConnectionCallback);
        mFotaManager = FotaManager.createInstance(this, mContext);

        mFmmDeviceStatusReceiver = new FmmDeviceStatusReceiver(mContext);
        mBgSwitchingManager = new BgSwitchingManager(mContext);
        mAmbientDuringCallNotiReceiver = new AmbientSoundDuringsCallNotiReceiver(this);
        // These two receivers stay registered for the service's lifetime. mBluetoothReceiver is
        // registered later, in onBluetoothManagerReady, because its handlers need a ready
        // BluetoothManager.
        BroadcastReceiverUtil.register(mContext, mReceiver);
        BroadcastReceiverUtil.register(mContext, mScoUpdateBroadcastReceiver);

        mDeviceLogManager = new DeviceLogManager(this);
        mGameModeManager = new GameModeManager(this);
        mEarBudsUsageReporter = new EarBudsUsageReporter(this);

        mSpatialSensorManager = new SpatialSensorManager(mContext, this, mSppConnectionManager);

        //Neck Posture
        mNeckPostureManager = new NeckPostureManager(mContext, this, mSppConnectionManager);

        mRetailExperienceAppSupport = new RetailExperienceAppSupport(mContext);

        // If the manager is already ready at creation, the ready handler is posted directly.
        // Otherwise it runs when mReceiver gets the ready broadcast.
        if (getBluetoothManager().isReady()) {
            mWorker.post(this::onBluetoothManagerReady);
        }

        SearchUtil.initializeSearchDB(mContext);

        Log.d(TAG, "onCreate()_end");
    }

    /**
     * The worker is quit first, so blocks still queued on it are dropped and later posts from
     * callbacks do nothing. The helpers are then destroyed, and the response timer is reset last.
     */
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        mWorker.quit();
        BroadcastReceiverUtil.unregister(mContext, mBluetoothReceiver);
        BroadcastReceiverUtil.unregister(mContext, mReceiver);
        BroadcastReceiverUtil.unregister(mContext, mScoUpdateBroadcastReceiver);
        SearchUtil.unRegisterDB(mContext);
        // A null argument clears every registered listener at once.
        unregisterSppMessageListener(null);

        mRetailExperienceAppSupport.destroy();
        mSpatialSensorManager.destroy();
        mNeckPostureManager.destroy();
        mAmbientDuringCallNotiReceiver.destroy();
        mBgSwitchingManager.destroy();
        mFotaManager.destroy();
        mSppConnectionManager.destroy();
        mDeviceLogManager.destroy();
        mGameModeManager.destroy();
        mEarBudsUsageReporter.destroy();
        mFmmDeviceStatusReceiver.onDestroy();
        if(mResponseTimer != null) {
            mResponseTimer.reset();
        }        
        Log.d(TAG, "onDestroy()_end");
    }

    /**
     * Registers for profile broadcasts and catches the case where the last launched device was
     * already playing audio before the manager became ready. If setup is done and any of headset,
     * A2DP or LE audio is connected while SPP is down, SPP is opened. A device that is not bonded
     * ends the method with only the receiver registered.
     */
    private void onBluetoothManagerReady() {
        Log.d(TAG, "onBluetoothManagerReady()");
        BroadcastReceiverUtil.register(mContext, mBluetoothReceiver);

        BluetoothDevice device = BluetoothUtil.getBondedDevice(getLastLaunchDeviceAddress());
        if (device != null && SetupWizardUtil.isDone() &&
                ((getBluetoothManager().getHeadsetState(device) == BluetoothProfile.STATE_CONNECTED) ||
                        (getBluetoothManager().getA2dpState(device) == BluetoothProfile.STATE_CONNECTED) ||
                        (BluetoothLeAudioDevice.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED))) {
            if (mSppConnectionManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                connectSppByProfile(device);
            }
        }
    }

    /**
     * Profile broadcasts stop being handled, and an SPP link that is connected, connecting or
     * disconnecting is torn down. The state update then arrives through the SPP callback.
     */
    private void onBluetoothManagerStop() {
        Log.d(TAG, "onBluetoothManagerStop()");
        BroadcastReceiverUtil.unregister(mContext, mBluetoothReceiver);

        if (mSppConnectionManager.getConnectionState() != BluetoothProfile.STATE_DISCONNECTED) {
            Log.d(TAG, "Disconnect SPP by onBluetoothManagerStop() : " + BluetoothUtil.privateAddress(mSppConnectionManager.getDevice()));
            disconnectSpp();
        }
    }

    /**
     * Runs the same check as onBluetoothManagerReady once LE audio support reports ready, because
     * an LE audio connection may only be readable from that point on. It does not register any
     * receiver.
     */
    private void onBluetoothLeAudioStaticReady() {
        Log.d(TAG, "onBluetoothLeAudioStaticReady()");
        BluetoothDevice device = BluetoothUtil.getBondedDevice(getLastLaunchDeviceAddress());
        if (device != null && SetupWizardUtil.isDone() &&
                ((getBluetoothManager().getHeadsetState(device) == BluetoothProfile.STATE_CONNECTED) ||
                        (getBluetoothManager().getA2dpState(device) == BluetoothProfile.STATE_CONNECTED) ||
                        (BluetoothLeAudioDevice.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED))) {
            if (mSppConnectionManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                connectSppByProfile(device);
            }
        }
    }

    private void onConnecting(BluetoothDevice device) {
        Log.d(TAG, "onConnecting()... : " + BluetoothUtil.privateAddress(device.getAddress()));
        Intent intent = new Intent(ACTION_DEVICE_CONNECTING);
        sendPermissionBroadcast(intent);
    }

    /**
     * Fills EarBudsInfo with fixed values: both batteries at 90, both buds worn, coupled, and a
     * zero address. It then broadcasts connected without touching mConnectionState or
     * mConnectedDevice. getConnectionState still reports connected on an emulator through
     * mEmulatingConnected.
     */
    public void emulateConnected() {
        Log.d(TAG, "emulateConnected()");
        mEmulatingConnected = true;

        mEarBudsInfo.address = "00:00:00:00:00:00";
        mEarBudsInfo.coupled = true;
        mEarBudsInfo.batteryL = 90;
        mEarBudsInfo.batteryR = 90;
        mEarBudsInfo.wearingL = true;
        mEarBudsInfo.wearingR = true;

        sendPermissionBroadcast(new Intent(ACTION_DEVICE_CONNECTED));
    }

    /**
     * Runs on the worker from setConnectionState after mConnectionState is already connected.
     */
    private void onConnected(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onConnected() : " + BluetoothUtil.privateAddress(device.getAddress()));

        Preferences.putBoolean("home_activity.disconnected_by_user", false);
        // Reset so that the first status message after connecting compares against false, which
        // decides whether case 96 requests the serial number.
        mCurrentCoupledStatus = false;
        // This takes the same lock as the synchronized onSppMessage, so a message handled at the
        // same moment never sees the new device with the old address or FOTA id.
        synchronized (this) {
            mConnectedDevice = device;
            mEarBudsInfo.address = device.getAddress();
            // The FOTA id is the Bluetooth address with every colon removed and a fixed prefix.
            // The six two-digit groups become twelve characters after "TWID:".
            mFotaInfo.deviceId = "TWID:" + mEarBudsInfo.address.replace(":", "");
        }
        sendPermissionBroadcast(new Intent(ACTION_DEVICE_CONNECTED));

        mCoreServiceModel.onConnected(device);

        mFotaManager.runBackgroundUpdate();

        // getConnectionState already returns connected here, because setConnectionState assigns
        // the state before calling this method, unless a background update makes it report
        // disconnected.
        RetailExperienceAppSupport.sendStatusConnection(Application.getContext(), getConnectionState());
    }

    private void emulateDisconnected() {
        Log.d(TAG, "emulateDisconnected()");

        mEmulatingConnected = false;
        sendPermissionBroadcast(new Intent(ACTION_DEVICE_DISCONNECTED));
    }

    /**
     * Each message goes to exactly one case or to the default, and afterwards to every listener.
     * Casts in each case rely on the parser having built the matching Msg subclass for that id.
     * Because msgId is a byte, the negative labels are the signed form of ids at or above 0x80.
     */
    private synchronized void onSppMessage(Msg message) {
        if (!ON_SPP_MESSAGE_LOG_IGNORE_SET.contains(message.msgId)) {
            Log.d(TAG, "onSppMessage() : " + ByteUtil.toHexString(message.msgId));
        }
        switch (message.msgId) {
            // A serial-number reply cancels the pending resend timer for id 41 and resets the
            // retry count. It then stores both serial numbers, updates the FOTA info through the
            // model, and registers the device with SOAgentServiceUtil.
            case 41:
                Log.d(TAG, "MsgID.DEBUG_SERIAL_NUMBER");
                mResponseTimer.remove(41);
                mTimeOutHandlerRetry = 0;
                MsgDebugSerialNumber serialNumberMessage = (MsgDebugSerialNumber) message;
                mEarBudsInfo.serialNumber_left = serialNumberMessage.SerialNumberLeft;
                mEarBudsInfo.serialNumber_right = serialNumberMessage.SerialNumberRight;
                mCoreServiceModel.updateFotaSerialNumberInfo(mEarBudsInfo, mFotaInfo);
                SOAgentServiceUtil.setLastActivateSN(mEarBudsInfo.serialNumber_left, mEarBudsInfo.serialNumber_right);
                SOAgentServiceUtil.sendAddDevice(mEarBudsInfo.address);
                sendPermissionBroadcast(new Intent(ACTION_MSG_ID_DEBUG_SERIAL_NUMBER));
                break;
            // The status reply is acknowledged before it is applied. A change in the coupled flag
            // triggers a new serial-number request. For example, after connecting the stored flag
            // is false, so a first status with coupled true sends the request and a first status
            // with coupled false does not.
            case 96: {
                Log.d(TAG, "MsgID.MSG_ID_STATUS_UPDATED");
                //send response
                sendSppMessage(new MsgSimple((byte) 96, true, (byte)0));

                ((MsgStatusUpdated) message).applyTo(mEarBudsInfo);
                if (mCurrentCoupledStatus != mEarBudsInfo.coupled) {
                    mTimeOutHandlerRetry = 0;
                    sendRequestSerialNumber();
                }
                mCurrentCoupledStatus = mEarBudsInfo.coupled;

                RetailExperienceAppSupport.sendStatusWearing(Application.getContext(), mEarBudsInfo);

                sendPermissionBroadcast(new Intent(ACTION_MSG_ID_STATUS_UPDATED));
                break;
            }
            // The acknowledgment is sent first, then the model's post-response hook and a
            // device-info request. The payload is applied to EarBudsInfo only afterwards, so the
            // spatial audio, neck posture and analytics steps below read the new values.
            case 97: {
                Log.d(TAG, "MsgID.MSG_ID_EXTENDED_STATUS_UPDATED");

                //send response
                sendSppMessage(new MsgSimple((byte) 97, true, (byte)0));
                mCoreServiceModel.onExtendedStatusUpdatedAfterRsp();
                sendSppMessage(new DiagnosticsMsgDeviceInfo());

                ((MsgExtendedStatusUpdated) message).applyTo(mEarBudsInfo);
                SpatialSensorManager.notifySpatialAudioSettingUpdated(mEarBudsInfo.spatialAudio);

                if(FeatureManager.has(Feature.NECK_POSTURE_TRACKING)) {
                    Boolean isNeckCalibrationData = NeckPostureManager.getSettingNeckStretch();
                    Log.d(TAG, "getCalibrationValue : " + isNeckCalibrationData);
                    NeckPostureManager.notifyNeckSettingUpdated(getLastLaunchDeviceAddress(), isNeckCalibrationData);
                    Intent neckContextListenerIntent = new Intent("com.samsung.accessory.hearablemgr.core.service.NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER");
                    Util.sendPermissionBroadcast(Application.getContext(), neckContextListenerIntent);
                }

                mCoreServiceModel.onExtendedStatusUpdatedSamsungAnalytics(mEarBudsInfo);

                sendPermissionBroadcast(new Intent(ACTION_MSG_ID_EXTENDED_STATUS_UPDATED));
                // The ready flag is checked and set on the worker, which also clears it in
                // onDisconnected, so ACTION_DEVICE_EXTENDED_STATUS_READY fires only for the first
                // extended status of each connection.
                mWorker.post(() -> {
                    if (!mExtendedStatusReady) {
                        mExtendedStatusReady = true;
                        onExtendedStatusReady();
                    }
                });
                SDDatabaseUpdater.updateDatabase(mContext);
                break;
            }
            // A debug-data reply cancels the resend timer for id 38, stores the raw debug data and
            // broadcasts it. It does not reset the retry counter.
            case 38:
                Log.d(TAG, "MsgID.DEBUG_ALL_DATA");
                mResponseTimer.remove(38);
                MsgDebugData debugAllDataMessage = (MsgDebugData) message;
                mEarBudsInfo.debugInfo = debugAllDataMessage.debugdata;
                sendPermissionBroadcast(new Intent(ACTION_MSG_ID_DEBUG_GET_ALL_DATA));
                break;
            // The emergency-update flag is set before the acknowledgment is sent. It is cleared by
            // the version cases below once both buds report the same software version.
            case -70:
                Log.d(TAG, "MsgID.FOTA_EMERGENCY");
                Log.d(TAG, "Reason : " + ((MsgFotaEmergency) message).mReason);
                FotaUtil.setEmergencyFOTAIsRunning(true);
                sendPermissionBroadcast(new Intent(ACTION_MSG_ID_FOTA_EMERGENCY));
                //send response
                sendSppMessage(new MsgFotaEmergency((byte) -70, true, (byte) 0));
                break;
            // The acknowledgment converts its own raw bytes. Nothing is broadcast, and only the
            // listeners below see the result.
            case 66:
                Log.d(TAG, "MsgID.UNIVERSAL_MSG_ID_ACKNOWLEDGEMENT");
                ((MsgUniversalAcknowledgement) message).convertMessage(message.rawBytes);
                break;
            // The version reply is acknowledged, the emergency flag is cleared when left and right
            // versions are equal, and one side's version is stored in preferences, EarBudsInfo and
            // SOAgentServiceUtil.
            case 99: {
                Log.d(TAG, "SppMessage.MSG_ID_VERSION_INFO");
                MsgVersionInfo versionInfoMessage = (MsgVersionInfo) message;
                //send response
                sendSppMessage(new MsgSimple((byte) 99, true, (byte)0));

                if (versionInfoMessage.Left_SW_version.equals(versionInfoMessage.Right_SW_version) && FotaUtil.getEmergencyFOTAIsRunning()) {
                    FotaUtil.setEmergencyFOTAIsRunning(false);
                }
                String firmwareVersion;
                // When primaryEarbuds is 0 the right bud's version is stored, and any other value
                // picks the left bud's version.
                if (mEarBudsInfo.primaryEarbuds == 0) {
                    firmwareVersion = versionInfoMessage.Right_SW_version;
                } else {
                    firmwareVersion = versionInfoMessage.Left_SW_version;
                }
                Preferences.putString("preference_device_fw_version", firmwareVersion);
                Preferences.putString("preference_device_info_device_sw_version", firmwareVersion);
                mEarBudsInfo.deviceSWVer = firmwareVersion;
                SOAgentServiceUtil.setDeviceSWVersion(mEarBudsInfo.deviceSWVer);
                SOAgentServiceUtil.sendAddDevice(mEarBudsInfo.address);

                break;
            }
            // The same emergency-flag rule applies to the long version reply, but with
            // Objects.equals, so two null versions also count as equal. No version is stored here.
            case 104:
                Log.d(TAG, "MsgID.VERSION_INFO_LONG");
                MsgVersionInfoLong versionInfoLongMessage = (MsgVersionInfoLong) message;
                //send response
                sendSppMessage(new MsgSimple((byte) 104, true, (byte) 0));

                if (Objects.equals(versionInfoLongMessage.swVersionL, versionInfoLongMessage.swVersionR) && FotaUtil.getEmergencyFOTAIsRunning()) {
                    FotaUtil.setEmergencyFOTAIsRunning(false);
                }
                break;
            // The reset result is stored first. A successful reset disconnects headset, A2DP and
            // SPP through onResetManager, and the broadcast is sent whether the reset succeeded or
            // failed.
            case 80: {
                Log.d(TAG, "MsgID.RESET");
                MsgReset resetMessage = (MsgReset) message;
                mEarBudsInfo.resultOfReset = resetMessage.result;
                if (resetMessage.result) {
                    onResetManager();
                }
                sendPermissionBroadcast(new Intent(ACTION_MSG_ID_RESET));
                break;
            }
            // The reported firmware version is passed to BudsLogManager.sendLog, and nothing else
            // is changed.
            case -76:
                Log.d(TAG, "MsgID.FOTA_DEVICE_INFO_SW_VERSION");
                BudsLogManager.sendLog(6 ,((MsgFotaDeviceInfoSwVersion) message).version);
                break;
            case -95:
                Log.d(TAG, "MsgID.FIND_MY_EARBUDS_STOP");
                sendPermissionBroadcast(new Intent(ACTION_MSG_ID_FIND_MY_EARBUDS_STOP));
                break;
            // The metering values are copied into an explicit broadcast aimed at one fixed
            // external receiver class, sent with the plain sendBroadcast instead of
            // sendPermissionBroadcast. EarBudsInfo is not updated.
            case 65: {
                Log.d(TAG, "MsgID.METERING");
                MsgMeteringReport meteringReportMsg = (MsgMeteringReport) message;

                Intent intent = new Intent();
                intent.setAction("com.samsung.android.issuetracker.itcbudsbattery");

                intent.setClassName("com.salab.issuetracker", "com.salab.issuetracker.SystemEventReceiver");

                intent.putExtra("connectionSide", meteringReportMsg.connectedSide);
                intent.putExtra("totalBatteryCapacity", meteringReportMsg.totalBatteryCapacity);
                intent.putExtra("batlv", meteringReportMsg.battery);
                intent.putExtra("a2dpUsage", meteringReportMsg.a2dpUsingTime);
                intent.putExtra("escoOpen", meteringReportMsg.escoOpenTime);
                intent.putExtra("ancOn", meteringReportMsg.ancOnTime);
                intent.putExtra("ambientOn", meteringReportMsg.ambientOnTime);
                intent.putExtra("model", "Galaxy Buds2 Pro");
                mContext.sendBroadcast(intent);
                break;
            }
            // Stops the notification core service's alarm queue, passing false to stop.
            case -91:
                Log.d(TAG, "MsgID.VOICE_NOTI_STOP");
                Application.getNotificationCoreService().alarmQueue.stop(false);
                break;
            case -93:
                Log.d(TAG, "MsgID.MUTE_EARBUD_STATUS_UPDATED");
                MsgMuteEarbudStatusUpdated muteEarBudStatusMsg = (MsgMuteEarbudStatusUpdated) message;
                mEarBudsInfo.leftMuteStatus = muteEarBudStatusMsg.leftStatus;
                mEarBudsInfo.rightMuteStatus = muteEarBudStatusMsg.rightStatus;
                sendPermissionBroadcast(new Intent(ACTION_MUTE_EARBUD_STATUS_UPDATED));
                break;
            // The config-set result is forwarded unchanged in the "response" extra. The config-get
            // reply below is forwarded in the "getFmmConfig" extra.
            case -84:
                Log.d(TAG, "MsgID.SET_FMM_CONFIG");
                MsgSetFmmConfig setFmmConfig = (MsgSetFmmConfig) message;
                sendPermissionBroadcast(new Intent(ACTION_MSG_ID_SET_FMM_CONFIG_RESULT).putExtra("response", setFmmConfig.response));
                break;
            case -83:
                Log.d(TAG, "MsgID.GET_FMM_CONFIG");
                MsgGetFmmConfig fmmConfigMsg = (MsgGetFmmConfig) message;
                Intent getFmmConfigIntent = new Intent(ACTION_MSG_ID_GET_FMM_CONFIG_RESP);
                getFmmConfigIntent.putExtra("getFmmConfig", fmmConfigMsg.getFmmConfig);
                sendPermissionBroadcast(getFmmConfigIntent);
                break;
            // A status of 1 turns the in-band ringtone setting on and 0 turns it off. Any other
            // value leaves the setting as it is.
            case -118:
                Log.d(TAG, "MsgID.SET_IN_BAND_RINGTONE");
                MsgSetInBandRingtone setInBandRingtoneMsg = (MsgSetInBandRingtone) message;

                if(setInBandRingtoneMsg.status == 1) {
                    AlarmSettings.setInBandRingtone(true);
                } else if(setInBandRingtoneMsg.status == 0) {
                    AlarmSettings.setInBandRingtone(false);
                }

                break;
            // Option value 4 starts the external music app when TouchAndHoldActivity says it is
            // ready. Values above 4 hand the event to a package chosen in preferences. Values
            // below 4 do nothing here.
            case -109:
                Log.d(TAG, "MsgID.TOUCHPAD_OTHER_OPTION");
                MsgTouchPadOther msgTouchPadOther = (MsgTouchPadOther)message;
                if(msgTouchPadOther.touchpadOtherOptionValue == 4 && TouchAndHoldActivity.isReadySpotify()) {
                    Log.d(TAG, "Spotify Start");
                    Long sptofyVersionCode = Util.getApkVersionCode("com.spotify.music");
                    // Installed versions below the fixed version code get an explicit broadcast.
                    // Newer versions, or an app whose version code cannot be read (null), get a
                    // started service instead. Each path catches any exception, so a failed launch
                    // only logs.
                    if(sptofyVersionCode != null && sptofyVersionCode < 83894522L) {
                        try {
                            Log.d(TAG, "Spotify : sendBroadcast");
                            Intent spotIfyIntent = new Intent("com.spotify.music.features.spoton.ACTION_PLAY_SPOTIFY");
                            spotIfyIntent.setClassName("com.spotify.music", "com.spotify.music.features.spoton.receiver.SpotOnReceiver");
                            spotIfyIntent.putExtra("com.spotify.music.features.spoton.extras.CLIENT_ID", "SPOTIFY_CLIENT_ID_PLACEHOLDER");
                            spotIfyIntent.putExtra("com.spotify.music.features.spoton.extras.PENDING_INTENT", PendingIntent.getBroadcast(mContext, 0, spotIfyIntent, PendingIntent.FLAG_IMMUTABLE));
                            spotIfyIntent.putExtra("com.spotify.music.features.spoton.extras.BRAND", "Samsung");
                            spotIfyIntent.putExtra("com.spotify.music.features.spoton.extras.MODEL", "Galaxy Buds2 Pro");
                            spotIfyIntent.putExtra("com.spotify.music.features.spoton.extras.VERSION", mEarBudsInfo.deviceSWVer);
                            spotIfyIntent.putExtra("com.spotify.music.features.spoton.extras.DEVICE_NAME", "SM-R510");
                            mContext.sendBroadcast(spotIfyIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try{
                            Log.d(TAG, "Spotify : startService");
                            Intent spotifyIntent = new Intent("com.spotify.tap.spoton.ACTION_PLAY_SPOTIFY");
                            spotifyIntent.setPackage("com.spotify.music");
                            spotifyIntent.setClassName("com.spotify.music", "com.spotify.tap.spoton.SpotOnService");
                            spotifyIntent.putExtra("com.spotify.tap.spoton.extras.CLIENT_ID", "SPOTIFY_CLIENT_ID_PLACEHOLDER");
                            spotifyIntent.putExtra("com.spotify.tap.spoton.extras.PENDING_INTENT", PendingIntent.getBroadcast(mContext, 0, spotifyIntent, PendingIntent.FLAG_IMMUTABLE));
                            spotifyIntent.putExtra("com.spotify.tap.spoton.extras.BRAND", "Samsung");
                            spotifyIntent.putExtra("com.spotify.tap.spoton.extras.MODEL", "Galaxy Buds2 Pro");
                            spotifyIntent.putExtra("com.spotify.tap.spoton.extras.VERSION", mEarBudsInfo.deviceSWVer);
                            spotifyIntent.putExtra("com.spotify.tap.spoton.extras.DEVICE_NAME", "SM-R510");
                            // On API 26 and above the service has to be started as a foreground
                            // service. Older releases use startService.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                Application.getContext().startForegroundService(spotifyIntent);
                            } else {
                                Application.getContext().startService(spotifyIntent);
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "Exception thrown for versionCode < 8.7.8. This version of Spotify app does not support startService.");
                            e.printStackTrace();
                        }

                    }
                    //Open Spotify APP
                    SamsungAnalyticsUtil.sendEvent("9018", null, "a");
                }
                else if(msgTouchPadOther.touchpadOtherOptionValue > 4) {
                    // Value 5 reads the left option's package and any higher value reads the right
                    // option's package, both keyed by the last launched device id.
                    String packageName = "";
                    if(msgTouchPadOther.touchpadOtherOptionValue == 0x05) {
                        packageName = Preferences.getString("preference_touchpad_other_option_left.package_name", "", UhmFwUtil.getLastLaunchDeviceId());
                    } else {
                        packageName = Preferences.getString("preference_touchpad_other_option_right.package_name", "", UhmFwUtil.getLastLaunchDeviceId());
                    }
                    // With no package stored, both touchpad options are set to 2 locally and sent
                    // to the buds, so the side with no package configured is switched to that
                    // option.
                    if(packageName.equals("")) {
                        mEarBudsInfo.touchpadOptionLeft = 2;
                        mEarBudsInfo.touchpadOptionRight = 2;
                        sendSppMessage(new MsgSetTouchpadOption((byte)mEarBudsInfo.touchpadOptionLeft, (byte)mEarBudsInfo.touchpadOptionRight));
                    } else {
                        App2AppUtil.sendPUIEventTo(packageName);
                    }
                }
                break;
            // Id 74 is deliberately consumed here, so it is kept away from the model's default
            // handling but still reaches the listeners below.
            case 74:
                break;
            // A status of 1 means locked and anything else means unlocked. The analytics status is
            // then set to "1" or "0" to match.
            case -111:
                Log.d(TAG, "MsgID.TOUCH_UPDATED");
                MsgTouchUpdated msgTouchUpdated = (MsgTouchUpdated)message;
                mEarBudsInfo.touchpadLocked = (msgTouchUpdated.status == 1);
                SamsungAnalyticsUtil.setStatusString("2319",
                        (mEarBudsInfo.touchpadLocked ? "1" : "0"));
                Intent touchPadUpdatedIntent = new Intent(ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED);
                sendPermissionBroadcast(touchPadUpdatedIntent);
                break;
            // Every id without a case above, including new ones, is handled by CoreServiceModel
            // against the same EarBudsInfo.
            default:
                mCoreServiceModel.onSppMessage(message, mEarBudsInfo);
                break;
        }

        // The listeners run while the instance lock is still held. A listener that blocks
        // therefore stalls all further message handling.
        for (OnSppMessageListener onSppMessageListener : mSppMessageListener) {
            onSppMessageListener.onSppMessage(message);
        }
    }

    /**
     * Reached only from the worker block in case 97, once per connection.
     */
    private void onExtendedStatusReady() {
        Log.d(TAG, "onExtendedStatusReady()");

        sendPermissionBroadcast(new Intent(ACTION_DEVICE_EXTENDED_STATUS_READY));
    }

    private void onDisconnecting(BluetoothDevice device) {
        Log.d(TAG, "onDisconnecting()... : " + BluetoothUtil.privateAddress(device.getAddress()));

        sendPermissionBroadcast(new Intent(ACTION_DEVICE_DISCONNECTING));
    }

    /**
     * The device, the extended-status flag and the background-update flag are cleared before any
     * broadcast, so receivers that query this service see the disconnected values. EarBudsInfo is
     * re-initialized before ACTION_DEVICE_DISCONNECTED goes out.
     */
    private void onDisconnected(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onDisconnected() : " + BluetoothUtil.privateAddress(device.getAddress()));

        mConnectedDevice = null;
        mExtendedStatusReady = false;
        mFotaManager.setBackgroundFota(false);

        // The flag is consumed here so that it affects only this one disconnect.
        if (mOnDisconnectFromConnect) {
            mOnDisconnectFromConnect = false;
            onDisconnectFromConnect(device);
        }

        SOAgentServiceUtil.sendHeartbeat(device.getAddress(), false);
        mEarBudsInfo.initialize();

        sendPermissionBroadcast(new Intent(ACTION_DEVICE_DISCONNECTED));
        RetailExperienceAppSupport.sendStatusConnection(Application.getContext(), getConnectionState());

    }

    private void onDisconnectFromConnect(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onDisconnectFromConnect() : " + BluetoothUtil.privateAddress(device.getAddress()));

        sendPermissionBroadcast(new Intent(ACTION_DEVICE_DISCONNECTED_FROM_CONNECT));
    }

    /**
     * A connecting profile moves the overall state to connecting only for the last launched
     * device, and only while nothing is in progress yet. A device that is already connected or
     * connecting keeps its state.
     */
    private void onHeadsetConnecting(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onHeadsetConnecting() : " + BluetoothUtil.privateAddress(device.getAddress()));

        if (equalsIgnoreCase(device.getAddress(), getLastLaunchDeviceAddress()) && getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
            updateConnectionState(device, BluetoothProfile.STATE_CONNECTING);
        }
    }

    /**
     * SPP is opened only after the setup wizard is done, only for the last launched device, and
     * only when SPP is fully disconnected. The broadcast is sent for any supported device.
     */
    private void onHeadsetConnected(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onHeadsetConnected() : " + BluetoothUtil.privateAddress(device.getAddress()));

        if (SetupWizardUtil.isDone() && equalsIgnoreCase(device.getAddress(), getLastLaunchDeviceAddress())) {
            if (mSppConnectionManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                connectSppByProfile(device);
            }
        }

        sendPermissionBroadcast(new Intent(ACTION_ON_HEADSET_CONNECTED));
    }

    /**
     * A2DP uses the same connecting rule as the headset profile.
     */
    private void onA2dpConnecting(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onA2dpConnecting() : " + BluetoothUtil.privateAddress(device.getAddress()));

        if (equalsIgnoreCase(device.getAddress(), getLastLaunchDeviceAddress()) && getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
            updateConnectionState(device, BluetoothProfile.STATE_CONNECTING);
        }
    }

    /**
     * A2DP uses the same SPP-open rule as the headset profile.
     */
    private void onA2dpConnected(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onA2dpConnected() : " + BluetoothUtil.privateAddress(device.getAddress()));

        if (SetupWizardUtil.isDone() && equalsIgnoreCase(device.getAddress(), getLastLaunchDeviceAddress())) {
            if (mSppConnectionManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                connectSppByProfile(device);
            }
        }

        sendPermissionBroadcast(new Intent(ACTION_ON_A2DP_CONNECTED));
    }

    /**
     * Called after the buds confirm a reset. It drops every link to the device.
     */
    private void onResetManager() {
        Log.d(TAG, "onResetManager");
        disconnectDevice();
    }

    /**
     * SPP to any other device is dropped synchronously on the caller's thread. Everything else
     * runs on the worker: a bonded-device lookup, headset and A2DP connect requests, and an SPP
     * connect once setup is done, a profile is already connected, and SPP is not already
     * connecting.
     */
    public void connectToDevice() {
        Log.d(TAG, "connectToDevice() : " + BluetoothUtil.privateAddress(getLastLaunchDeviceAddress()));
        disconnectOtherDevice(getLastLaunchDeviceAddress());

        mWorker.post(() -> {
            @Nullable BluetoothDevice device = BluetoothUtil.getBondedDevice(getLastLaunchDeviceAddress());
            if (device == null) {
                Log.e(TAG, "TaskConnectToDevice() : device == null !!!");
                return;
            }

            BluetoothManager bluetoothManager = getBluetoothManager();
            synchronized (bluetoothManager) {
                if (!bluetoothManager.isReady()) {
                    Log.e(TAG, "TaskConnectToDevice() : BluetoothManager.isReady() == false !!!");
                    return;
                }

                bluetoothManager.connectHeadset(device);
                bluetoothManager.connectA2dp(device);

                // Profile state is read right after the connect requests. A request still in
                // progress therefore does not count, and SPP is then left for the profile
                // broadcasts to open.
                if (SetupWizardUtil.isDone()) {
                    if (((bluetoothManager.getHeadsetState(device) == BluetoothProfile.STATE_CONNECTED) ||
                            (bluetoothManager.getA2dpState(device) == BluetoothProfile.STATE_CONNECTED) ||
                            (BluetoothLeAudioDevice.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED)) &&
                            !BluetoothUtil.isConnecting(mSppConnectionManager.getConnectionState())) {
                        mSppConnectionManager.connect(device);
                    }
                } else {
                    Log.e(TAG, "TaskConnectToDevice() : SetupWizardUtil.isDone() == false !!!");
                }
            }
        });
    }

    /**
     * Only asks SppConnectionManager to disconnect. mConnectedDevice and the state change later,
     * through the SPP callback.
     */
    public void disconnectSpp() {
        Log.d(TAG, "disconnectSpp() : " + BluetoothUtil.privateAddress(mConnectedDevice));
        mSppConnectionManager.disconnect();
    }

    /**
     * An empty or null address only logs. SPP is dropped only when a device is connected and its
     * address differs, compared without regard to case.
     */
    public void disconnectOtherDevice(String curAddress) {
        if (TextUtils.isEmpty(curAddress)) {
            Log.e(TAG, "disconnectOtherDevice() : curAddress is empty");
            return;
        }
        if (isConnected() && !isConnected(curAddress)) {
            Log.w(TAG, "disconnectOtherDevice() : " + BluetoothUtil.privateAddress(mConnectedDevice));
            disconnectSpp();
        }
    }

    /**
     * On an emulator only the emulated flag is cleared. Otherwise headset, A2DP and SPP are
     * disconnected on the worker using mConnectedDevice as read when the block runs, and the block
     * does nothing if BluetoothManager is not ready.
     */
    public void disconnectDevice() {
        Log.d(TAG, "disconnectDevice() : " + BluetoothUtil.privateAddress(mConnectedDevice));

        if (Util.isEmulator()) {
            emulateDisconnected();
            return;
        }

        mWorker.post(() -> {
            BluetoothManager bluetoothManager = getBluetoothManager();
            synchronized (bluetoothManager) {
                if (!bluetoothManager.isReady()) {
                    Log.e(TAG, "TaskDisconnectToDevice() : BluetoothManager.isReady() == false !!!");
                    return;
                }

                bluetoothManager.disconnectHeadset(mConnectedDevice);
                bluetoothManager.disconnectA2dp(mConnectedDevice);
                disconnectSpp();
            }
        });
    }

    public EarBudsInfo getEarBudsInfo() {
        return mEarBudsInfo;
    }

    public EarBudsFotaInfo getEarBudsFotaInfo() {
        return mFotaInfo;
    }

    /**
     * During a background update this reports not connected, even though the SPP link stays up.
     * Callers do not see the device until the update ends.
     */
    public boolean isConnected() {
        if(mFotaManager.isBackgroundFota()){
            Log.d(TAG, "isBackgroundFota() : " + mFotaManager.isBackgroundFota());
            return false;
        } else {
            if (Util.isEmulator()) {
                return mEmulatingConnected;
            }
            return (mConnectedDevice != null);
        }
    }

    /**
     * This is the address-specific form of isConnected. The device field is copied into a local
     * variable so that a concurrent onDisconnected cannot null it between the check and the
     * address read.
     */
    public boolean isConnected(String address) {
        if(mFotaManager.isBackgroundFota()){
            Log.d(TAG, "isBackgroundFota() : " + mFotaManager.isBackgroundFota());
            return false;
        } else {
            BluetoothDevice connectedDevice = mConnectedDevice;
            return (connectedDevice != null && equalsIgnoreCase(connectedDevice.getAddress(), address));
        }
    }

    public BluetoothDevice getConnectedDevice() {
        if(mFotaManager.isBackgroundFota()){
            Log.d(TAG, "isBackgroundFota() : " + mFotaManager.isBackgroundFota());
            return null;
        } else {
            return mConnectedDevice;
        }
    }

    /**
     * A background update reports disconnected. On an emulator an emulated connection reports
     * connected, and otherwise the stored combined state is returned.
     */
    public int getConnectionState() {
        if(mFotaManager.isBackgroundFota()){
            Log.d(TAG, "isBackgroundFota() : " + mFotaManager.isBackgroundFota());
            return BluetoothProfile.STATE_DISCONNECTED;
        } else {
            if (Util.isEmulator()) {
                if (mEmulatingConnected) {
                    return BluetoothProfile.STATE_CONNECTED;
                }
            }
            return mConnectionState;
        }
    }

    public boolean isExtendedStatusReady() {
        return mExtendedStatusReady;
    }

    /**
     * Before One UI 8 the home screen lists every connected device.
     */
    public boolean isMultiDeviceEnabled() {
        return !app.bluetooth.helper.DeviceUtils.isVersionAtLeast(80000);
    }

    /**
     * The message is queued on the current SPP link. Nothing here checks whether the link is
     * connected.
     */
    public void sendSppMessage(Message2 message) {
        mSppConnectionManager.sendMessage(message);
    }

    public DeviceLogManager getDeviceLogInfo() {
        return mDeviceLogManager;
    }

    /**
     * The last launched device id is used as a Bluetooth address everywhere in this class.
     */
    private String getLastLaunchDeviceAddress() {
        return UhmFwUtil.getLastLaunchDeviceId();
    }

    /**
     * Acts only when every one of headset, A2DP and LE audio is disconnected for the current
     * device. Any pending reconnect is cancelled. If SPP is already down, the overall state is
     * forced to disconnected. Otherwise SPP is disconnected and the SPP callback reports the drop.
     */
    public void checkHeadsetA2dpDisconnected(BluetoothDevice device) {
        Log.d(TAG, "checkHeadsetA2dpDisconnected()");

        if (isCurrentDevice(device) &&
                (getBluetoothManager().getHeadsetState(device) == BluetoothHeadset.STATE_DISCONNECTED) &&
                (getBluetoothManager().getA2dpState(device) == BluetoothA2dp.STATE_DISCONNECTED) &&
                (BluetoothLeAudioDevice.getConnectionState(device) == BluetoothProfile.STATE_DISCONNECTED)) {
            cancelAutoReConnectSpp();
            // When SPP is down but the combined state is still connecting, the profiles were the
            // only thing holding the state up. It is therefore set directly, because no SPP
            // callback would follow.
            if (mSppConnectionManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                if (getConnectionState() != BluetoothProfile.STATE_DISCONNECTED) {
                    updateConnectionState(device, BluetoothProfile.STATE_DISCONNECTED);
                }
            } else {
                // NOTE : Do not call onDisconnected() !!!
                Log.d(TAG, "Disconnect SPP by profiles : " + BluetoothUtil.privateAddress(device.getAddress()));
                disconnectSpp();
            }
        }
    }

    /**
     * Always attempts the connect. Callers check the SPP state beforehand where they need it.
     */
    public void connectSppByProfile(BluetoothDevice device) {
        Log.d(TAG, "connectSppByProfile() : " + BluetoothUtil.privateAddress(device.getAddress()));

        mSppConnectionManager.connect(device);
    }

    public int getSppConnectionState() {
        return mSppConnectionManager.getConnectionState();
    }

    /**
     * True only for the last launched device when at least one of headset, A2DP or LE audio is
     * connected. Both the reconnect scheduling and the reconnect run use this check.
     */
    public boolean checkAutoReConnectSppCondition(BluetoothDevice device) {
        boolean ret = equalsIgnoreCase(device.getAddress(), getLastLaunchDeviceAddress()) &&
                ((getBluetoothManager().getHeadsetState(device) == BluetoothProfile.STATE_CONNECTED) ||
                        (getBluetoothManager().getA2dpState(device) == BluetoothProfile.STATE_CONNECTED) ||
                        (BluetoothLeAudioDevice.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED));
        Log.d(TAG, "checkAutoReConnectSppCondition() : " + ret);

        return ret;
    }

    /**
     * A pending earlier post is not removed here, so two quick drops can queue the runnable twice.
     * The second run rechecks the SPP state and then cancels.
     */
    private void reserveAutoReConnectSpp(BluetoothDevice device) {
        Log.d(TAG, "reserveAutoReConnectSpp() : " + BluetoothUtil.privateAddress(device));

        mAutoReConnectSppRunnable.device = device;
        mWorker.postDelayed(mAutoReConnectSppRunnable, DELAY_AUTO_RE_CONNECT_SPP);
    }

    /**
     * Removes every pending post of the shared runnable from the worker queue.
     */
    private void cancelAutoReConnectSpp() {
        Log.d(TAG, "cancelAutoReConnectSpp()");

        mWorker.removeCallbacks(mAutoReConnectSppRunnable);
    }

    /**
     * SPP and profile handlers feed their states in here. The BluetoothManager lock orders this
     * method with the other blocks that use that manager. The profile states are read only for the
     * log line.
     */
    public void updateConnectionState(BluetoothDevice device, int state) {
        Log.d(TAG, "updateConnectionState()");
        BluetoothManager bluetoothManager = getBluetoothManager();
        synchronized (bluetoothManager) {
            int headsetState = bluetoothManager.getHeadsetState(device);
            int a2dpState = bluetoothManager.getA2dpState(device);
            int state2 = BluetoothLeAudioDevice.getConnectionState(device);

            Log.d(TAG, "TaskUpdateConnectionState() : " + BluetoothUtil.privateAddress(device.getAddress()) + " " +
                    BluetoothUtil.stateToString(mConnectionState) + " (spp=" + BluetoothUtil.stateToString(state) + ", hfp=" + BluetoothUtil.stateToString(headsetState) + ", a2dp=" + BluetoothUtil.stateToString(a2dpState) + ", leAudio=" + BluetoothUtil.stateToString(state2) + ")");

            // Two transitions are dropped. A disconnecting report while already disconnected is
            // ignored, and a connecting report while already connected is ignored. For example,
            // when SPP reconnects under a live connection and reports connecting, the state stays
            // connected and no connecting broadcast goes out.
            if (((state == BluetoothProfile.STATE_DISCONNECTING) && (mConnectionState == BluetoothProfile.STATE_DISCONNECTED)) || ((state == BluetoothProfile.STATE_CONNECTING) && (mConnectionState == BluetoothProfile.STATE_CONNECTED))) {
                return;
            }

            setConnectionState(device, state);
        }
    }

    /**
     * Repeating the current state does nothing, so each lifecycle broadcast fires once per real
     * transition.
     */
    private void setConnectionState(@NonNull BluetoothDevice device, int connectionState) {
        if (connectionState == mConnectionState) {
            return;
        }

        Log.i(TAG, "setConnectionState() : " + BluetoothUtil.privateAddress(device.getAddress()) + " " + BluetoothUtil.stateToString(connectionState) + " (from " + BluetoothUtil.stateToString(mConnectionState) + ")");

        // Connected to disconnected and disconnecting to disconnected both mark the drop as one
        // that followed a connection. Connecting to disconnected does not, so a failed attempt
        // sends only the plain disconnected broadcast.
        if (connectionState == BluetoothProfile.STATE_DISCONNECTED &&
                (mConnectionState == BluetoothProfile.STATE_DISCONNECTING || mConnectionState == BluetoothProfile.STATE_CONNECTED)) {
            mOnDisconnectFromConnect = true;
        }

        // The state is assigned before the callbacks, so getConnectionState inside them already
        // returns the new value.
        mConnectionState = connectionState;
        switch (connectionState) {
            case BluetoothProfile.STATE_CONNECTED: {
                onConnected(device);
                break;
            }
            case BluetoothProfile.STATE_CONNECTING: {
                onConnecting(device);
                break;
            }
            case BluetoothProfile.STATE_DISCONNECTED: {
                onDisconnected(device);
                break;
            }
            case BluetoothProfile.STATE_DISCONNECTING: {
                onDisconnecting(device);
                break;
            }
        }
    }

    /**
     * Compares against the connected device or, when none is connected, against the last launched
     * address. A profile drop can therefore still be matched after SPP is gone. A null device
     * never matches.
     */
    private boolean isCurrentDevice(BluetoothDevice device) {
        if (device == null) {
            return false;
        }

        String address = device.getAddress();
        BluetoothDevice currentDevice = mConnectedDevice;
        String currentAddress = (currentDevice != null) ? currentDevice.getAddress() : getLastLaunchDeviceAddress();
        return equalsIgnoreCase(address, currentAddress);
    }

    /**
     * Profile events for devices that UhmDatabase does not support are ignored by the three
     * profile handlers.
     */
    private static boolean isPluginDevice(BluetoothDevice device) {
        return UhmDatabase.isSupportedDevice(device);
    }

    public WorkerHandler getWorker() {
        return mWorker;
    }

    /**
     * Each action is handled on the worker, so readiness changes are ordered with the profile and
     * SPP work there.
     */
    private final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(@NonNull IntentFilter intentFilter) {
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY");
            intentFilter.addAction("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_STOPPED");
            intentFilter.addAction("com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            mWorker.post(()->{
                switch (intent.getAction()) {
                    case "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY":
                        Log.d(TAG, "BluetoothManager.ACTION_READY");
                        onBluetoothManagerReady();
                        break;
                    case "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_STOPPED":
                        Log.d(TAG, "BluetoothManager.ACTION_STOPPED");
                        onBluetoothManagerStop();
                        break;
                    case "com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY":
                        Log.d(TAG, "BluetoothLeAudioStatic.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY");
                        onBluetoothLeAudioStaticReady();
                        break;
                }
            });
        }
    };

    public SpatialSensorManager getSpatialSensorManager() {
        return mSpatialSensorManager;
    }

    public NeckPostureManager getNeckPostureManager() {
        return mNeckPostureManager;
    }

    /**
     * Registered only while BluetoothManager is ready. Each event re-checks readiness on the
     * worker, because the manager may have stopped after the broadcast was queued.
     */
    private final BroadcastReceiverUtil.Receiver mBluetoothReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(@NonNull IntentFilter intentFilter) {
            intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            intentFilter.addAction("com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());
            mWorker.post(()-> {
                BluetoothManager bluetoothManager = getBluetoothManager();
                if (bluetoothManager.isReady()) {
                    switch (intent.getAction()) {
                        case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                            onHeadsetConnectionChanged(intent);
                            break;
                        case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                            onA2dpConnectionChanged(intent);
                            break;
                        case "com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED":
                            onLeAudioConnectionChanged(intent);
                            break;
                    }
                } else {
                    Log.w(TAG, "onReceive() : BluetoothManager().isReady() == false");
                }
            });
        }
    };

    /**
     * Only audio connected and audio disconnected trigger the SCO broadcast. A missing state extra
     * reads as 0 and intermediate audio states are ignored.
     */
    private final BroadcastReceiverUtil.Receiver mScoUpdateBroadcastReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(@NonNull IntentFilter intentFilter) {
            intentFilter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            mWorker.post(() -> {
                switch (intent.getAction()) {
                    case BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED:
                        int currentState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
                        Log.d(TAG, "ACTION_AUDIO_STATE_CHANGED  currentState : " + currentState);
                        if (currentState == BluetoothHeadset.STATE_AUDIO_DISCONNECTED ||
                                currentState == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                            sendPermissionBroadcast(new Intent(ACTION_MSG_ID_SCO_STATE_UPDATED));
                        }
                        break;
                }
            });
        }
    };

    /**
     * A missing state extra reads as -1 and matches no case. Disconnecting states are ignored, and
     * a disconnect is skipped entirely while isStateDisconnectedException is true.
     */
    private void onLeAudioConnectionChanged(final Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int currentState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        Log.d(TAG, "BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothUtil.privateAddress(device.getAddress()) + " " + new BluetoothDeviceName(device).get());
        Log.d(TAG, "BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothUtil.stateToString(currentState));

        if (!isPluginDevice(device)) {
            Log.d(TAG, "galaxy buds+ name is not match");
            return;
        }

        switch (currentState) {
            case BluetoothHeadset.STATE_CONNECTED:
                onLeAudioConnected(device);
                break;
            case BluetoothHeadset.STATE_CONNECTING:
                onLeAudioConnecting(device);
                break;
            case BluetoothHeadset.STATE_DISCONNECTED:
                if (!isStateDisconnectedException()) {
                    checkHeadsetA2dpDisconnected(device);
                }
                break;
        }
    }

    private void onLeAudioConnecting(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onLeAudioConnecting() : " + BluetoothUtil.privateAddress(device.getAddress()));

        if (equalsIgnoreCase(device.getAddress(), getLastLaunchDeviceAddress()) && getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
            updateConnectionState(device, BluetoothProfile.STATE_CONNECTING);
        }
    }

    private void onLeAudioConnected(@NonNull BluetoothDevice device) {
        Log.d(TAG, "onLeAudioConnected() : " + BluetoothUtil.privateAddress(device.getAddress()));

        if (SetupWizardUtil.isDone() && equalsIgnoreCase(device.getAddress(), getLastLaunchDeviceAddress())) {
            if (mSppConnectionManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                connectSppByProfile(device);
            }
        }

        sendPermissionBroadcast(new Intent(ACTION_ON_LE_AUDIO_CONNECTED));
    }


    /**
     * Applies the same filtering as the LE audio handler. The previous state is read only for
     * logging.
     */
    private void onHeadsetConnectionChanged(final Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int currentState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        int previousState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
        Log.d(TAG, "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothUtil.privateAddress(device.getAddress()) + " " + new BluetoothDeviceName(device).get());
        Log.d(TAG, "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothUtil.stateToString(currentState) + " (from " + BluetoothUtil.stateToString(previousState) + ")");

        if (!isPluginDevice(device)) {
            Log.d(TAG, "galaxy buds+ name is not match");
            return;
        }

        switch (currentState) {
            case BluetoothHeadset.STATE_CONNECTED:
                onHeadsetConnected(device);
                break;
            case BluetoothHeadset.STATE_CONNECTING:
                onHeadsetConnecting(device);
                break;
            case BluetoothHeadset.STATE_DISCONNECTED:
                if (!isStateDisconnectedException()) {
                    checkHeadsetA2dpDisconnected(device);
                }
                break;
        }
    }

    /**
     * Applies the same filtering as the headset handler, using the A2DP state constants.
     */
    private void onA2dpConnectionChanged(final Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int currentState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
        int previousState = intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1);
        Log.d(TAG, "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothUtil.privateAddress(device.getAddress()) + " " + new BluetoothDeviceName(device).get());
        Log.d(TAG, "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothUtil.stateToString(currentState) + " (from " + BluetoothUtil.stateToString(previousState) + ")");

        if (!isPluginDevice(device)) {
            Log.d(TAG, "galaxy buds+ name is not match");
            return;
        }

        switch (currentState) {
            case BluetoothA2dp.STATE_CONNECTED:
                onA2dpConnected(device);
                break;
            case BluetoothA2dp.STATE_CONNECTING:
                onA2dpConnecting(device);
                break;
            case BluetoothA2dp.STATE_DISCONNECTED:
                if (!isStateDisconnectedException()) {
                    checkHeadsetA2dpDisconnected(device);
                }
                break;
        }
    }

    /**
     * True while device logs are being extracted or a firmware update is running in the foreground
     * or background. Profile drops are then expected, and they are not allowed to tear down SPP.
     * Each call during a background update also sends ACTION_DEVICE_BACKGROUND_FOTA.
     */
    public boolean isStateDisconnectedException() {

        boolean isException = mDeviceLogManager.getIsDeviceLogExtrationWorking() || mFotaManager.isInProgress() || mFotaManager.isBackgroundFota();
        if (isException) {
            Log.d(TAG, "isStateDisconnectedException() : true");
        }

        if (mFotaManager.isBackgroundFota()) {
            Log.d(TAG, "isBackgroundFota() : " + mFotaManager.isBackgroundFota());
            sendPermissionBroadcast(new Intent(ACTION_DEVICE_BACKGROUND_FOTA));
        }
        return isException;

    }

    /**
     * A plain HashSet, so each listener is held once no matter how often it is registered, and
     * iteration order is not defined.
     */
    private final Set<OnSppMessageListener> mSppMessageListener = new HashSet<>();

    public void registerSppMessageListener(OnSppMessageListener onSppMessageListener) {
        mSppMessageListener.add(onSppMessageListener);
    }

    /**
     * Passing null removes every listener. Otherwise only the given listener is removed.
     */
    public void unregisterSppMessageListener(OnSppMessageListener onSppMessageListener) {

        if (onSppMessageListener == null) {
            mSppMessageListener.clear();
        } else {
            mSppMessageListener.remove(onSppMessageListener);
        }
    }
    /**
     * The requested firmware version is passed unchanged to the FOTA controller.
     */
    public void startFotaInstall(String fwVersion) {
        Log.d(TAG, "startFotaInstall : " + fwVersion);
        mFotaManager.startFota(fwVersion);
    }

    public int getLatestFOTAProgress() {
        return mFotaManager.getProgress();
    }

    /**
     * Tracks which debug requests are waiting for a reply. It is armed by the sendRequest methods
     * and cleared by the matching reply cases in onSppMessage.
     */
    protected WaitTimer mResponseTimer;

    /**
     * Reset to 0 when a serial number arrives and when the coupled status changes.
     */
    protected int mTimeOutHandlerRetry;

    /**
     * The wait, in milliseconds, before an unanswered debug request is resent.
     */
    private static final int NO_RESPONSE_TIMEOUT = 3000;

    // Resends the request whose response did not arrive in time
    private final Handler mTimeOutHandler = new Handler() {
        // Each id matches the one passed to mResponseTimer.start by a sendRequest method, and the
        // handler sends that same request again. The handler is created without an explicit
        // Looper, so it runs on the looper of the thread that constructs this service.
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "TimeOut Message:" + Integer.toHexString(msg.what & 0xFF));
            switch (msg.what) {
                case 41:
                    sendSppMessage(new MsgDebugSerialNumber());
                    break;
                case 38:
                    sendSppMessage(new MsgDebugData());
                    break;
                case 34:
                    sendSppMessage(new MsgDebugSKU());
                    break;
            }
        }
    };

    /**
     * The request is sent first and the resend timer is armed under id 41. Case 41 in onSppMessage
     * removes the timer when the reply arrives.
     */
    protected void sendRequestSerialNumber() {
        sendSppMessage(new MsgDebugSerialNumber());
        if (mResponseTimer != null) {
            mResponseTimer.start(41, NO_RESPONSE_TIMEOUT);
        }
    }

    protected void sendRequestDebugGetAllData() {
        sendSppMessage(new MsgDebugData());
        if (mResponseTimer != null) {
            mResponseTimer.start(38, NO_RESPONSE_TIMEOUT);
        }
    }

    protected void sendRequestDebugSKU() {
        sendSppMessage(new MsgDebugSKU());
        if (mResponseTimer != null) {
            mResponseTimer.start(34, NO_RESPONSE_TIMEOUT);
        }
    }

    /**
     * The offset is the zone's full offset at this moment, including daylight saving. For example,
     * a zone nine hours ahead of UTC gives 32400000 milliseconds, which is sent together with the
     * current epoch time.
     */
    protected void sendUpdateTimeMsg() {
        long now = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        int offset = timeZone.getOffset(now);
        sendSppMessage(new MsgUpdateTime(now, offset));
    }

    /**
     * Always fetched from Application instead of being cached, so every call sees the current
     * manager.
     */
    private BluetoothManager getBluetoothManager() {
        return Application.getBluetoothManager();
    }

    /**
     * Delegates to Util.equalsIgnoreCase, which handles every address comparison in this class.
     */
    private static boolean equalsIgnoreCase(String str0, String str1) {
        return Util.equalsIgnoreCase(str0, str1);
    }

    /**
     * Every app-internal broadcast from this class goes through Util.sendPermissionBroadcast, so
     * each one is sent the same way with the service's context.
     */
    public void sendPermissionBroadcast(Intent intent) {
        Util.sendPermissionBroadcast(mContext, intent);
    }

    /**
     * A foreground or background update counts as in progress. The background check uses
     * reflection, so it falls back to false when the method cannot be called.
     */
    public boolean isFOTAInProgress(){
        return (mFotaManager.isInProgress() || isBackgroundFotaByReflection());
    }

    /**
     * Looks up a public isBackgroundFota method on the controller's runtime class and invokes it.
     * Any Throwable, such as a missing method or a failed call, is logged and the method returns
     * false.
     */
    private boolean isBackgroundFotaByReflection() {
        boolean flagBackgroundFOTA = false;
        try{
            flagBackgroundFOTA = (boolean) mFotaManager.getClass().getMethod("isBackgroundFota").invoke(mFotaManager);
        } catch (Throwable exception) {
            Log.w(TAG, "isBackgroundFotaReflection() : Exception : " + exception.getMessage());
        }
        return flagBackgroundFOTA;
    }
}
