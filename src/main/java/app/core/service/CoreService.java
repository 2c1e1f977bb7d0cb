package app.core.service;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DebugLog;
import app.bluetooth.helper.DeviceUtils;
import app.bluetooth.manager.BluetoothManager2;
import app.bluetooth2.LeAudioStateManager;
import app.device.address.DeviceInfo;
import app.message.Message2;
import app.search.ThirdPartyAppSupport;
import app.settings.FirmwareState;
import app.task.DispatchRunnable;
import app.tracking.NeckPostureTracking;
import app.dispatch2.ByteWriter;
import app.prefs.BaseScreen;
import apps.ReceiverHolder;
import com.samsung.accessory.hearablemgr.common.util.WaitTimer;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.sensor.hptlib.Calibrator;
import com.samsung.sensor.hptlib.EarbudsContextDetector;
import com.samsung.accessory.hearablemgr.core.service.RetailExperienceAppSupport;
import core.AmbientDuringCallNotiReceiver;
import core.CoreServiceListener;
import core.DeviceLogMgr;
import core.EarBudsUsageReporter;
import core.ManagedComponent;
import core.NeckPostureManagerImpl;
import core.SpatialSensorManagerImpl;
import core.SppConnectionManager;
import devicelog.DeviceLogManager;
import fota.FotaSettings;
import gamemode.GameModeManager;
import leaudio.LeAudioDeviceMonitor;
import registrations.RegistrationSet;
import state.DeviceInfoStore;
import state.DeviceState;
import settings.EarbudSettings;

/**
 * The core of the app: it keeps the earbuds' settings and state, owns the SPP link to them, and
 * tells the rest of the app about changes through broadcasts. Work that touches the Bluetooth
 * stack runs on its worker thread.
 */
public class CoreService {
    private static final String TAG = "Zenith_CoreService";
    private static final String ACTION_PREFIX = "com.samsung.accessory.hearablemgr.core.service.CoreService.";
    public static final String ACTION_DEVICE_DISCONNECTED = ACTION_PREFIX + "ACTION_DEVICE_DISCONNECTED";
    public static final String ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA = ACTION_PREFIX + "ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA";
    public static final String ACTION_MSG_ID_CALL_STATE = ACTION_PREFIX + "ACTION_MSG_ID_CALL_STATE";
    public static final String ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT = ACTION_PREFIX + "ACTION_MSG_ID_CHECK_THE_FIT_OF_EARBUDS_RESULT";
    public static final String ACTION_MSG_ID_SCO_STATE_UPDATED = ACTION_PREFIX + "ACTION_MSG_ID_SCO_STATE_UPDATED";
    public static final String ACTION_MSG_ID_STATUS_UPDATED = ACTION_PREFIX + "ACTION_MSG_ID_STATUS_UPDATED";

    /**
     * Message ids whose arrival is not logged.
     */
    public static final HashSet<Byte> ignoredMessageIds = new HashSet<>(Arrays.asList((byte) -62));

    private static BluetoothManager2 sBluetoothManager2;

    public final Context context;
    public final Context appContext;

    // One settings object under the names the screens use for it.
    public final EarbudSettings deviceStatus = new EarbudSettings();
    public final EarbudSettings earbudSettings = deviceStatus;
    public final EarbudSettings earbudsState = deviceStatus;
    public final EarbudSettings earBudsState = deviceStatus;
    public final EarbudSettings earbudsStatus = deviceStatus;
    public final EarbudSettings earBudsInfo = deviceStatus;
    public final EarbudSettings earbudsInfo = deviceStatus;
    public final EarbudSettings settings = deviceStatus;
    public final EarbudSettings status = deviceStatus;
    public final EarbudSettings device = deviceStatus;
    public final EarbudSettings pelleTiaSettings = deviceStatus;
    public final EarbudSettings connectionInfo = deviceStatus;
    private final EarBudsInfo budsInfo = new EarBudsInfo();

    public final DeviceState deviceState = new DeviceState();
    public final FirmwareState deviceInfo = new FirmwareState();
    public final DeviceInfoStore deviceInfoStore = new DeviceInfoStore();
    public final FotaSettings fotaSettings = new FotaSettings();

