/*
 * Implements several unrelated factory, provider and callback interfaces, with the kind passed at
 * construction choosing what construct builds. It also holds static helpers for the device
 * registry. These look up entries by address, check setup and connection state, and run collected
 * clean-ups. They also switch to a target device by storing its address as last launched,
 * disconnecting other devices, refreshing the last-launched record and connecting.
 * onBondedDevicesLoaded drops stored devices that are no longer bonded. Most interface methods
 * only log, do nothing or return a fixed value.
 */
package app.zenith2

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import android.text.Spannable
import android.util.Log
import pool.BitmapCache
import key.CacheKey
import messenger.BudsMessengerManager
import callbacks.OpenHelperCallback
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.samsung.accessory.hearablemgr.Application
import app.cache.DiskCache
import app.log.Logger2
import decode.DecodeListener
import defaults.DefaultValues
import app.device.address.RegistryEntry
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil
import java.io.File
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import options.OptionDefaults
import options.OptionRegistry
import options.OptionSet
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import javax.inject.Provider
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import storage.StorageDefaults
import storage.StorageManager
import store.CleanUpCollector
import store.DataInitializer
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil
import com.samsung.accessory.hearablemgr.common.util.Util

/**
 * kind 13 makes construct build an ArrayDeque and any other value a LinkedTreeMap; the secondary
 * constructors pass 2 and 22, so both build a LinkedTreeMap.
 */
