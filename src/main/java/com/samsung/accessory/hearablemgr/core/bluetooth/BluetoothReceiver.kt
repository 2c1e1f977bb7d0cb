/*
 * Reacts to headset and A2DP profile connection broadcasts for supported earbuds. A broadcast is
 * dropped until the Bluetooth manager reports ready. Otherwise, MainService is started when it is
 * not running and the core service is not connected, and then the action is dispatched. For the
 * stored last address, a connecting event moves the core connection state from 0 to 1, and a
 * connected event may open the SPP link before a connected broadcast is sent. Disconnect events go
 * to the core service's A2DP disconnect check unless it reports a disconnect exception state.
 */
package com.samsung.accessory.hearablemgr.core.bluetooth

import android.app.ActivityManager
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.service.MainService
import app.prefs.BaseScreen
import app.device.DeviceCheck
import app.bluetooth.helper.BluetoothAddressUtil
import app.bluetooth.helper.DebugLog

import com.samsung.accessory.hearablemgr.common.util.Util
/**
 * Holds no state beyond the log tag, so each broadcast is handled on its own against the shared
 * Application state.
 */
class BluetoothReceiver : BroadcastReceiver() {
    val tag: String = "Zenith_BluetoothReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        Log.i(tag, "onReceive() : ${intent.action}")
        val bluetoothManager = Application.getBluetoothManager()
        // Nothing is started or dispatched before the Bluetooth manager is ready. The broadcast is
        // simply lost, not queued for later.
        if (!bluetoothManager.isReady()) {
            Log.w(tag, "onReceive() : BluetoothManager().isReady() == false")
            return
        }

        var isMainServiceRunning = false
        val activityManager =
            Application.instance.getSystemService("activity") as ActivityManager
        // Looks for MainService by class name among the running services. The Int.MAX_VALUE limit
        // asks for the whole list, and the loop stops at the first match.
        for (runningServiceInfo in
        activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (MainService::class.java.name == runningServiceInfo.service.className) {
                isMainServiceRunning = true
                break
            }
        }
        Log.i(tag, "checking : ${isMainServiceRunning}/${Application.coreService.isConnected()}")
        // The service is started only when both checks fail, so a running MainService or a
        // connected core service is left alone. The dispatch below runs in either case.
        if (!isMainServiceRunning && !Application.coreService.isConnected()) {
            // Start MainService; if starting services is refused, start it as a foreground service
            val appContext = Application.instance
            val serviceIntent = Intent(appContext, MainService::class.java)
            e_2.s("Zenith_OreoCompatUtil", "startService() : $serviceIntent")
            try {
                appContext.startService(serviceIntent)
            } catch (e: IllegalStateException) {
                Log.w("Zenith_OreoCompatUtil", "startService() : IllegalStateException !!!")
                appContext.startForegroundService(serviceIntent)
            }
        }
        val action = intent.action
        if (action != null) {
            // The action's hashCode is compared against fixed values and then confirmed with an
            // equals check, because different strings can share a hash. An action matching neither
            // branch has no effect.
            when (action.hashCode()) {
                545516589 -> {
                    if (action == BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED) {
                        val connectionManager = Application.coreService
                        val bluetoothDevice =
                            intent.getParcelableExtra<BluetoothDevice>(
                                BluetoothDevice.EXTRA_DEVICE
                            )
                        // States follow BluetoothProfile: 0 disconnected, 1 connecting, 2
                        // connected. A missing extra gives -1, which is not 0, 1 or 2, so for
                        // example a supported device with no state extra is only logged.
                        val intExtra = intent.getIntExtra(
                            BluetoothProfile.EXTRA_STATE, -1
                        )
                        val intExtra2 =
                            intent.getIntExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, -1)
                        // Only a masked form of the address reaches the log, and a null address is
                        // masked as an empty string.
                        val logAddress = BluetoothAddressUtil.maskAddress(
                            bluetoothDevice!!.address ?: ""
                        )
                        // Reading the name can throw, for example a SecurityException when the
                        // Bluetooth connect permission is missing. The failure is logged and null
                        // is printed in its place.
                        val name = try {
                            bluetoothDevice.name
                        } catch (e: Throwable) {
                            DebugLog.logException(e)
                            null
                        }
                        Log.i(
                            "Zenith_CoreService",
                            "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED : " + logAddress + " " + name
                        )
                        Log.i(
                            "Zenith_CoreService",
                            "BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothAddressUtil.stateName(
                                intExtra
                            ) + " (from " + BluetoothAddressUtil.stateName(
                                intExtra2
                            ) + ")"
                        )
                        // Unsupported devices are only logged, and none of the state handling
                        // below runs for them.
                        if (!DeviceCheck.isSupportedDevice(bluetoothDevice)) {
                            Log.i(
                                "Zenith_CoreService",
                                "galaxy buds+ name is not match"
                            )
                        } else if (intExtra != 0) {
                            if (intExtra != 1) {
                                // Connected: the broadcast below goes out for every supported
                                // device, while the SPP link is opened only when the guarded
                                // conditions hold.
                                if (intExtra == 2) {
                                    Log.i(
                                        "Zenith_CoreService",
                                        "onHeadsetConnected() : " + BluetoothAddressUtil.maskAddress(
                                            bluetoothDevice.address
                                        )
                                    )
                                    // The SPP link is opened from the profile event only once setup
                                    // is done, only for the stored connected address, and only while
                                    // the SPP manager is in state 0.
                                    if (DebugLog.isDeviceConnected() && Util.equalsIgnoreCase(
                                            bluetoothDevice.address,
                                            BaseScreen.getLastBtAddress()
                                        ) && connectionManager.getSppConnectionState() == 0
                                    ) {
                                        connectionManager.connectSppByProfile(bluetoothDevice)
                                    }
                                    // Sent after the SPP check whether or not its conditions
                                    // matched, so listeners hear of every supported headset
                                    // connection.
                                    connectionManager.sendPermissionBroadcast(
                                        Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_HEADSET_CONNECTED")
                                    )
                                }
                            } else {
                                Log.i(
                                    "Zenith_CoreService",
                                    "onHeadsetConnecting() : " + BluetoothAddressUtil.maskAddress(
                                        bluetoothDevice.address
                                    )
                                )
                                // Connecting only advances the core state from 0 to 1, and only
                                // for the stored last address. Another device, or a core state
                                // already past 0, is ignored. The address comparison ignores case,
                                // so a lower-case stored address still matches.
                                if (Util.equalsIgnoreCase(
                                        bluetoothDevice.address,
                                        BaseScreen.getLastBtAddress()
                                    ) && connectionManager.getConnectionState() == 0
                                ) {
                                    connectionManager.updateConnectionState(
                                        bluetoothDevice,
                                        1
                                    )
                                }
                            }
                        } else if (!connectionManager.isStateDisconnectedException()) {
                            // Disconnected (state 0): the A2DP disconnect check runs unless the
                            // core service reports a disconnect exception state, in which case the
                            // event is dropped.
                            connectionManager.checkHeadsetA2dpDisconnected(
                                bluetoothDevice
                            )
                        }
                    }
                }