    /** True once the extended status of the connected earbuds has arrived. */
    public volatile boolean autoConnecting;
    public volatile boolean extendedStatusReady;
    /** True while the Bluetooth manager is ready. */
    public volatile boolean ready;
    /** The earbuds send pictures of themselves for the device list. */
    public volatile boolean supportsDeviceImage;

    public volatile BluetoothDevice connectedDevice;
    private volatile boolean emulating;
    private volatile int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    public final Handler worker;
    public final Handler statusUpdater;
    public final WaitTimer responseTimer;
    public final SppConnectionManager sppConnectionManager;
    public final SppMessageHandler sppMessageHandler;
    public final DispatchRunnable reconnectRunnable;

    public final CoreServiceReceiver connectionReceiver;
    public final CoreServiceReceiver deviceReceiver;
    public final CoreServiceReceiver systemReceiver;
    public final CoreServiceReceiver profileReceiver;
    public final CoreServiceReceiver settingsReceiver;
    public final CoreServiceReceiver packageReceiver;

    public final BgSwitchingManager bgSwitchingManager;
    public final GameModeManager gameModeManager;
    public final NeckComponent neckComponent = new NeckComponent();
    public final SpatialComponent spatialComponent = new SpatialComponent();

    // Parts that register themselves with the service when they start; onTerminate takes them
    // down again.
    public RetailExperienceAppSupport retailExperienceAppSupport;
    public ThirdPartyAppSupport thirdPartyAppSupport;
    public AmbientDuringCallNotiReceiver ambientDuringCallNotiReceiver;
    public EarBudsUsageReporter earBudsUsageReporter;
    public RegistrationSet fmmDeviceStatusReceiver;
    public ReceiverHolder companionReceiverHolder;
    public Object companionAppsApplication;
    public ManagedComponent managedComponent;
    public DeviceLogMgr deviceLogMgr;
    public DeviceLogManager deviceLogManager;
    public LeAudioDeviceMonitor connectionMonitor;
    public SessionManager sessionManager;

    private final CopyOnWriteArraySet<CoreServiceListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * The neck-stretch part: the service-side manager and the tracking it drives.
     */
    public static final class NeckComponent {
        public NeckPostureManager mNeckPostureManagerImpl;
        public NeckPostureManagerImpl impl;

        private NeckPostureTracking tracking() {
            return (NeckPostureTracking) ((ByteWriter) mNeckPostureManagerImpl.neckPostureLibrary).core;
        }

        public void _notifyNeckSettingUpdated(String address, boolean isOn) {
            Log.i(TAG, "_notifyNeckSettingUpdated() : " + BluetoothAddressUtil.maskAddress(address) + "_" + isOn);
            tracking().setEnabled(isOn);
        }

        /**
         * A calibration is stored as three angles; none is stored until the user calibrates.
         */
        public boolean _isCalibrationData() {
            return BaseScreen.getFloatPreference("preference_neck_stretch_value0", DeviceInfo.getDeviceInfo()) != 0f
                    || BaseScreen.getFloatPreference("preference_neck_stretch_value1", DeviceInfo.getDeviceInfo()) != 0f
                    || BaseScreen.getFloatPreference("preference_neck_stretch_value2", DeviceInfo.getDeviceInfo()) != 0f;
        }

        public boolean _getSettingNeckStretch() {
            return BaseScreen.getBooleanPreference("preference_neck_stretch_settings", false);
        }

        public Calibrator _getNeckCalibrator() {
            return tracking().calibrator;
        }

        // The tracking keeps its detector as app.posture.ContextDetector, not this type.
        public EarbudsContextDetector _getNeckContextDetector() {
            return null;
        }
    }

    /**
     * The spatial audio part: the head-tracking sensor side and the manager around it.
     */
    public static final class SpatialComponent {
        public SpatialSensorManager mSpatialSensorManagerImpl;
        public SpatialSensorManagerImpl impl;
    }

    /**
     * Holds the sessions opened with other apps; close() ends them all.
     */
    public static final class SessionManager {
        private final HashSet<java.io.Closeable> sessions = new HashSet<>();

        public synchronized void add(java.io.Closeable session) {
            sessions.add(session);
        }

