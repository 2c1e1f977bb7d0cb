/*
 * Runs on the core service worker to finish work that CoreServiceReceiver posts; kind names which
 * broadcast family the stored intent belongs to. Every branch rereads the intent's action and
 * returns when it does not match, so a mismatched kind and intent does nothing. Kind 0 reacts to
 * LE audio connection states and kind 1 opens the device log activity. Kind 2 handles manager
 * ready and stop, bond changes and LE audio readiness, and any other kind turns headset audio
 * state changes into a service broadcast. Results go back into the service through its SPP and
 * connection-state methods or its broadcasts.
 */
package app.core.service;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DebugLog;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth2.LeAudioStateManager;
import app.device.DeviceCheck;
import app.log.Logger2;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.MultiRoleHolder;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationDumpLogActivity;

import java.util.HashSet;
import java.util.Objects;

public final class CoreServiceTask2 implements Runnable {
    /**
     * Values 0 to 2 pick a branch; any other value, 3 as CoreServiceReceiver posts it, selects the
     * audio-state handler.
     */
    public final int kind;
    public final CoreService service;
    public final Intent intent;

    public CoreServiceTask2(CoreService coreService, Intent intent) {
        this.kind = 0;
        this.service = coreService;
        this.intent = intent;
    }

    public CoreServiceTask2(Intent intent, CoreService coreService, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.service = coreService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CoreService service = this.service;
        Intent intent = this.intent;
        switch (kind) {
            case 0:
                // LE audio events are dropped, not queued, while the Bluetooth manager is not
                // ready.
                if (!CoreService.getBluetoothManager2().isReady()) {
                    Log.w("Zenith_CoreService", "onReceive() : BluetoothManager().isReady() == false");
                    return;
                }
                String action = intent.getAction();
                // The hash test only shortcuts the comparison; equals decides.
                if (action != null && action.hashCode() == -624312750 && action.equals("com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED")) {
                    Parcelable parcelableExtra = intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    // A missing device extra throws here rather than being skipped.
                    Objects.requireNonNull(parcelableExtra);
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) parcelableExtra;
                    // A missing state defaults to -1, which matches none of 0, 1 or 2 below, so
                    // handling ends after logging.
                    int intExtra = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    String address = bluetoothDevice.getAddress();
                    if (address == null) {
                        // An empty address keeps masking from being given null.
                        address = "";
                    }
                    String maskedAddress = BluetoothAddressUtil.maskAddress(address);
                    String name;
                    try {
                        name = bluetoothDevice.getName();
                    } catch (Throwable th) {
                        DebugLog.logException(th);
                        name = null;
                    }
                    Log.i("Zenith_CoreService", "BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED : " + maskedAddress + " " + name);
                    Log.i("Zenith_CoreService", "BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothAddressUtil.stateName(intExtra));
                    // Unsupported devices stop here, before any state is applied.
                    if (!DeviceCheck.isSupportedDevice(bluetoothDevice)) {
                        Log.i("Zenith_CoreService", "galaxy buds+ name is not match");
                        return;
                    }
                    if (intExtra != 0) {
                        if (intExtra != 1) {
                            if (intExtra != 2) {
                                return;
                            }
                            Log.i("Zenith_CoreService", "onLeAudioConnected() : " + BluetoothAddressUtil.maskAddress(bluetoothDevice.getAddress()));
                            // Connected (2): SPP is started only when DebugLog reports a device
                            // connection, the address matches the last used one ignoring case, and
                            // SPP is currently disconnected (0).
                            if (DebugLog.isDeviceConnected()) {
                                String address2 = bluetoothDevice.getAddress();
                                if (Util.equalsIgnoreCase(address2, BaseScreen.getLastBtAddress())) {
                                    SppConnectionManager sppConnectionManager = service.sppConnectionManager;
                                    if (sppConnectionManager.getConnectionState() == 0) {
                                        service.connectSppByProfile2(bluetoothDevice);
                                    }
                                }
                            }
                            // The connected broadcast goes out whether or not SPP was started.
                            Intent intent2 = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_LE_AUDIO_CONNECTED");
                            service.broadcastIntent(intent2);
                            return;
                        }
                        Log.i("Zenith_CoreService", "onLeAudioConnecting() : " + BluetoothAddressUtil.maskAddress(bluetoothDevice.getAddress()));
                        String address3 = bluetoothDevice.getAddress();
                        // Connecting (1): only the last used device moves the service from state 0
                        // to state 1. A different device, or a service already past 0, leaves the
                        // state alone.
                        if (Util.equalsIgnoreCase(address3, BaseScreen.getLastBtAddress()) && service.getConnectionState() == 0) {
                            service.updateConnectionState2(bluetoothDevice, 1);
                            return;
                        }
                        return;
                    }
                    // Disconnected (0): skipped while the service is busy disconnecting. Otherwise
                    // the service checks whether headset and A2DP are also down for this device.
                    if (service.isBusyForDisconnect()) {
                        return;
                    }
                    service.checkHeadsetA2dpDisconnected2(bluetoothDevice);
                    return;
                }
                return;
            case 1:
                String action2 = intent.getAction();
                if (action2 == null || action2.hashCode() != -655197069 || !action2.equals("com.samsung.android.wearable.ACTION_RUN_DEVICE_LOG_REQUEST")) {
                    return;
                }
                Intent intent3 = new Intent(service.appContext, (Class<?>) VerificationDumpLogActivity.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because the activity is
                // started from the application context rather than from an activity.
                intent3.addFlags(268435456);
                Application.instance.startActivity(intent3);
                return;
            case 2:
                String action3 = intent.getAction();
                if (action3 != null) {
                    switch (action3) {
                        case "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY":
                            Log.i("Zenith_CoreService", "BluetoothManager.ACTION_READY");
                            HashSet hashSet = CoreService.ignoredMessageIds;
                            // Manager readiness is forwarded to the service.
                            service.onBluetoothManagerReady2();
                            return;
                        case "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_STOPPED":
                            Log.i("Zenith_CoreService", "BluetoothManager.ACTION_STOPPED");
                            HashSet hashSet2 = CoreService.ignoredMessageIds;
                            Log.i("Zenith_CoreService", "onBluetoothManagerStop()");
                            SppConnectionManager sppConnectionManager2 = service.sppConnectionManager;
                            // When the manager stops, SPP in any nonzero state is torn down; an
                            // already disconnected SPP is left as it is.
                            if (sppConnectionManager2.getConnectionState() != 0) {
                                SppConnectionManager sppConnectionManager3 = service.sppConnectionManager;
                                Log.i("Zenith_CoreService", "Disconnect SPP by onBluetoothManagerStop() : " + BluetoothAddressUtil.toDisplayString(sppConnectionManager3.device));
                                service.disconnectSpp2();
                                return;
                            }
                            return;
                        case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                            boolean isOneUi8;
                            boolean supportsAssistant;
                            boolean supportsAgent;
                            // All three checks are read first; an exception from any of them is
                            // logged and ends handling of this intent.
                            try {
                                isOneUi8 = DeviceUtils.isVersionAtLeast(80000);
                                Feature feature = Feature.SUPPORT_DIGITAL_ASSISTANT;
                                supportsAssistant = MultiRoleHolder.hasFeature(feature);
                                supportsAgent = DeviceUtils.isSupportAIAgent();
                                Log.i("Zenith_Util", "isSupportDAApps() oneUI8x() : " + DeviceUtils.isVersionAtLeast(80000) + " Feature.SUPPORT_DIGITAL_ASSISTANT : " + MultiRoleHolder.hasFeature(feature) + " isSupportAIAgent() : " + DeviceUtils.isSupportAIAgent());
                            } catch (Exception e2) {
                                Logger2.logException(e2, "isSupportDAApps() e = ", "Zenith_Util");
                                return;
                            }
                            // Restricted mode, or any failed check, means the bond change is
                            // ignored.
                            if (DeviceUtils.isRestrictedMode() || !isOneUi8 || !supportsAssistant || !supportsAgent) {
                                return;
                            }
                            // Integer.MIN_VALUE marks a missing extra and never equals 10.
                            int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                            Logger2.logValue("BluetoothManager.ACTION_BOND_STATE_CHANGED ", "Zenith_CoreService", intExtra2);
                            // 10 is BluetoothDevice.BOND_NONE. On unbonding, the assistant OOBE
                            // preference is set to false; other bond states change nothing.
                            if (intExtra2 == 10) {
                                BaseScreen.putBooleanPreference("preference_gg_assistant_oobe", Boolean.FALSE);
                                return;
                            }
                            return;
                        case "com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY":
                            Log.i("Zenith_CoreService", "BluetoothLeAudioStatic.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY");
                            HashSet hashSet3 = CoreService.ignoredMessageIds;
                            Log.i("Zenith_CoreService", "onBluetoothLeAudioStaticReady()");
                            // The last used address may not resolve to a device, so a null device
                            // ends handling.
                            BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress());
                            // Any one profile at 2 (connected) is enough, provided DebugLog also
                            // reports a connection.
                            if (device != null && DebugLog.isDeviceConnected()
                                    && (CoreService.getBluetoothManager2().getHeadsetState(device) == 2
                                    || CoreService.getBluetoothManager2().getA2dpState(device) == 2
                                    || LeAudioStateManager.getConnectionState(device) == 2)) {
                                SppConnectionManager sppConnectionManager4 = service.sppConnectionManager;
                                // SPP is started only from disconnected (0), so an existing link
                                // does not get a second connect.
                                if (sppConnectionManager4.getConnectionState() == 0) {
                                    service.connectSppByProfile2(device);
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            default:
                String action4 = intent.getAction();
                if (action4 == null || action4.hashCode() != -1435586571 || !action4.equals("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) {
                    return;
                }
                // A missing state defaults to 0, which is neither 10 nor 12 and so is ignored.
                int intExtra3 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                Logger2.logValue("ACTION_AUDIO_STATE_CHANGED  currentState : ", "Zenith_CoreService", intExtra3);
                // 10 and 12 are BluetoothHeadset's audio disconnected and connected states;
                // connecting (11) and any other value send nothing.
                if (intExtra3 == 10 || intExtra3 == 12) {
                    Intent intent4 = new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
                    HashSet hashSet4 = CoreService.ignoredMessageIds;
                    service.broadcastIntent(intent4);
                    return;
                }
                return;
        }
    }
}