open class ZenithDeviceHelper(@JvmField val kind: Int) : OpenHelperFactory, Provider<Any>,
    com.bumptech.glide.manager.e_2, ObjectConstructor<Any>, l8.b_2, DiskCache, DecodeListener {

    // Only the construction side effects remain; the values are not kept.
    constructor(storageManager: StorageManager) : this(2) {
        StorageDefaults.NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    // Only the construction side effects remain; the objects are not kept.
    constructor() : this(22) {
        OptionRegistry()
        val optionSet = OptionSet()
        optionSet.first = OptionDefaults.FIRST
        optionSet.second = OptionDefaults.SECOND
        optionSet.count = 0
    }

    companion object {
        @JvmField
        var instance: ZenithDeviceHelper? = null

        /**
         * Returns the first entry whose deviceType equals address ignoring case, or null when none
         * does; an entry with a null deviceType throws before later entries are checked.
         */
        @JvmStatic
        fun findDeviceByAddress(address: String, connectedDevices: List<RegistryEntry>): RegistryEntry? {
            for (device in connectedDevices) {
                val deviceAddress = device.deviceType!!
                if (Util.equalsIgnoreCase(address, deviceAddress)) {
                    return device
                }
            }
            return null
        }

        /**
         * True only when the device's deviceType differs, ignoring case, from the last-launch
         * device id and its per-device setup-wizard preference reads true, defaulting to false.
         */
        @JvmStatic
        fun isSetupWizardDone(device: RegistryEntry?): Boolean {
            return !Util.equalsIgnoreCase(device?.deviceType.toString(), UhmFwUtil.getLastLaunchDeviceId()) &&
                    Preferences.getBoolean("preference_setup_wizard.done", device?.deviceType, false)
        }

        // Runs every collected clean-up; the first failure is rethrown with later ones suppressed.
        @JvmStatic
        suspend fun runUpdates(owner: ZenithDeviceHelper, items: List<*>, initializer: DataInitializer) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // updateData fills cleanUps through the collector before any of them runs.
            initializer.updateData(CleanUpCollector(items, cleanUps))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    // E.g. if the second and fourth clean-ups throw, the second's exception is
                    // rethrown carrying the fourth's.
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        first.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        /**
         * A null flags value counts as not connected; only exactly 2 counts as connected.
         */
        @JvmStatic
        fun isConnected(device: RegistryEntry): Boolean {
            return device.flags != null && device.flags == 2
        }

        @JvmStatic
        fun switchToDevice(allDevices: ArrayList<RegistryEntry>, targetDevice: RegistryEntry?) {
            val targetAddress = targetDevice!!.deviceType
            Log.e("Zenith_BgSwitchingManager", "SWITCHING : " + BluetoothUtil.privateAddress(targetAddress.toString()))

            // A null address becomes empty, which skips storing the last-launch address, but the
            // empty string is still passed to disconnectOtherDevice.
            val lastLaunchAddress = targetAddress ?: ""
            if (lastLaunchAddress.length == 0) {
                Log.e("Zenith_UhmFwUtil", "setLastLaunchDeviceId() : address == null")
            } else {
                Preferences.putString("launch_activity.last_bt_address", lastLaunchAddress, "manager", false)
            }
            Application.coreService.disconnectOtherDevice(lastLaunchAddress)

            // The last-launched entry is the first with sortOrder 1; it is refreshed only when its
            // deviceId is the fixed string and its address differs from the target's, ignoring
            // case.
            val lastLaunched = allDevices.firstOrNull { it.sortOrder == 1 }
            var isLaunchedChanged = false
            if (lastLaunched != null && "com.samsung.accessory.zenithmgr" == lastLaunched.deviceId) {
                val launchedAddress = lastLaunched.deviceType
                if (launchedAddress != null && targetAddress != null &&
                    !Util.equalsIgnoreCase(launchedAddress, targetAddress)
                ) {
                    isLaunchedChanged = true
                }
            }

            if (isLaunchedChanged) {
                Log.e("Zenith_BgSwitchingManager", "LAST_LAUNCHED : " + BluetoothUtil.privateAddress(UhmFwUtil.getLastLaunchDeviceId()))
                Application.uhmDatabase.postUpdateLastLaunchDevice()
            }
            // The core service connects even when the last-launched record was not refreshed.
            Application.coreService.connectToDevice()
        }
    }

    override fun get() = DefaultValues.VALUE

    override fun construct(): Any {
        return when (kind) {
            13 -> ArrayDeque<Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    /**
     * Logs the received mode value with a fixed message and tag.
     */
    override fun b(mode: Int) {
        Logger2.logValue("onNeckMotionModeEvent : ", "Zenith_NeckStretchReminderActivity", mode)
    }

    override fun write(key: CacheKey, writer: BudsMessengerManager) {}

    /**
     * context, name and callback are cast from the configuration, so a null or wrongly typed field
     * fails the cast here.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        return FrameworkOpenHelper(
            configuration.context as Context,
            configuration.name as String,
            configuration.callback as OpenHelperCallback,
            configuration.noBackup,
            configuration.allowDataLoss
        )
    }

    override fun g() {
        com.bumptech.glide.e_2.s(
            "Zenith_NeckStretchReminderActivity",
            "onCalibrationStartGuide"
        )
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, bitmapCache: BitmapCache) {}

    /**
     * Returns no file for any key, so every lookup misses.
     */
    override fun getFile(key: CacheKey): File? {
        return null
    }

    override fun onBoundsObtained() {}

    fun processSpannable(spannable: Spannable): Boolean {
        return false
    }

    fun onCleanUpFailed(message: String) {
        Log.e("Zenith_UhmDatabase", "cleanUpUnpairedDevices() : $message")
    }

    /**
     * Removes each stored device with the fixed deviceId whose deviceType matches no bonded
     * device's address, ignoring case, then logs whether any was removed. E.g. with bonded
     * addresses A and B, an entry for C is removed while one for a stays.
     */
    fun onBondedDevicesLoaded(devices: MutableSet<BluetoothDevice>) {
        Log.i("Zenith_UhmDatabase", "cleanUpUnpairedDevices() : bondedDevices.size()=${devices.size}")
        var isRemovedAny = false
        for (device in Application.uhmDatabase.getDevices()) {
            if ("com.samsung.accessory.zenithmgr" == device.deviceId) {
                val isUnpaired =
                    devices.none { Util.equalsIgnoreCase(it.address, device.deviceType) }
                if (isUnpaired) {
                    Application.uhmDatabase.removeDevice(device.deviceType)
                    isRemovedAny = true
                }
            }
        }
        Logger2.logValue("cleanUpUnpairedDevices()_end : ", "Zenith_UhmDatabase", isRemovedAny)
    }

    /**
     * Logs the received event value with a fixed message and tag.
     */
    override fun p(event: Int) {
        Logger2.logValue("onFrontCalibrationEvent : ", "Zenith_NeckStretchReminderActivity", event)
    }
}