        public synchronized void close() {
            for (java.io.Closeable session : sessions) {
                try {
                    session.close();
                } catch (java.io.IOException e) {
                    Log.w(TAG, "close() : " + e);
                }
            }
            sessions.clear();
        }
    }

    public CoreService(Context context) {
        Log.i(TAG, "onCreate()");
        this.context = context;
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.worker = DebugLog.createWorker("core_service_worker@" + this);
        this.statusUpdater = worker;
        this.sessionManager = new SessionManager();
        this.responseTimer = new WaitTimer(worker);
        this.sppMessageHandler = new SppMessageHandler(this);
        this.sppConnectionManager = new SppConnectionManager(this);
        this.reconnectRunnable = new DispatchRunnable(this);

        this.connectionReceiver = new CoreServiceReceiver(this, 0);
        this.deviceReceiver = new CoreServiceReceiver(this, 1);
        this.systemReceiver = new CoreServiceReceiver(this, 2);
        this.profileReceiver = new CoreServiceReceiver(this, 3);
        this.settingsReceiver = new CoreServiceReceiver(this, 4);
        this.packageReceiver = new CoreServiceReceiver(this, 5);
        DebugLog.register(appContext, connectionReceiver, Context.RECEIVER_EXPORTED);
        DebugLog.register(appContext, deviceReceiver, Context.RECEIVER_EXPORTED);
        DebugLog.register(appContext, systemReceiver, Context.RECEIVER_EXPORTED);
        DebugLog.register(appContext, profileReceiver, Context.RECEIVER_EXPORTED);
        DebugLog.register(appContext, settingsReceiver, Context.RECEIVER_EXPORTED);
        DebugLog.register(appContext, packageReceiver, Context.RECEIVER_EXPORTED);

        this.bgSwitchingManager = new BgSwitchingManager(appContext);
        this.gameModeManager = new GameModeManager(this);
        this.neckComponent.mNeckPostureManagerImpl = new NeckPostureManager(appContext, this, sppConnectionManager);
        this.spatialComponent.mSpatialSensorManagerImpl = new SpatialSensorManager(appContext, this);

        if (getBluetoothManager2().isReady()) {
            worker.post(new CoreServiceTask(this, 0));
        }
        Log.i(TAG, "onCreate()_end");
    }

    public static synchronized BluetoothManager2 getBluetoothManager2() {
        if (sBluetoothManager2 == null) {
            sBluetoothManager2 = new BluetoothManager2();
        }
        return sBluetoothManager2;
    }

    /**
     * SPP comes back by itself only for the last launched device while one of its audio profiles
     * is still connected.
     */
    public static boolean isAutoReconnectSppCondition(CoreService service, BluetoothDevice device) {
        if (device == null || !DeviceUtils.isSameAddress(device.getAddress(), DeviceInfo.getAddress())) {
            return false;
        }
        BluetoothManager2 manager = getBluetoothManager2();
        boolean result = manager.getHeadsetConnectionState(device) == BluetoothProfile.STATE_CONNECTED
                || manager.getA2dpConnectionState(device) == BluetoothProfile.STATE_CONNECTED
                || LeAudioStateManager.getIntegratedState(device) == BluetoothProfile.STATE_CONNECTED;
        Log.i(TAG, "checkAutoReConnectSppCondition() : " + result);
        return result;
    }

    public Handler getWorker() {
        return worker;
    }

    public Handler getHandler() {
        return worker;
    }

    public WaitTimer getResponseTimer() {
        return responseTimer;
    }

    public NeckComponent getNeckPostureManager() {
        return neckComponent;
    }

    public SpatialComponent getSpatialSensorManager() {
        return spatialComponent;
    }

    public SpatialComponent getSpatialAudioManager() {
        return spatialComponent;
    }

    public SpatialComponent spatialSensorManager() {
        return spatialComponent;
    }

    public SpatialComponent getSpatialSensorComponent() {
        return spatialComponent;
    }

    public NeckComponent getNeckManagerHolder() {
        return neckComponent;
    }

    public DeviceLogManager getDeviceLogManager() {
        return deviceLogManager;
    }

    public DeviceLogManager getDumpLogManager() {
        return deviceLogManager;
    }