                1244161670 -> {
                    // Same state rules as the headset branch, but keyed by literal action and
                    // extra strings. A missing device extra skips the whole branch instead of
                    // reaching the state handling.
                    if (action == "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED") {
                        val connectionManager2 = Application.coreService
                        val bluetoothDevice2 =
                            intent.getParcelableExtra<BluetoothDevice>("android.bluetooth.device.extra.DEVICE")
                        if (bluetoothDevice2 != null) {
                            val intExtra3 = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1)
                            val intExtra4 = intent.getIntExtra(
                                "android.bluetooth.profile.extra.PREVIOUS_STATE",
                                -1
                            )
                            Log.i(
                                "Zenith_CoreService",
                                "BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : " + BluetoothAddressUtil.stateName(
                                    intExtra3
                                ) + " (from " + BluetoothAddressUtil.stateName(intExtra4) + ")"
                            )
                            if(!DeviceCheck.isSupportedDevice(bluetoothDevice2)) {
                                Log.i(
                                    "Zenith_CoreService",
                                    "galaxy buds+ name is not match"
                                )
                            }
                            else when (intExtra3) {
                                0 -> {
                                    if (!connectionManager2.isStateDisconnectedException()) {
                                        connectionManager2.checkHeadsetA2dpDisconnected(
                                            bluetoothDevice2
                                        )
                                    }
                                }

                                // Same rule as headset connecting: only the stored last address,
                                // only from core state 0.
                                1 -> {
                                    Log.i(
                                        "Zenith_CoreService",
                                        "onA2dpConnecting() : " + BluetoothAddressUtil.maskAddress(
                                            bluetoothDevice2.address
                                        )
                                    )
                                    if (Util.equalsIgnoreCase(
                                            bluetoothDevice2.getAddress(),
                                            BaseScreen.getLastBtAddress()
                                        ) && connectionManager2.getConnectionState() == 0
                                    ) {
                                        connectionManager2.updateConnectionState(
                                            bluetoothDevice2,
                                            1
                                        )
                                    }
                                }

                                // As for the headset, SPP opens only after setup, for the stored
                                // address and while SPP state is 0. The A2DP connected broadcast
                                // follows in every case.
                                2 -> {
                                    Log.i(
                                        "Zenith_CoreService",
                                        "onA2dpConnected() : " + BluetoothAddressUtil.maskAddress(
                                            bluetoothDevice2.getAddress()
                                        )
                                    )
                                    if (DebugLog.isDeviceConnected() && Util.equalsIgnoreCase(
                                            bluetoothDevice2.getAddress(),
                                            BaseScreen.getLastBtAddress()
                                        ) && connectionManager2.getSppConnectionState() == 0
                                    ) {
                                        connectionManager2.connectSppByProfile(bluetoothDevice2)
                                    }
                                    connectionManager2.sendPermissionBroadcast(
                                        Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_ON_A2DP_CONNECTED")
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