    public DeviceLogMgr getDeviceLogMgr() {
        return deviceLogMgr;
    }

    public ManagedComponent getManagedComponent() {
        return managedComponent;
    }

    public LeAudioDeviceMonitor getConnectionMonitor() {
        return connectionMonitor;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    // Listeners

    public void addListener(CoreServiceListener listener) {
        listeners.add(listener);
    }

    /**
     * A null listener removes every listener.
     */
    public void removeListener(CoreServiceListener listener) {
        if (listener == null) {
            listeners.clear();
        } else {
            listeners.remove(listener);
        }
    }

    public void broadcastIntent(Intent intent) {
        DeviceUtils.sendBroadcast(appContext, intent);
    }

    private void broadcast(String action) {
        broadcastIntent(new Intent(ACTION_PREFIX + action));
    }

    // Connection state

    public boolean isConnected() {
        return connectedDevice != null || emulating;
    }

    public boolean isConnected(String address) {
        BluetoothDevice device = connectedDevice;
        return device != null && DeviceUtils.isSameAddress(device.getAddress(), address);
    }

    public boolean isDeviceConnected(String address) {
        return isConnected(address);
    }

    public boolean isConnectedToDevice() {
        return isConnected();
    }

    public BluetoothDevice getDevice() {
        return connectedDevice;
    }

    /**
     * The state object that the earlier screens read.
     */
    public EarBudsInfo getEarBudsInfo() {
        return budsInfo;
    }

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public int getState() {
        return connectionState;
    }

    public int getConnectionStatus() {
        return connectionState;
    }

    public boolean getConnected() {
        return isConnected();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isExtendedStatusReady() {
        return extendedStatusReady;
    }

    public boolean isMultiDeviceEnabled() {
        return !DeviceUtils.isVersionAtLeast(80000);
    }

    /**
     * Switching to another earbud pair waits while this one is mid-connect.
     */
    public boolean isSwitchingBlocked() {
        int state = connectionState;
        return state == BluetoothProfile.STATE_CONNECTING || state == BluetoothProfile.STATE_DISCONNECTING;
    }

    public boolean isStateDisconnectedException() {
        return connectionState == BluetoothProfile.STATE_DISCONNECTED && connectedDevice != null;
    }

    public boolean isBusyForDisconnect() {
        int state = sppConnectionManager.getState();
        return state == BluetoothProfile.STATE_CONNECTING || state == BluetoothProfile.STATE_DISCONNECTING;
    }

    public boolean isVoiceDetectOn() {
        return deviceStatus.voiceDetect;
    }

    /**
     * Ignores a late DISCONNECTING after DISCONNECTED and a late CONNECTING after CONNECTED, and
     * announces each real transition once.
     */
    public void updateConnectionState2(BluetoothDevice device, int state) {
        int current = connectionState;
        Log.i(TAG, "updateConnectionState() : " + BluetoothAddressUtil.maskDevice(device) + " "
                + BluetoothAddressUtil.stateName(current) + " -> " + BluetoothAddressUtil.stateName(state));
        if ((state == BluetoothProfile.STATE_DISCONNECTING && current == BluetoothProfile.STATE_DISCONNECTED)
                || (state == BluetoothProfile.STATE_CONNECTING && current == BluetoothProfile.STATE_CONNECTED)
                || state == current) {
            return;
        }
        connectionState = state;
        switch (state) {
            case BluetoothProfile.STATE_CONNECTED:
                connectedDevice = device;
                deviceStatus.address = device.getAddress();
                broadcast("ACTION_DEVICE_CONNECTED");
                sppMessageHandler.requestDeviceInfo();
                break;
            case BluetoothProfile.STATE_CONNECTING:
                broadcast("ACTION_DEVICE_CONNECTING");
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                broadcast("ACTION_DEVICE_DISCONNECTING");
                break;
            default:
                boolean fromConnected = connectedDevice != null;
                connectedDevice = null;
                autoConnecting = false;
                extendedStatusReady = false;
                broadcast("ACTION_DEVICE_DISCONNECTED");
                if (fromConnected) {
                    broadcast("ACTION_DEVICE_DISCONNECTED_FROM_CONNECT");
                }
                break;
        }
    }

    /**
     * Called by the SPP link for each state change; the work runs on the worker.
     */
    public void onSppConnectionStateChanged(BluetoothDevice device, int state) {
        worker.post(new ConnectionStateTask(state, device, this));
    }

    /**
     * Called by the SPP link for each frame the earbuds send.
     */
    public void onSppFrame(byte[] frame) {
        Message2 message = Message2.parse(frame);
        if (message == null) {
            return;
        }
        if (!ignoredMessageIds.contains(message.msgId)) {
            Log.i(TAG, "onSppMessage() : " + String.format("0x%02X", message.msgId & 0xff));
        }
        sppMessageHandler.handleMessage(message, deviceStatus);
    }

    // Bluetooth manager

    public void onBluetoothManagerReady2() {
        Log.i(TAG, "onBluetoothManagerReady()");
        ready = true;
        BluetoothDevice device = BluetoothAddressUtil.getDevice(DeviceInfo.getAddress());
        if (device != null && DebugLog.isFeatureEnabled() && isAutoReconnectSppCondition(this, device)
                && sppConnectionManager.getState() == BluetoothProfile.STATE_DISCONNECTED) {
            connectSppByProfile2(device);
        }
    }

    /**
     * When every audio profile of the current device is down, SPP goes down too.
     */
    public void checkHeadsetA2dpDisconnected2(BluetoothDevice device) {
        if (device == null || !DeviceUtils.isSameAddress(device.getAddress(),
                connectedDevice != null ? connectedDevice.getAddress() : DeviceInfo.getAddress())) {
            return;
        }
        BluetoothManager2 manager = getBluetoothManager2();
        if (manager.getHeadsetConnectionState(device) == BluetoothProfile.STATE_DISCONNECTED
                && manager.getA2dpConnectionState(device) == BluetoothProfile.STATE_DISCONNECTED
                && LeAudioStateManager.getIntegratedState(device) == BluetoothProfile.STATE_DISCONNECTED) {
            worker.removeCallbacks(reconnectRunnable);
            if (sppConnectionManager.getState() == BluetoothProfile.STATE_DISCONNECTED) {
                updateConnectionState2(device, BluetoothProfile.STATE_DISCONNECTED);
            } else {
                Log.i(TAG, "Disconnect SPP by profiles : " + BluetoothAddressUtil.maskDevice(device));
                disconnectSpp2();
            }
        }
    }

    public void connectSppByProfile2(BluetoothDevice device) {
        Log.i(TAG, "connectSppByProfile() : " + BluetoothAddressUtil.maskDevice(device));
        sppConnectionManager.connect(device);
    }

    public void disconnectSpp2() {
        Log.i(TAG, "disconnectSpp() : " + BluetoothAddressUtil.maskDevice(connectedDevice));
        sppConnectionManager.disconnect();
    }

    // Requests from the screens

    public void connectDevice() {
        worker.post(new CoreServiceTask(this, 1));
    }

    public void connectToDevice() {
        connectDevice();
    }

    public void connectLastDevice() {
        connectDevice();
    }

    public void reconnect() {
        connectDevice();
    }

    /**
     * On an emulator there are no earbuds: the link is reported as up at once.
     */
    public void connectEmulator() {
        Log.i(TAG, "connectEmulator()");
        emulating = true;
        connectionState = BluetoothProfile.STATE_CONNECTED;
        broadcast("ACTION_DEVICE_CONNECTED");
    }

    public void disconnect() {
        worker.post(new CoreServiceTask(this, 2));
    }

    /**
     * Makes the address the current device; a link to another device is dropped first.
     */
    public void selectDevice(String address) {
        Log.i(TAG, "selectDevice() : " + BluetoothAddressUtil.maskAddress(address));
        if (isConnected() && !isConnected(address)) {
            disconnectSpp2();
        }
        connectDevice();
    }

    public void sendSppMessage(Message2 message) {
        sendFrame(message);
    }

    private void sendFrame(Message2 message) {
        sppConnectionManager.send(message.encode());
    }

    public void sendMessage(Message2 message) {
        sendFrame(message);
    }

    public void send(Message2 message) {
        sendFrame(message);
    }

    public void postEvent(Message2 event) {
        sendFrame(event);
    }
}
