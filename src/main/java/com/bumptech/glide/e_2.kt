/*
 * Holds static helpers on the companion of an abstract callback class whose O method logs and runs
 * x or y by registration state. Dashboard helpers keep device rows in the dashboard content
 * provider: H looks rows up by id for C0, F, J, E and p, while G and D0 build and apply writes.
 * FOTA helpers j, a0, t0 and w0 compute, test, arm and cancel the polling time kept in
 * FotaDatabase. p0 and q0 assemble log bodies with d0 and L, gated by consent and a one-day
 * interval; the remaining helpers convert work codes, colors, constraints and trigger bytes.
 */
package com.bumptech.glide

import android.app.AlarmManager
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.app.JobIntentService

import annotated.AnnotationHolder

import appinfo.CompareUtil

import checks.FunctionCheck

import com.samsung.accessory.hearablemgr.Application
import com.samsung.android.fotaagent.FotaRegisterJobIntentService
import com.samsung.android.fotaagent.PollingReceiver

import composition.GroupWriter

import core.AppContext

import app.ui.click.DashboardDevice
import app.ui.click.DashboardProvider

import db.NamedDecl
import db.SourceHolder
import db.ValueParameterDecl

import descriptors.CallableDecl
import descriptors.ClassDecl
import descriptors.FunctionDecl
import kotlin.jvm.internal.CallableReference

import descriptorutils.DescriptorUtil

import app.prefs.BaseScreen
import app.device.address.RegistryEntry

import Ab.M_2

import focus.FocusNode

import fotadb.FotaDatabase

import logging.AppLog

import app.fota.register.RegisterType

import geometry.OffsetMath

import app.text.InstanceHolder

import hostlocals.HostLocals

import com.samsung.accessory.hearablemgr.module.home.HomeActivityModel

import keys.LocalKeys

import kinds.DescriptorKinds

import layout.Coordinator
import layout.NodeLookup
import layout.TailNode

import logconfig.LogConfig

import equalizer.EqualizerPreferences
import logtools.SenderType

import app.bluetooth.helper.BluetoothAddressUtil

import modes.AutoUpdateModes

import modifier.NodeRef

import pointer.InputNode

import postpone.PostponeHelper

import app.system.CommonUtils2

import app.device.DeviceCheck

import scopes.JavaClassScope

import sizes.HeightClass
import sizes.WidgetSize
import sizes.WidthClass

import sizing.ConstraintTables
import sizing.PackedSize

import app.soundeffect.MultiSortComparator

import app.log.Logger2

import typeattrs.TypeFlags

import typechecks.TypeChecks

import types.TypeRef

import util.LogSenderFactory
import strings.StringUtil

import widgetoptions.OptionLocals

import widgetsize.SizeLocal

import work.ContentTrigger
import work.WorkState

import app.zenith.ZenithHelper
import app.bluetooth.manager.AppUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.GregorianCalendar
import java.util.Random
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Subclasses must supply x and y, which O chooses between; every other open member has a
 * do-nothing or zero/false default, so a subclass overrides only the hooks it uses.
 */
public abstract class e_2 {
    /**
     * The view and pointer hooks below return false or 0, or do nothing, unless overridden;
     * nothing in this class calls them itself.
     */
    public open fun B0(child: View, pointerId: Int): Boolean = false

    public open fun M(child: View): Int = 0

    public open fun N(): Int = 0

    /**
     * Runs [y] when the device is registered, otherwise [x].
     */
    public open fun O(): Unit {
        // Logs the runtime subclass name first, so each subclass's run can be told apart in the
        // log.
        AppLog.info(javaClass.getName())
        // Only IllegalArgumentException and IllegalStateException, whether thrown by the
        // registration check or by x or y, are caught and logged with the subclass's simple name;
        // any other exception still reaches the caller.
        try {
            if (!CommonUtils2.isRegistrationActive()) {
                AppLog.info("Device is not registered...")
                x()
                // Returning here keeps y from also running after x in the unregistered case.
                return
            }
            AppLog.info("Device is registered...")
            y()
        } catch (iae: IllegalArgumentException) {
            AppLog.error("${javaClass.getSimpleName()}: ${iae.message}")
        } catch (ise: IllegalStateException) {
            AppLog.error("${javaClass.getSimpleName()}: ${ise.message}")
        }
    }

    public open fun f0(child: View, pointerId: Int): Unit {
    }

    public open fun g0(state: Int): Unit {
    }

    public open fun h0(changedView: View, left: Int, top: Int): Unit {
    }

    public open fun i0(releasedChild: View, xvel: Float, yvel: Float): Unit {
    }

    public open fun l(child: View, left: Int): Int = 0

    public open fun m(child: View, top: Int): Int = 0

    /**
     * Runs from O when CommonUtils2.isRegistrationActive() reports false.
     */
    public abstract fun x(): Unit

    /**
     * Runs from O when the registration check reports true.
     */
    public abstract fun y(): Unit

    public companion object {
        /**
         * Log tag shared by the dashboard, device-list and broadcast helpers in this companion.
         */
        private const val TAG: String =
            "Zenith_DashboardHelper"

        // Cached reflection handles for Trace.isTagEnabled below API 29.
        @JvmField
        public var a_3: Long =
            0L

        /**
         * Method handle for Trace.isTagEnabled, filled by X on first use below API 29; while it is
         * null, X repeats the reflective lookup.
         */
        @JvmField
        public var b: Method? =
            null

        @JvmField
        public var c: Any? =
            null

        @JvmField
        public var d_2: Boolean =
            false

        // Set when a listed device has a revision other than 2 (old sort order).
        @JvmField
        public var e: Boolean =
            false

        @JvmField
        public var f: InstanceHolder? =
            null

        /**
         * Linear scan that returns the index of the first DashboardDevice whose deviceId equals
         * the given id, or -1 for an empty list or no match. Every element is cast to
         * DashboardDevice, so a list holding another type throws ClassCastException. Example: ids
         * [A, B, A] with A gives 0 and with B gives 1.
         */
        @JvmStatic
        public fun A(deviceId: String?, deviceList: ArrayList<*>): Int {
            for (index in 0 until deviceList.size) {
                if ((deviceList[index] as DashboardDevice).deviceId.equals(deviceId)) {
                    Logger2.logValue("getBudDevicePositionInList: ", TAG, index)
                    return index
                }
            }

            return -1
        }

        /**
         * Turns a hyphenation code into its display name through u, which is plain equality: 1
         * gives "Hyphens.None", 2 gives "Hyphens.Auto", Int.MIN_VALUE gives "Hyphens.Unspecified",
         * and any other value, such as 3, gives "Invalid".
         */
        @JvmStatic
        public fun A0(value: Int): String =
            if (u(value, 1)) "Hyphens.None"
            else if (u(value, 2)) "Hyphens.Auto"
            else if (u(value, Int.MIN_VALUE)) "Hyphens.Unspecified" else "Invalid"

        /**
         * Yields a ColorStateList only for solid-color drawables: a ColorDrawable becomes a
         * single-color list. ColorStateListDrawable exists only from API 29, hence the version
         * check. Any other drawable, and null, gives null.
         */
        @JvmStatic
        public fun B(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.getColor())
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.getColorStateList()
            }
            return null
        }

        /**
         * Builds an in-memory DashboardDevice for the last Bluetooth address kept by BaseScreen,
         * taking the alias, name and address from the adapter's remote device and the state from
         * the core service. It is not written to the provider here; deviceOrder is -1 and revision
         * is 1.
         */
        @JvmStatic
        public fun C(): DashboardDevice {
            val bd = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(BaseScreen.getLastBtAddress())
            val alias = bd.getAlias()
            val name = bd.getName()
            val address = bd.getAddress()
            val connectionState =
                Application.coreService.getConnectionState()
            return DashboardDevice().apply {
                deviceOrder = -1
                revision = 1
                deviceName = alias
                aliasName = name
                deviceId = address
                this.connectionState = connectionState
            }
        }

        @JvmStatic
        public fun C0(
            connectionStatus: Int,
            context: Context,
            deviceId: String?,
        ): Unit {
            // Addresses are passed through maskAddress in every log line so the full Bluetooth
            // address is not written to the log.
            Log.i(TAG, "updateConnectionStatusByDeviceId() : " + BluetoothAddressUtil.maskAddress(deviceId))
            // Only the first row returned for the id is compared and updated; an id with no row
            // makes this method return without writing.
            val deviceList = H(context, deviceId)
            if (deviceList.isEmpty()) {
                return
            }

            val contentValues = ContentValues()
            val deviceItem = deviceList[0]
            // Writing only on change avoids a provider update when the status repeats: stored 2
            // and new 2 just log "state is not changed", while stored 0 and new 2 writes
            // connection_status 2 through D0.
            if (deviceItem.connectionState != connectionStatus) {
                Log.i(
                    TAG,
                    "updateConnectionStatusByDeviceId() : " + BluetoothAddressUtil.maskAddress(deviceId) + " " +
                        deviceItem.connectionState + " -> " + connectionStatus
                )
                contentValues.put("connection_status", connectionStatus)
                D0(context, deviceId, contentValues, "updateConnectionStatusByDeviceId()")
            } else {
                Log.i(TAG, "updateConnectionStatusByDeviceId() : state is not changed")
            }
        }

        /**
         * Returns every dashboard row whose connection_status equals 2, which F logs as CONNECTED.
         * A failing query is logged and gives a null cursor, and an absent column gives index -1;
         * both end in an empty list.
         */
        @JvmStatic
        public fun D(context: Context): ArrayList<DashboardDevice> {
            val deviceList = ArrayList<DashboardDevice>()
            val cursor: Cursor? = try {
                context.getContentResolver().query(DashboardProvider.DASHBOARD_URI, null, null, null, null)
            } catch (e: Exception) {
                Log.i(TAG, "getConnectedDeviceData() : Exception = $e")
                null
            }
            Log.i(TAG, "getConnectedDeviceData() : cursor = ${cursor?.getCount() ?: "Null"}")
            if (cursor != null) {
                val connectionStatusIndex = cursor.getColumnIndex("connection_status")
                if (connectionStatusIndex >= 0 && cursor.moveToFirst()) {
                    do {
                        // Rows are filtered here rather than in the query, since the query passes
                        // no selection and reads every row.
                        if (cursor.getInt(connectionStatusIndex) == 2) {
                            val device = DashboardDevice(cursor)
                            Log.i(TAG, "getConnectedDeviceData() : device = " + BluetoothAddressUtil.maskAddress(device.deviceId))
                            deviceList.add(device)
                        }
                    } while (cursor.moveToNext())
                }
                // The cursor is closed once the loop ends; an exception thrown inside the loop
                // would skip this close.
                cursor.close()
            }
            Log.i(TAG, "getConnectedDeviceData() : size = ${deviceList.size}")
            return deviceList
        }

        /**
         * Applies contentValues to rows matched by the "device_id" selection with the given id as
         * its argument and returns the provider's row count. Any exception is logged with
         * debugInfo as a prefix, so the caller's name shows in the log, and -1 is returned.
         */
        @JvmStatic
        public fun D0(
            context: Context,
            deviceId: String?,
            contentValues: ContentValues,
            debugInfo: String?,
        ): Int =
            try {
                context.getContentResolver().update(DashboardProvider.DASHBOARD_URI, contentValues, "device_id", arrayOf(deviceId))
            } catch (e: Exception) {
                Log.i(TAG, "$debugInfo : Exception = $e")
                -1
            }

        /**
         * Builds the sorted list shown for a launch: connected devices from D plus the launch
         * device if it is absent, taken from its dashboard row or else from the registry. Only the
         * launch device and devices with a non-empty image are kept, duplicates are dropped, and e
         * records whether any kept device uses a revision other than 2.
         */
        @JvmStatic
        public fun E(
            context: Context,
            launchDeviceId: String?,
        ): ArrayList<DashboardDevice> {
            Log.i(TAG, "getConnectedDeviceListWithImage(): launch device = " + BluetoothAddressUtil.maskAddress(launchDeviceId))
            val allDeviceList = ArrayList<DashboardDevice>()
            // Resetting e first makes the flag describe only the devices gathered by this call.
            e = false
            try {
                val connectedDeviceList = D(context)
                var isExist = false
                // This presence test compares ids case-sensitively, while the filter further down
                // ignores case.
                for (item in connectedDeviceList) {
                    if (item.deviceId.equals(launchDeviceId)) {
                        isExist = true
                        break
                    }
                }
                Log.i(TAG, "getConnectedDeviceListWithImage(): isExist = $isExist")
                if (!isExist) {
                    val deviceList = H(context, launchDeviceId)
                    Log.i(TAG, "getConnectedDeviceListWithImage(): size dashboard = ${deviceList.size}")
                    if (deviceList.isEmpty()) {
                        // With no dashboard row, the registry is consulted and only its first
                        // entry is wrapped; pairingTime is stamped with the current time because
                        // that entry has no dashboard pairing time.
                        val registryList = DeviceCheck.getDevicesByBtId(launchDeviceId)
                        Log.i(TAG, "getConnectedDeviceListWithImage(): size RegistryData = ${registryList.size}")
                        if (!registryList.isEmpty()) {
                            val deviceItem = DashboardDevice(registryList[0] as RegistryEntry)
                            deviceItem.pairingTime = System.currentTimeMillis()
                            connectedDeviceList.add(deviceItem)
                        }
                    } else {
                        connectedDeviceList.add(deviceList[0])
                    }
                }
                for (item in connectedDeviceList) {
                    // Only the launch device or devices with an image are listed.
                    if (item.deviceId!!.equals(launchDeviceId, ignoreCase = true) || item.image.size != 0) {
                        // Duplicate detection relies on DashboardDevice.equals, so two entries
                        // count as one only as far as that method decides.
                        val contains = allDeviceList.contains(item)
                        val itemDeviceId = item.deviceId
                        if (!contains) {
                            allDeviceList.add(item)
                            Log.i(TAG, "getConnectedDeviceListWithImage(): " + BluetoothAddressUtil.maskAddress(itemDeviceId) + " added")
                        } else {
                            Log.i(
                                TAG,
                                "getConnectedDeviceListWithImage(): " + BluetoothAddressUtil.maskAddress(itemDeviceId) + " NOT added => Contain"
                            )
                        }
                        // The flag turns on at the first kept device whose revision is not 2 and
                        // stays on: revisions [2, 1, 2] set it at the second device.
                        if (!e && item.revision != 2) {
                            e = true
                        }
                        Log.i(
                            TAG,
                            "getConnectedDeviceListWithImage() - deviceId: " + BluetoothAddressUtil.maskAddress(itemDeviceId) +
                                " revision: " + item.revision + " isOldSort: " + e
                        )
                    }
                }
            } catch (exception: Exception) {
                // Devices collected before an exception stay in the list, so a failure partway
                // through still returns a partial, sorted list.
                Log.i(TAG, "getConnectedDeviceListWithImage(): Exception = $exception")
            }
            Log.i(TAG, "getConnectedDeviceListWithImage(): size = ${allDeviceList.size}")
            // Sorting runs on both the normal and the exception path; MultiSortComparator(10)
            // decides the order.
            allDeviceList.sortWith(MultiSortComparator(10))
            return allDeviceList
        }

        /**
         * Writes at info level when Build.MANUFACTURER matches the fixed manufacturer string (case
         * ignored) on API 30 or newer, and at verbose level otherwise.
         */
        @JvmStatic
        public fun E0(tag: String?, message: String): Unit {
            if ("SAMSUNG".equals(Build.MANUFACTURER, ignoreCase = true) && Build.VERSION.SDK_INT >= 30) {
                Log.i(tag, message)
                return
            }
            Log.v(tag, message)
        }

        /**
         * Returns the raw connection state of the first row for the id, or 0 when there is no row.
         * The string is built for the log only: 1 CONNECTING, 2 CONNECTED, 3 DISCONNECTING,
         * anything else DISCONNECTED; a stored 5 logs DISCONNECTED but still returns 5.
         */
        @JvmStatic
        public fun F(
            context: Context,
            deviceId: String?,
        ): Int {
            val deviceList = H(context, deviceId)
            Log.i(TAG, "getConnectionStatusByDeviceId() " + BluetoothAddressUtil.maskAddress(deviceId) + " " + deviceList.size)
            if (deviceList.isEmpty()) {
                return 0
            }

            val connectionStatus = deviceList[0].connectionState
            val statusString = when (connectionStatus) {
                1 -> "CONNECTING"
                2 -> "CONNECTED"
                3 -> "DISCONNECTING"
                else -> "DISCONNECTED"
            }
            Log.i(TAG, "getConnectionStatusByDeviceId() " + BluetoothAddressUtil.maskAddress(deviceId) + " " + statusString)
            return connectionStatus
        }

        @JvmStatic
        public fun F0(message: String): Unit {
            Log.w("MetadataBluetoothDevice", message)
        }

        /**
         * Maps every DashboardDevice field to its provider column. The keys are matched literally
         * by the provider and by DashboardDevice(cursor), so "paring_time" must keep this
         * spelling.
         */
        @JvmStatic
        public fun G(data: DashboardDevice): ContentValues =
            ContentValues().apply {
                put("package_name", data.packageName)
                put("device_name", data.deviceName)
                put("alias_name", data.aliasName)
                put("device_id", data.deviceId)
                put("last_launch", data.lastLaunch)
                put("connection_status", data.connectionState)
                put("battery_info", data.batteryInfo)
                put("fota_update_available", data.fotaUpdateAvailable)
                put("image", data.image)
                put("watchface", data.watchface)
                put("paring_time", data.pairingTime)
                put("device_order", data.deviceOrder)
                put("revision", data.revision)
            }

        /**
         * Queries the dashboard provider with "device_id" as the selection and the id as its only
         * argument, and returns all matching rows in cursor order. A query exception is logged and
         * gives an empty list; callers in this class read element 0 only.
         */
        @JvmStatic
        public fun H(
            context: Context,
            deviceId: String?,
        ): ArrayList<DashboardDevice> {
            Log.i(TAG, "getDeviceByDeviceId() : device = " + BluetoothAddressUtil.maskAddress(deviceId))
            val deviceList = ArrayList<DashboardDevice>()
            val cursor: Cursor? = try {
                context.getContentResolver().query(
                    DashboardProvider.DASHBOARD_URI,
                    null,
                    "device_id",
                    arrayOf(deviceId),
                    null
                )
            } catch (e: Exception) {
                Log.i(TAG, "getDeviceByDeviceId() : Exception = ")
                null
            }
            Log.i(TAG, "getDeviceByDeviceId() : cursor = ${cursor?.getCount() ?: "Null"}")
            if (cursor != null) {
                // moveToFirst returning false means an empty cursor, so nothing is added but the
                // cursor is still closed.
                if (cursor.moveToFirst()) {
                    do {
                        deviceList.add(DashboardDevice(cursor))
                    } while (cursor.moveToNext())
                }
                cursor.close()
            }
            Log.i(TAG, "getDeviceByDeviceId() : size = ${deviceList.size}")
            return deviceList
        }

        /**
         * On API 28 or newer, reads the static int field SEM_PLATFORM_INT from Build.VERSION by
         * reflection through ZenithHelper. Older versions, an absent field or a non-Int value give
         * -1.
         */
        @JvmStatic
        public fun I(): Int {
            if (Build.VERSION.SDK_INT >= 28) {
                val field =
                    ZenithHelper.findDeclaredField(
                        Build.VERSION::class.java,
                        "SEM_PLATFORM_INT"
                    )
                // The field is read twice, once for the type check and once for the returned
                // value.
                if (field != null && ZenithHelper.getFieldValue(null, field) is Int) {
                    return ZenithHelper.getFieldValue(null, field) as Int
                }
            }
            return -1
        }

        /**
         * Returns the package name stored on the first dashboard row for the id, or null when no
         * row exists; o0 treats null or empty as a failure.
         */
        @JvmStatic
        public fun J(
            context: Context,
            deviceId: String?,
        ): String? {
            Log.i(TAG, "getPackageNameByDeviceId() : " + BluetoothAddressUtil.maskAddress(deviceId))
            val deviceList = H(context, deviceId)
            if (deviceList.isEmpty()) {
                return null
            }

            val packageName = deviceList[0].packageName
            Log.i(TAG, "getPackageNameByDeviceId() : deviceId " + BluetoothAddressUtil.maskAddress(deviceId) + " - result " + packageName)
            return packageName
        }

        /**
         * Walks up the class hierarchy, skipping Any, and takes the first supertype whose
         * classifier DescriptorKinds.isKind reports as kind 1 or 3. Its member scope is returned
         * if it is a JavaClassScope; otherwise the search recurses from that superclass, and it
         * ends with null at a class with no qualifying supertype.
         */
        @JvmStatic
        public fun K(classDescriptor: ClassDecl): JavaClassScope? {
            DescriptorUtil.marker
            var superClass: ClassDecl? = null
            for (supertype in classDescriptor.defaultType().typeConstructor().supertypes()) {
                if (TypeChecks.isAnyType(supertype as TypeRef)) {
                    continue
                }

                val classifier = supertype.typeConstructor().classifier()
                if (DescriptorKinds.isKind(classifier, 1) || DescriptorKinds.isKind(classifier, 3)) {
                    superClass = classifier as ClassDecl
                    break
                }
            }

            if (superClass == null) {
                return null
            }

            val scope = superClass.memberScope()
            val javaScope: JavaClassScope? = if (scope is JavaClassScope) scope else null
            return javaScope ?: K(superClass)
        }

        /**
         * Returns the default zone's raw offset plus the ICU zone's DST savings amount, in
         * minutes, for the "tz" log field. Example: raw 3,600,000 ms plus 3,600,000 ms savings is
         * 7,200,000 ms, which gives 120.
         */
        @JvmStatic
        public fun L(): Long {
            val offset = TimeZone.getDefault().getRawOffset().toLong() +
                    android.icu.util.TimeZone.getDefault().getDSTSavings()
            return TimeUnit.MILLISECONDS.toMinutes(offset)
        }

        @JvmStatic
        public fun P(tag: String?, message: String): Unit {
            Log.i(tag, message)
        }

        /**
         * Encodes the bitmap as PNG; PNG is lossless, so the quality argument of 100 does not
         * change the output. p stores the bytes as the device image.
         */
        @JvmStatic
        public fun Q(bitmapImage: Bitmap): ByteArray {
            Log.i(TAG, "imageToByteArray")
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }

        /**
         * Maps a stored backoff value to its code, one higher: 0 gives 1 and 1 gives 2; any other
         * value throws IllegalArgumentException naming the value.
         */
        @JvmStatic
        public fun R(value: Int): Int =
            when (value) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException(StringUtil.concat("Could not convert ", value, " to BackoffPolicy"))
            }

        /**
         * Maps stored network values 0..4 to 1..5. Value 5 gives 6 only on API 30 or newer; on
         * older versions, and for any other value, it throws.
         */
        @JvmStatic
        public fun S(value: Int): Int =
            when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> {
                    if (Build.VERSION.SDK_INT < 30 || value != 5) {
                        throw IllegalArgumentException(StringUtil.concat("Could not convert ", value, " to NetworkType"))
                    }
                    6
                }
            }

        /**
         * Maps stored quota-policy values 0 and 1 to 1 and 2; any other value throws.
         */
        @JvmStatic
        public fun T(value: Int): Int =
            when (value) {
                0 -> 1
                1 -> 2
                else -> throw IllegalArgumentException(StringUtil.concat("Could not convert ", value, " to OutOfQuotaPolicy"))
            }

        /**
         * Maps stored state codes 0..5, in order, to ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED
         * and CANCELLED; any other code throws IllegalArgumentException.
         */
        @JvmStatic
        public fun U(value: Int): WorkState =
            when (value) {
                0 -> WorkState.ENQUEUED
                1 -> WorkState.RUNNING
                2 -> WorkState.SUCCEEDED
                3 -> WorkState.FAILED
                4 -> WorkState.BLOCKED
                5 -> WorkState.CANCELLED
                else -> throw IllegalArgumentException(StringUtil.concat("Could not convert ", value, " to State"))
            }

        /**
         * Returns the check's message only when the check rejects the function, and null when it
         * passes.
         */
        @JvmStatic
        public fun V(check: FunctionCheck, functionDescriptor: FunctionDecl): String? =
            if (!check.isSatisfied(functionDescriptor)) check.message() else null

        /**
         * Reports whether the app version changed since the last call for this key. The first call
         * stores the version and returns false; later calls return true once per change and store
         * the new version. Example: stored "1.0", current "1.1" gives true and stores "1.1", so
         * the next call gives false. An empty current version never counts as a change.
         */
        @JvmStatic
        public fun W(context: Context, key: String?): Boolean {
            val version = CompareUtil.getAppVersion(context)
            val stored =
                d.G(context).getString(key, "")
            if (TextUtils.isEmpty(stored)) {
                d.G(context).edit().putString(key, version).apply()
                return false
            }
            if (stored != version && !TextUtils.isEmpty(version)) {
                d.G(context).edit().putString(key, version).apply()
                return true
            }
            return false
        }

        /**
         * API 29 and newer ask Trace.isEnabled directly. Older versions call the hidden
         * Trace.isTagEnabled with TRACE_TAG_APP through reflection and cache both handles in a_3
         * and b.
         */
        @JvmStatic
        public fun X(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return Trace.isEnabled()
            }
            return try {
                // Only b is tested, and a_3 is assigned before b, so a failed method lookup leaves
                // b null and the whole lookup repeats on the next call.
                if (b == null) {
                    a_3 = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    b = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }
                b!!.invoke(null, a_3) as Boolean
            } catch (e: Exception) {
                // A failure inside isTagEnabled is unwrapped: a RuntimeException cause is rethrown
                // as is and any other cause is wrapped. Lookup failures are logged at verbose
                // level and give false.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    }
                    throw RuntimeException(cause)
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                false
            }
        }

        /**
         * True only when every bit of source is set in the event's source: event source 0x1002
         * with source 0x2 gives true, and with 0x3 gives false, because 0x1002 and 0x3 is 0x2.
         */
        @JvmStatic
        public fun Y(ev: MotionEvent, source: Int): Boolean =
            (ev.getSource() and source) == source

        /**
         * True when the callable reference reports no owner.
         */
        @JvmStatic
        public fun Z(manager: CallableReference): Boolean =
            manager.getOwner() == null

        // sRGB component to linear.
        @JvmStatic
        public fun a(component: Float): Float =
            if (component <= 0.04045f) component / 12.92f
            else Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()

        /**
         * Polling is due only when the stored next polling time is positive and not after now:
         * next 1000 with now 2000 gives true. A failed database read becomes 0, which gives false
         * even though 0 is in the past.
         */
        @JvmStatic
        public fun a0(): Boolean {
            val now = System.currentTimeMillis()
            val nextPollingTime: Long = try {
                FotaDatabase.getPollingInfo().nextPollingTime
            } catch (e: Exception) {
                AppLog.error(e.toString())
                0L
            }

            AppLog.info("Current time:" + DeviceCheck.dateFormat.format(now))
            AppLog.info("Next polling time:" + DeviceCheck.dateFormat.format(nextPollingTime))
            if (nextPollingTime > 0L && nextPollingTime <= now) {
                AppLog.info("passed polling time. available polling.")
                return true
            }

            AppLog.info("not passed polling time. not available polling.")
            return false
        }

        // Linear component to sRGB.
        @JvmStatic
        public fun b(component: Float): Float =
            if (component <= 0.0031308f) component * 12.92f
            else (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()

        /**
         * True while the log agent version is below the fixed threshold; p0 and q0 add the common
         * app fields and networkType -1 only when this is false.
         */
        @JvmStatic
        public fun b0(context: Context): Boolean =
            712601000 > CompareUtil.getLogAgentVersion(context)

        /**
         * Hit-tests a position against the node's layout bounds in root coordinates. The node and
         * its inner coordinator's tail must be attached. Measured size is packed with the width in
         * the high 32 bits and the height in the low 32, and the bounds are inclusive. Example:
         * origin (10, 20) with width 100 and height 50 accepts x 10..110 and y 20..70.
         */
        @JvmStatic
        public fun c(node: InputNode, position: Long): Boolean {
            val attached = (node as NodeRef).node.isAttached
            var inside = false
            if (attached) {
                val coordinator = NodeLookup.layoutNodeOf(node).O.innerCoordinator as Coordinator
                if (coordinator.tailNode.isAttached) {
                    val size = coordinator.measuredSize
                    val origin = coordinator.localToRoot(OffsetMath.ZERO)
                    val left = OffsetMath.x(origin)
                    val top = OffsetMath.y(origin)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val px = OffsetMath.x(position)
                    if (left <= px && px <= (size shr 32).toInt() + left) {
                        val py = OffsetMath.y(position)
                        if (top <= py && py <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        /**
         * Supports the dashboard only if the package requests the fixed dashboard permission. A
         * null name throws at packageName!!, and an unknown package throws from getPackageInfo;
         * both are caught, logged and give false, as does a package with no requested permissions.
         */
        @JvmStatic
        public fun c0(context: Context, packageName: String?): Boolean {
            val packageManager = context.getPackageManager()
            return try {
                val requestedPermissions =
                    packageManager.getPackageInfo(packageName!!, PackageManager.GET_PERMISSIONS).requestedPermissions
                var hasPermission = false
                if (requestedPermissions != null) {
                    for (permission in requestedPermissions) {
                        if (permission == "com.samsung.android.wearable.permission.DEVICE_DASHBOARD_PERMISSION") {
                            hasPermission = true
                            break
                        }
                    }
                }
                Log.i(
                    TAG,
                    "isSupportedDashboard() : $packageName has permission = $hasPermission"
                )
                hasPermission
            } catch (e: Exception) {
                Log.i(
                    TAG,
                    "isSupportedDashboard() : Exception = $e"
                )
                false
            }
        }

        /**
         * Adds the "appCommon_data" field: app version, the config's user version and the fixed
         * log-format version, joined by d0 with format 1.
         */
        @JvmStatic
        public fun d(context: Context, values: ContentValues, config: LogConfig): Unit {
            val appCommon = HashMap<String, String?>()
            appCommon["av"] = CompareUtil.getAppVersion(context)
            appCommon["uv"] = config.userVersion as String?
            appCommon["v"] = "6.05.081"
            values.put("appCommon_data", d0(appCommon, 1))
            if (!TextUtils.isEmpty(null)) {
                val appCommonDid = HashMap<String, String?>()
                appCommonDid["auid"] = null
                appCommonDid["at"] = config.authType.toString()
                values.put("appCommon_did", d0(appCommonDid, 1))
            }
        }

        /**
         * Joins map entries as key, key-value separator, value, and puts the entry separator
         * before every entry but the first; the separators come from StringUtil for the given
         * format. Order follows the map's iteration, so a HashMap gives no fixed order. Keys and
         * values are cast to String?, and a null value is appended as "null".
         */
        @JvmStatic
        public fun d0(map: Map<*, *>, format: Int): String {
            val sb = StringBuilder()
            for (entry in map.entries) {
                if (sb.length > 0) {
                    sb.append(StringUtil.entrySeparator(format))
                }
                sb.append(entry.key as String?)
                sb.append(StringUtil.keyValueSeparator(format))
                sb.append(entry.value as String?)
            }
            return sb.toString()
        }

        /**
         * Maps the mode's ordinal 0 or 1 to the same number; any other ordinal throws M_2(16,
         * false).
         */
        @JvmStatic
        public fun e(backoffPolicy: Int): Int =
            when (AutoUpdateModes.ordinal(backoffPolicy)) {
                0 -> 0
                1 -> 1
                else -> throw M_2(16, false)
            }

        /**
         * Ordinals 0..4 map to themselves. For other ordinals the raw argument is tested: 6 maps
         * to 5 on API 30 or newer, and anything else throws with the mode's name.
         */
        @JvmStatic
        public fun e0(networkType: Int): Int =
            when (AutoUpdateModes.ordinal(networkType)) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                else -> {
                    if (Build.VERSION.SDK_INT < 30 || networkType != 6) {
                        throw IllegalArgumentException("Could not convert " + AutoUpdateModes.toModeName(networkType) + " to int")
                    }
                    5
                }
            }

        /**
         * Caps section names at 127 characters, because Trace.beginSection rejects longer names; a
         * 200-character name keeps its first 127.
         */
        @JvmStatic
        public fun f(sectionName: String): Unit {
            val traceName = if (sectionName.length > 127) {
                sectionName.substring(0, 127)
            } else {
                sectionName
            }
            Trace.beginSection(traceName)
        }

        // Number of bits needed to store the given size in packed constraints.
        @JvmStatic
        public fun g(size: Int): Int =
            when {
                // Sizes just under each limit take the smaller width: 8190 needs 13 bits, 8191
                // needs 15, 65534 needs 16, 65535 up to 262142 need 18, and 262143 or more throws.
                size < 8191 -> 13
                size < 32767 -> 15
                size < 65535 -> 16
                size >= 262143 -> throw IllegalArgumentException(
                    StringUtil.concat("Can't represent a size of ", size, " in Constraints")
                )
                else -> 18
            }

        /**
         * Writes each byte as two lowercase hex digits; Formatter treats a negative Byte as
         * unsigned, so [0x0A, -1] gives "0aff".
         */
        @JvmStatic
        public fun h(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            for (index in bytes.indices) {
                sb.append(String.format("%02x", bytes[index]))
            }
            return sb.toString()
        }

        /**
         * Reads the format written by r0: an int count, then for each trigger a UTF URI string and
         * a descendants flag. An empty array gives an empty set. On IOException the stack trace is
         * printed and the triggers read so far are returned; LinkedHashSet keeps the written
         * order.
         */
        @JvmStatic
        public fun i(bytes: ByteArray): LinkedHashSet<ContentTrigger> {
            val triggers = LinkedHashSet<ContentTrigger>()
            if (bytes.isEmpty()) {
                return triggers
            }
            ByteArrayInputStream(bytes).use { triggerByteInputStream ->
                try {
                    ObjectInputStream(triggerByteInputStream).use { triggerInputStream ->
                        val size = triggerInputStream.readInt()
                        for (index in 0 until size) {
                            val uri = Uri.parse(triggerInputStream.readUTF())
                            val isTriggerForDescendants = triggerInputStream.readBoolean()
                            triggers.add(ContentTrigger(isTriggerForDescendants, uri))
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return triggers
        }

        /**
         * Computes and stores the next FOTA polling time. Unit "hour" adds period hours and "min"
         * adds period minutes to now. Any other unit adds period days, then sets the hour to the
         * configured hour plus a random 0..range-1 and picks a random minute and second. Example:
         * period 1, hour 2, range 3 gives tomorrow between 02:00:00 and 04:59:59.
         */
        @JvmStatic
        public fun j(): Unit {
            AppLog.info("Calculate next polling time")
            try {
                val pollingInfo = FotaDatabase.getPollingInfo()
                val random = Random()
                val now = System.currentTimeMillis()
                val nextTime: Long
                if ("hour" == pollingInfo.periodUnit) {
                    nextTime = pollingInfo.period * 3600000L + now
                } else if ("min" != pollingInfo.periodUnit) {
                    var nextRange = pollingInfo.range
                    // Random.nextInt rejects a bound of 0, so a zero range becomes 1, which fixes
                    // the hour at exactly the configured hour.
                    if (nextRange == 0) {
                        AppLog.info("Range can't be zero. set to default range, 1")
                        nextRange = 1
                    }
                    val nextDate = GregorianCalendar()
                    nextDate.setTimeInMillis(now)
                    nextDate.add(5, pollingInfo.period)
                    // GregorianCalendar is lenient by default, so an hour of 24 or more rolls over
                    // into the following day rather than failing.
                    nextDate.set(11, pollingInfo.hour + random.nextInt(nextRange))
                    nextDate.set(12, random.nextInt(60))
                    nextDate.set(13, random.nextInt(60))
                    nextTime = nextDate.getTimeInMillis()
                } else {
                    nextTime = pollingInfo.period * 60000L + now
                }
                AppLog.info("Current time:" + DeviceCheck.dateFormat.format(now))
                AppLog.info("Next polling time:" + DeviceCheck.dateFormat.format(nextTime))
                try {
                    // Polling info is read again before writing, so only nextPollingTime changes
                    // from the stored record; a failed write is logged and leaves the old time.
                    val storedInfo = FotaDatabase.getPollingInfo()
                    storedInfo.nextPollingTime = nextTime
                    FotaDatabase.setPollingInfo(storedInfo)
                } catch (e: Exception) {
                    AppLog.error(e.toString())
                }
            } catch (e: Exception) {
                AppLog.error("Exception : " + e.toString())
            }
        }

        /**
         * Same mapping as e: ordinals 0 and 1 map to themselves, and others throw M_2(16, false).
         */
        @JvmStatic
        public fun j0(policy: Int): Int =
            when (AutoUpdateModes.ordinal(policy)) {
                0 -> 0
                1 -> 1
                else -> throw M_2(16, false)
            }

        /**
         * Resolves the widget size in dp-style units, packed as two floats. A positive width and
         * height from SizeLocal win. A non-empty "appWidgetSizes" list in the bundle makes it read
         * SizeLocal again. Otherwise the size comes from the host grid span and cell size.
         * Example: widget size 16 is a 4x2 grid, and with cell 60 it gives 3*14+240 = 282 by
         * 1*13+120 = 133.
         */
        @JvmStatic
        public fun k(context: Context, composer: GroupWriter): Long {
            // Every startGroup is matched by endGroup on each path: the early return closes one,
            // the list branch opens one and closes two at the end, and the computed branch opens
            // two and closes three.
            composer.startGroup(-581682012)
            val bundle = composer.read(OptionLocals.bundle) as Bundle
            // Any failure reading or casting the size local becomes null here, which sends the
            // call down the bundle or computed path.
            val currentSize = runCatching {
                PackedSize((composer.read(SizeLocal.size) as PackedSize).packed)
            }.getOrNull()
            if (currentSize != null) {
                val packed = currentSize.packed
                val zero = 0f
                if (PackedSize.width(packed).compareTo(zero) > 0 && PackedSize.height(packed).compareTo(zero) > 0) {
                    composer.endGroup(false)
                    return packed
                }
            }
            val widgetSizes = bundle.getParcelableArrayList<Parcelable>("appWidgetSizes")
            val result: Long
            if (widgetSizes != null && !widgetSizes.isEmpty()) {
                composer.startGroup(347051397)
                result = (composer.read(SizeLocal.size) as PackedSize).packed
            } else {
                composer.startGroup(347051346)
                composer.startGroup(-1796889990)
                val widthClass = (composer.read(HostLocals.widthClass) as WidthClass).value
                val heightClass = (composer.read(HostLocals.heightClass) as HeightClass).value
                val ordinal = AppContext.sizeClass(context).ordinal
                // Cell size of one widget grid unit.
                var cellSize = 60
                // Cell size rules: for size-class ordinals 1 and 4, width class 1 gives 58,
                // otherwise height class not 2 gives 50, else 60; for other ordinals, width class
                // not 1 gives 56, else 60.
                if (ordinal != 1 && ordinal != 4) {
                    if (!WidthClass.same(widthClass, 1)) {
                        cellSize = 56
                    }
                } else if (WidthClass.same(widthClass, 1)) {
                    cellSize = 58
                } else if (!HeightClass.same(heightClass, 2)) {
                    cellSize = 50
                }
                val widgetSize = (composer.read(HostLocals.widgetSize) as WidgetSize).value
                val point = when (widgetSize) {
                    1 -> Point(1, 1)
                    2 -> Point(2, 1)
                    4 -> Point(4, 1)
                    8 -> Point(2, 2)
                    16 -> Point(4, 2)
                    32 -> Point(4, 4)
                    // Orientation 1 is portrait, so the largest size is 4 wide by 6 tall in
                    // portrait and 6 by 4 otherwise.
                    64 -> if (context.getResources().getConfiguration().orientation == 1) {
                        Point(4, 6)
                    } else {
                        Point(6, 4)
                    }
                    else -> Point(0, 0)
                }
                val x = point.x
                val y = point.y
                // Each grid dimension adds its cells plus a gap between neighbors, 14 units across
                // and 13 down; one cell has no gap, so a 1x1 widget with cell 58 is 58 by 58.
                result = CommonUtils2.packFloats(((x - 1) * 14 + cellSize * x).toFloat(), ((y - 1) * 13 + cellSize * y).toFloat())
                composer.endGroup(false)
            }
            composer.endGroup(false)
            composer.endGroup(false)
            return result
        }

        /**
         * Loads the named class, then creates it through its no-argument constructor. An unknown
         * name becomes IllegalArgumentException, and each construction failure goes to y0.
         */
        @JvmStatic
        public fun k0(className: String?): Unit {
            val clazz = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val instance: Any = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // y0 always throws, so the NullPointerException after each call is not reached.
                y0(clazz, e)
                throw NullPointerException()
            } catch (e: IllegalAccessException) {
                y0(clazz, e)
                throw NullPointerException()
            } catch (e: NoSuchMethodException) {
                y0(clazz, e)
                throw NullPointerException()
            } catch (e: InvocationTargetException) {
                y0(clazz, e)
                throw NullPointerException()
            }
            throw RuntimeException("Expected instanceof GlideModule, but found: $instance")
        }

        /**
         * When a registration is already active, the FOTA database is reset before registering
         * again, so the new job starts from an empty record. The register type travels as an
         * intent extra to the job enqueued with the service's fixed job id.
         */
        @JvmStatic
        public fun l0(registerType: RegisterType?): Unit {
            AppLog.info("register type: $registerType")
            if (CommonUtils2.isRegistrationActive()) {
                AppLog.info("DB might be not cleared before register, so reset")
                CommonUtils2.resetFotaDatabase(Application.instance)
            }
            val intent = Intent(Application.instance, FotaRegisterJobIntentService::class.java)
            intent.addFlags(32)
            intent.putExtra("registerType", registerType)
            JobIntentService.enqueueWork(Application.instance, FotaRegisterJobIntentService::class.java, FotaRegisterJobIntentService.JOB_ID, intent)
        }

        /**
         * Asks the device's companion app to connect, by sending the fixed connect-request action
         * through o0, limited to receivers holding the dashboard permission.
         */
        @JvmStatic
        public fun m0(deviceId: String?): Unit {
            Log.i(TAG, "requestConnect(" + BluetoothAddressUtil.maskAddress(deviceId) + ")")
            o0(
                Application.instance,
                deviceId,
                "com.samsung.android.wearable.dashboard.action.CONNECT_REQUEST",
                "com.samsung.android.wearable.permission.DEVICE_DASHBOARD_PERMISSION",
            )
        }

        // Whether more than the given number of days have passed since the time.
        @JvmStatic
        public fun n(days: Int, time: Long?): Boolean =
            System.currentTimeMillis() > days * 86400000L + time!!

        /**
         * Searches upward for the nearest FocusNode ancestor, first along the modifier chain above
         * startNode inside its own layout node, then moving layout node by layout node through n()
         * and resuming from each chain's e node. A layout node is scanned only when its aggregate
         * kinds have bit 0x400, and only nodes with that bit are tested. An unattached start node
         * throws IllegalStateException.
         */
        @JvmStatic
        public fun n0(startNode: FocusNode): Unit {
            val self = startNode.node
            if (!self.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var current: NodeRef? = self.parent
            var layoutNode = NodeLookup.layoutNodeOf(startNode)
            var found: NodeRef? = null
            search@ while (true) {
                if (layoutNode == null) {
                    found = null
                    break
                }
                if (((layoutNode.O.f as NodeRef).aggregateKinds and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kinds and 0x400) != 0) {
                            var candidate: NodeRef? = current
                            // The inner loop tests one candidate: a FocusNode ends the whole
                            // search, and anything else clears candidate so the walk continues
                            // with the parent.
                            while (candidate != null) {
                                if (candidate is FocusNode) {
                                    found = candidate
                                    break@search
                                }
                                candidate = null
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.n()
                if (layoutNode != null) {
                    val chain = layoutNode.O
                    if (chain != null) {
                        current = chain.e as TailNode
                        continue
                    }
                }
                current = null
            }
            // With an ancestor found, focusKey is read from it and then from the start node;
            // otherwise only the start node is read.
            val ancestor = found as FocusNode?
            if (ancestor != null) {
                val key = LocalKeys.focusKey
                ancestor.read(key)
                startNode.read(key)
                return
            }
            startNode.read(LocalKeys.focusKey)
        }

        /**
         * Widens an IntArray into a new LongArray, so [1, 2] gives [1L, 2L]; a LongArray is
         * returned as the same instance, and any other value, including null, gives null.
         */
        @JvmStatic
        public fun o(resources: Serializable?): LongArray? {
            if (resources is IntArray) {
                val result = LongArray(resources.size)
                for (index in resources.indices) {
                    result[index] = resources[index].toLong()
                }
                return result
            }

            return if (resources is LongArray) {
                resources
            } else null
        }

        /**
         * Sends an explicit broadcast with the action to the package stored for the device id,
         * with the address and a fixed caller name as extras; only receivers holding the given
         * permission get it. A null or empty package name, or any send failure, is logged and
         * nothing is sent.
         */
        @JvmStatic
        public fun o0(
            context: Context,
            deviceId: String?,
            action: String?,
            permission: String?,
        ): Unit {
            try {
                val packageName = J(context, deviceId)
                if (TextUtils.isEmpty(packageName)) {
                    throw Exception("packageName == null")
                }
                val intent = Intent(action)
                intent.setPackage(packageName)
                intent.putExtra("device_address", deviceId)
                intent.putExtra("caller", "com.samsung.accessory.zenithmgr")
                context.sendBroadcast(intent, permission)
            } catch (e: Exception) {
                Log.i(TAG, "sendDashboardBroadcast(" + BluetoothAddressUtil.maskAddress(deviceId) + ") : Exception : " + e)
            }
        }

        /**
         * Creates or refreshes the dashboard row for a registry entry. The row's package name
         * comes from entry.deviceId and its device id from entry.deviceType. The device order is
         * the pairing time reduced modulo a fixed constant, and the revision is 2, so such rows do
         * not set e in E. A new id is inserted via G; an existing row keeps its data.
         */
        @JvmStatic
        public fun p(
            context: Context,
            entry: RegistryEntry,
        ): Unit {
            Log.i(TAG, "copyDataFromOldProvider()")
            val now = System.currentTimeMillis()
            val order = (now % 1.0000000007E10).toInt()
            val entryDeviceId = entry.deviceType
            val device = DashboardDevice().apply {
                packageName = entry.deviceId
                deviceName = entry.deviceName
                aliasName = entry.deviceName
                deviceId = entryDeviceId
                pairingTime = now
                lastLaunch = 0
                connectionState = 0
                batteryInfo = 0
                fotaUpdateAvailable = 0
                image = byteArrayOf()
                watchface = byteArrayOf()
                deviceOrder = order
                revision = 2
            }
            // The device image is filled only when the core service reports extended status ready;
            // otherwise the row is stored with an empty image, which E then filters out unless it
            // is the launch device.
            if (Application.coreService.isExtendedStatusReady()) {
                device.image = Q(
                    BitmapFactory.decodeResource(
                        context.getResources(),
                        HomeActivityModel.getDeviceImageResource(Application.coreService.getEarBudsInfo().deviceColor)
                    )
                )
            }
            // The connection state set to 0 above is replaced by the entry's flags before writing.
            device.connectionState = entry.flags
            // A null id returns before any provider call, so nothing is inserted for it.
            if (entryDeviceId == null) {
                Log.i(TAG, "addDeviceData() : Device is null")
                return
            }

            try {
                val oldDeviceList = H(context, entryDeviceId)
                if (oldDeviceList.isEmpty()) {
                    val contentValues = G(device)
                    context.getContentResolver().insert(DashboardProvider.DASHBOARD_URI, contentValues)
                    Log.i(TAG, "addDeviceData() : insert!" + BluetoothAddressUtil.maskAddress(entryDeviceId))
                } else {
                    Log.i(TAG, "addDeviceData() : " + BluetoothAddressUtil.maskAddress(entryDeviceId) + " is already existed!")
                    val firstDevice = oldDeviceList[0]
                    // An existing row with an order of 2 or less, such as -1 from C, gets a new
                    // order derived from its own stored pairing time, the same way a new row's
                    // order is derived.
                    if (firstDevice.deviceOrder <= 2) {
                        val contentValues = ContentValues()
                        val selectionArgs = arrayOf(firstDevice.deviceId)
                        val newOrder = (firstDevice.pairingTime % 1.0000000007E10).toInt()
                        Log.i(
                            TAG,
                            "addDeviceData() : " + BluetoothAddressUtil.maskAddress(entryDeviceId) +
                                " update deviceOrder with paringTime to DB: " + newOrder
                        )
                        contentValues.put("device_order", newOrder)
                        context.getContentResolver()
                            .update(DashboardProvider.DASHBOARD_URI, contentValues, "device_id", selectionArgs)
                    }
                }
            } catch (e: Exception) {
                Log.i(TAG, "getDeviceAllData() : Exception = $e")
            }
        }

        /**
         * Sends the property log once consent holds: the log agent version reaches the fixed
         * threshold or the agreement flag is set. The property map is serialized, hashed with
         * SHA-256 and compared with the stored hash. It is sent when it changed or when a day has
         * passed since the last send.
         */
        @JvmStatic
        public fun p0(context: Context, config: LogConfig): Unit {
            Trace.beginSection("PropertyLogSender sendLog")
            val agree = if ((config.agreement as com.google.gson.internal.e_2).J()) 1 else 0
            if (710000000 <= CompareUtil.getLogAgentVersion(context) || agree != 0) {
                val propertyMapData = context.getSharedPreferences(d.F("SAProperties"), 0).getAll()
                if (propertyMapData != null) {
                    // "guid" is dropped before hashing and sending, so a change to it alone does
                    // not trigger a send.
                    propertyMapData.remove("guid")
                }
                if (propertyMapData != null && !propertyMapData.isEmpty()) {
                    val currentProperty =
                        d0(EqualizerPreferences.normalize(propertyMapData), 2)
                    val propertyHash = AppUtils.sha256Hex(currentProperty)
                    val oldProperty = d.G(context).getString("property_data", "")
                    val lastSentDate =
                        d.G(context).getLong("property_sent_date", 0L)
                    // Example: same hash and last send two hours ago skips; same hash two days
                    // ago, or any new hash, sends.
                    if (oldProperty == propertyHash && !n(1, lastSentDate)) {
                        c_2.b("do not send property < 1day")
                    } else {
                        // The hash and send date are stored before the outcome is known, so a
                        // failed send is not retried until the properties change or a day passes.
                        d.G(context)
                            .edit()
                            .putString("property_data", propertyHash)
                            .apply()
                        d.G(context)
                            .edit()
                            .putLong("property_sent_date", System.currentTimeMillis())
                            .apply()
                        c_2.g("update property, send it")
                        c_2.g("Send Property Log")
                        val propertyData = HashMap<String, String?>()
                        val ts = System.currentTimeMillis().toString()
                        propertyData["ts"] = ts
                        propertyData["t"] = "pp"
                        propertyData["cp"] = currentProperty
                        val senderType = SenderType.current
                        val result: Int
                        // Sender types 3 and above insert straight into the log agent's content
                        // provider; lower types go through the sender created by LogSenderFactory.
                        if (senderType >= 3) {
                            propertyData["v"] = "6.05.081"
                            propertyData["tz"] = L().toString()
                            val values = ContentValues()
                            values.put("tcType", 0)
                            values.put("tid", config.trackingId as String?)
                            values.put("logType", "uix")
                            values.put("timeStamp", ts)
                            values.put("agree", agree)
                            values.put("body", d0(propertyData, 1))
                            // Common app fields and networkType -1 are added only when b0 reports
                            // the agent at or above its version threshold.
                            if (!b0(context)) {
                                d(context, values, config)
                            }
                            if (!b0(context)) {
                                values.put("networkType", -1)
                            }
                            val resultUri: Uri? = try {
                                context.getContentResolver()
                                    .insert(Uri.parse("content://com.sec.android.log.diagmonagent.sa/log"), values)
                            } catch (e: IllegalArgumentException) {
                                c_2.d("failed to send properties" + e.message)
                                null
                            }
                            if (resultUri == null) {
                                c_2.b("Property send fail")
                                // The trace section is closed before this early return, so
                                // beginSection and endSection stay paired on every path.
                                Trace.endSection()
                                return
                            }
                            // The provider's answer is the last path segment of the returned URI,
                            // parsed as the result code.
                            result = Integer.parseInt(resultUri.getLastPathSegment())
                        } else {
                            result = LogSenderFactory.create(context, senderType, config).send(propertyData)
                        }
                        c_2.g("Send Property Log Result = $result")
                    }
                } else {
                    c_2.c("PropertyLogBuildClient", "No Property log")
                }
            } else {
                c_2.b("user do not agree Property")
            }
            Trace.endSection()
        }

        /**
         * Copies value parameters onto newOwner with new types, pairing types and old parameters
         * by position; zip stops at the shorter list, so 3 types and 2 parameters give 2 copies.
         * Index, annotations, name, default flag, crossinline, noinline and source are kept.
         */
        @JvmStatic
        public fun q(
            newParameterTypes: ArrayList<*>,
            oldValueParameters: List<*>,
            newOwner: CallableDecl,
        ): ArrayList<ValueParameterDecl> {
            val pairs = newParameterTypes.zip(oldValueParameters)
            val copies = ArrayList<ValueParameterDecl>(pairs.size)
            for (pair in pairs) {
                val type = pair.first as TypeRef
                val oldParameter = pair.second as ValueParameterDecl
                val index = oldParameter.index
                val annotations = (oldParameter as AnnotationHolder).annotations()
                val name = (oldParameter as NamedDecl).getName()
                val declaresDefault = oldParameter.declaresDefault()
                // A vararg parameter gets its element type again from the new array type through
                // the owner's built-ins, so the vararg type follows the new parameter type.
                val varargType = if (oldParameter.varargElementType != null) {
                    DescriptorUtil.builtInsOf(newOwner).arrayTypes().elementTypeOf(type)
                } else {
                    null
                }
                val source = (oldParameter as SourceHolder).source()
                val isCrossinline = oldParameter.isCrossinline
                val isNoinline = oldParameter.isNoinline
                copies.add(
                    ValueParameterDecl(
                        newOwner, null, index, annotations, name, type,
                        declaresDefault, isCrossinline, isNoinline, varargType, source
                    )
                )
            }
            return copies
        }

        @JvmStatic
        public fun q0(context: Context, config: LogConfig): Unit {
            Trace.beginSection("SettingLogSender sendLog")
            val isOptIn = (config.agreement as com.google.gson.internal.e_2).J()
            if (710000000 <= CompareUtil.getLogAgentVersion(context) || isOptIn) {
                // n(1, 0) is true, so a stored 0 from a first run or a failed send lets the log go
                // out at once.
                if (!n(1, d.G(context).getLong("status_sent_date", 0L))) {
                    c_2.b("do not send setting < 1day")
                } else {
                    val prefsSet = d.G(context).getStringSet("AppPrefs", HashSet<String>())
                    var isStatusSent = false
                    val statusItemList: ArrayList<String>?
                    if (prefsSet!!.isEmpty()) {
                        statusItemList = null
                    } else {
                        val items = ArrayList<String>()
                        statusItemList = items
                        var currentStatusItem = ""
                        for (prefsName in prefsSet) {
                            val allPrefs = context.getSharedPreferences(prefsName, 0).getAll()
                            // Tracked keys with their default values, stored as "key\u0006default".
                            val defaults = TreeMap<String, String>()
                            for (line in d.G(context).getStringSet(prefsName, HashSet<String>())!!) {
                                val parts = line.split("\u0006", limit = 2)
                                defaults[parts[0]] = if (parts.size == 2) parts[1] else ""
                            }
                            for ((key, defaultValue) in defaults) {
                                val stored = allPrefs[key]
                                var value: String
                                if (stored == null) {
                                    value = defaultValue
                                } else if (stored is Set<*>) {
                                    val iterator = stored.iterator()
                                    value = ""
                                    do {
                                        if (!iterator.hasNext()) {
                                            break
                                        }
                                        val element = iterator.next() as String
                                        if (!TextUtils.isEmpty(value)) {
                                            value = value + "\u0006"
                                        }
                                        value = StringUtil.concat(value, element)
                                    } while (value.length < 1024)
                                } else {
                                    value = stored.toString()
                                }
                                val item = StringUtil.concat(
                                    EqualizerPreferences.truncate(100, key),
                                    "\u0005",
                                    EqualizerPreferences.truncate(1024, value)
                                )
                                if (!TextUtils.isEmpty(currentStatusItem)) {
                                    if (item.length + currentStatusItem.length > 512) {
                                        items.add(currentStatusItem)
                                        currentStatusItem = ""
                                    } else {
                                        currentStatusItem = currentStatusItem + "\u0004"
                                    }
                                }
                                currentStatusItem = StringUtil.concat(currentStatusItem, item)
                            }
                        }
                        // The last partly filled chunk is emitted after the loop, so no item is
                        // dropped.
                        if (!currentStatusItem.isEmpty()) {
                            items.add(currentStatusItem)
                        }
                    }
                    if (statusItemList != null && !statusItemList.isEmpty()) {
                        c_2.b("Send Setting Log")
                        val senderType = SenderType.current
                        // Only sender type 3 uses the provider path here; types 0 and 2 use
                        // LogSenderFactory, and any other type is logged and counts as not sent,
                        // which resets the stored date to 0.
                        if (senderType == 3) {
                            val ts = System.currentTimeMillis().toString()
                            val values = ContentValues()
                            values.put("tcType", 0)
                            values.put("tid", config.trackingId as String?)
                            values.put("logType", "uix")
                            values.put("timeStamp", ts)
                            values.put("agree", if ((config.agreement as com.google.gson.internal.e_2).J()) 1 else 0)
                            if (!b0(context)) {
                                d(context, values, config)
                            }
                            if (!b0(context)) {
                                values.put("networkType", -1)
                            }
                            val settingData = HashMap<String, String?>()
                            settingData["ts"] = ts
                            settingData["t"] = "st"
                            settingData["v"] = "6.05.081"
                            settingData["tz"] = L().toString()
                            val uri = Uri.parse("content://com.sec.android.log.diagmonagent.sa/log")
                            // The flag starts true and is cleared by the first null URI or
                            // response other than 0 or 2; the remaining chunks are then not sent.
                            isStatusSent = true
                            for (item in statusItemList) {
                                settingData["sti"] = item
                                values.put("body", d0(settingData, 1))
                                val resultUri: Uri? = try {
                                    context.getContentResolver().insert(uri, values)
                                } catch (e: IllegalArgumentException) {
                                    c_2.I("failed to send setting log" + e.message)
                                    null
                                }
                                if (resultUri == null) {
                                    isStatusSent = false
                                    break
                                }
                                val response = Integer.parseInt(resultUri.getLastPathSegment())
                                if (response != 0 && response != 2) {
                                    isStatusSent = false
                                    break
                                }
                            }
                        } else if (senderType != 2 && senderType != 0) {
                            c_2.I("Sender type is invalid : $senderType")
                        } else {
                            val ts = System.currentTimeMillis().toString()
                            val settingData = HashMap<String, String?>()
                            settingData["ts"] = ts
                            settingData["t"] = "st"
                            isStatusSent = true
                            for (item in statusItemList) {
                                settingData["sti"] = item
                                // A sender is created for every chunk, and any nonzero result
                                // stops the loop and marks the send as failed.
                                if (LogSenderFactory.create(context, SenderType.current, config).send(settingData) != 0) {
                                    isStatusSent = false
                                    break
                                }
                            }
                        }
                        if (isStatusSent) {
                            d.G(context).edit()
                                .putLong("status_sent_date", System.currentTimeMillis())
                                .apply()
                        } else {
                            d.G(context).edit().putLong("status_sent_date", 0L).apply()
                        }
                        c_2.b("Send Setting Log Result = $isStatusSent")
                    } else {
                        c_2.c("Setting Sender", "No status log")
                    }
                }
            } else {
                c_2.b("user do not agree setting")
            }
            Trace.endSection()
        }

        // Packs the width and height bounds into a single constraints value.
        @JvmStatic
        public fun r(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int,
        ): Long {
            // Int.MAX_VALUE is treated as unbounded, so the minimum decides how many bits that
            // dimension needs.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = g(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = g(widthValue)
            // Both dimensions must share 31 bits: max width 1000 (13 bits) with max height 100000
            // (18) fits in 31, while 70000 by 70000 needs 36 and throws.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    AutoUpdateModes.buildMessage("Can't represent a width of ", widthValue, " and height of ", heightValue, " in Constraints")
                )
            }
            // The two low bits record the width's bit size, and ConstraintTables.minHeightOffsets
            // maps the same code to where the height fields start.
            val focus: Long = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // Bounded maxima are stored plus one, so 0 in a max field means unbounded; with max
            // width 100 the field holds 101.
            val shiftedMaxWidth = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val shiftedMaxHeight = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            val heightOffset = ConstraintTables.minHeightOffsets[focus.toInt()]
            // Layout: code in bits 0-1, min width from bit 2, max width plus one from bit 33, min
            // height from the table offset, and max height plus one 31 bits above that offset.
            return (shiftedMaxWidth.toLong() shl 33) or
                    (focus or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl heightOffset) or
                    (shiftedMaxHeight.toLong() shl (heightOffset + 31))
        }

        /**
         * Writes the format i reads: an int count, then each trigger's URI string and descendants
         * flag. An empty set gives an empty array, which i turns back into an empty set; a
         * non-ContentTrigger element throws ClassCastException.
         */
        @JvmStatic
        public fun r0(triggers: Set<*>): ByteArray {
            if (triggers.isEmpty()) {
                return ByteArray(0)
            }
            val triggerByteOutputStream = ByteArrayOutputStream()
            triggerByteOutputStream.use { outputStream ->
                ObjectOutputStream(outputStream).use { triggerOutputStream ->
                    triggerOutputStream.writeInt(triggers.size)
                    for (trigger in triggers) {
                        trigger as ContentTrigger
                        triggerOutputStream.writeUTF(trigger.uri.toString())
                        triggerOutputStream.writeBoolean(trigger.triggerForDescendants)
                    }
                }
            }
            // Closing the ObjectOutputStream flushes its buffered data into the byte stream, and
            // closing a ByteArrayOutputStream keeps its contents, so the bytes are complete here.
            return triggerByteOutputStream.toByteArray()
        }

        /**
         * Same level choice as E0, but falls back to debug instead of verbose.
         */
        @JvmStatic
        public fun s(tag: String?, message: String): Unit {
            if ("SAMSUNG".equals(Build.MANUFACTURER, ignoreCase = true) && Build.VERSION.SDK_INT >= 30) {
                Log.i(tag, message)
                return
            }
            Log.d(tag, message)
        }

        /**
         * API 30 and newer accept any path. On API 29, setConvexPath throws
         * IllegalArgumentException for a path it rejects, and that is caught. Older versions test
         * isConvex first and set only convex paths. In both rejected cases the outline keeps its
         * previous shape.
         */
        @JvmStatic
        public fun s0(outline: Outline, path: Path): Unit {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                outline.setPath(path)
            } else if (sdk >= 29) {
                try {
                    outline.setConvexPath(path)
                } catch (e: IllegalArgumentException) {
                    // Path rejected; the outline is left unchanged.
                }
            } else if (path.isConvex()) {
                outline.setConvexPath(path)
            }
        }

        @JvmStatic
        public fun t(tag: String?, message: String): Unit {
            Log.e(tag, message)
        }

        /**
         * Arms a repeating wake-up alarm at the stored next polling time, then every hour,
         * broadcasting the polling action to PollingReceiver. A failed database read starts it at
         * 0, a time already past, which AlarmManager fires at once. A null AlarmManager only logs.
         */
        @JvmStatic
        public fun t0(context: Context): Unit {
            val systemService =
                context.getSystemService("alarm") as AlarmManager?
            if (systemService == null) {
                AppLog.info("AlarmManager is null!!")
                return
            }

            val nextPollingTime: Long = try {
                FotaDatabase.getPollingInfo().nextPollingTime
            } catch (e: Exception) {
                AppLog.error(e.toString())
                0L
            }

            systemService.setRepeating(
                AlarmManager.RTC_WAKEUP,
                nextPollingTime,
                3600000L,
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(
                        context,
                        PollingReceiver::class.java
                    ).setAction("sec.fotaprovider.action.POLLING_TIME"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            AppLog.info("Start polling timer")
            AppLog.info("next polling time: " + DeviceCheck.dateFormat.format(nextPollingTime))
        }

        @JvmStatic
        public fun u(first: Int, second: Int): Boolean =
            first == second

        /**
         * Records a postpone: type 0 throws NullPointerException, and otherwise the time and the
         * type's ordinal are saved to FotaDatabase before PostponeHelper schedules that time. Null
         * postpone data only logs and schedules nothing.
         */
        @JvmStatic
        public fun u0(time: Long, type: Int): Unit {
            if (type == 0) {
                throw NullPointerException()
            }
            val postponeInfo = FotaDatabase.getPostponeInfo()
            if (postponeInfo == null) {
                AppLog.info("postpone data from database is null. return")
            } else {
                val typeName = AutoUpdateModes.toModeName(type)
                val typeCode = AutoUpdateModes.ordinal(type)
                AppLog.info("start postpone: " + typeName + "(" + typeCode + "), " + DeviceCheck.dateFormat.format(time))
                postponeInfo.time = time
                postponeInfo.typeCode = typeCode
                FotaDatabase.setPostponeInfo(postponeInfo)
                PostponeHelper.schedule(time)
            }
        }

        @JvmStatic
        public fun v(first: Long, second: Long): Boolean =
            first == second

        /**
         * Maps the state's ordinal 0..5 to the same number; any other ordinal throws M_2(16,
         * false).
         */
        @JvmStatic
        public fun v0(state: WorkState): Int =
            when (state.ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw M_2(16, false)
            }

        // Interpolates two ARGB colors in linear color space.
        @JvmStatic
        public fun w(color1: Int, ratio: Float, color2: Int): Int {
            // Equal colors skip the conversion and come back unchanged, so no rounding drift
            // appears.
            if (color1 == color2) return color1

            // Channels are read as 8-bit fields, alpha from bits 24-31 down to blue in bits 0-7,
            // and scaled to 0..1. RGB goes through a into linear space while alpha stays as is;
            // 0x80FF0000 gives alpha 128/255, about 0.502, and linear red 1.0.
            val a1 = (color1 shr 24 and 0xff) / 255.0f
            val r1 = a((color1 shr 16 and 0xff) / 255.0f)
            val g1 = a((color1 shr 8 and 0xff) / 255.0f)
            val b1 = a((color1 and 0xff) / 255.0f)

            val r2 = a((color2 shr 16 and 0xff) / 255.0f)
            val g2 = a((color2 shr 8 and 0xff) / 255.0f)
            val b2 = a((color2 and 0xff) / 255.0f)

            val newA = StringUtil.lerp((color2 shr 24 and 0xff) / 255.0f, a1, ratio, a1)
            val newR = StringUtil.lerp(r2, r1, ratio, r1)
            val newG = StringUtil.lerp(g2, g1, ratio, g1)
            val newB = StringUtil.lerp(b2, b1, ratio, b1)

            val red = b(newR) * 255.0f
            val green = b(newG) * 255.0f
            val blue = b(newB) * 255.0f
            // The blended channels go back to sRGB through b and are rounded to 0..255 before
            // being shifted into ARGB order.
            val alphaBits = Math.round(newA * 255.0f) shl 24
            val upper = Math.round(red) shl 16 or alphaBits or (Math.round(green) shl 8)
            return Math.round(blue) or upper
        }

        /**
         * Cancels the polling alarm armed by t0, by rebuilding an equal PendingIntent; a null
         * AlarmManager only logs.
         */
        @JvmStatic
        public fun w0(context: Context): Unit {
            val systemService =
                context.getSystemService("alarm") as AlarmManager?
            if (systemService == null) {
                AppLog.info("AlarmManager is null!!")
                return
            }

            systemService.cancel(
                PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(
                        context,
                        PollingReceiver::class.java
                    ).setAction("sec.fotaprovider.action.POLLING_TIME"),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            AppLog.info("Stop polling timer")
        }

        /**
         * On any build type other than "user" the message is thrown as M_2; on user builds it is
         * only passed to c_2.d.
         */
        @JvmStatic
        public fun x0(message: String?): Unit {
            if (!Build.TYPE.equals("user")) {
                throw M_2(message, 14)
            }
            c_2.d(message)
        }

        /**
         * Always throws a RuntimeException naming the class and keeping the reflective failure as
         * its cause.
         */
        @JvmStatic
        public fun y0(c: Class<*>?, exception: ReflectiveOperationException?): Unit {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $c",
                exception
            )
        }

        /**
         * Re-enables the receiver manager, and on real devices sends the internal
         * "setupWizardComplete" event; on an emulator only the receivers are enabled.
         */
        @JvmStatic
        public fun z(): Unit {
            s(
                "Zenith_YouAreAllSetActivityModel",
                "finishSetupWizard()"
            )
            Application.getReceiverManager().setEnabled(true)
            if (!Application.isEmulator) {
                Log.i("Zenith_YouAreAllSetActivity", "send setupwizard complete broadcast")
                val application = Application.instance
                AppLog.info("")
                ZenithHelper.callInternalEvent(application, "setupWizardComplete", null, null)
            }
        }

        /**
         * Each set bit of mask replaces one argument with its default: bit 1 gives raw false, bit
         * 2 gives forAnnotation false, bit 4 drops the type parameter. Example: mask 5 keeps
         * forAnnotation, sets raw false and passes a null visited set. A remaining type parameter
         * becomes a one-element visited set.
         */
        @JvmStatic
        public fun z0(
            usage: Int,
            isRaw: Boolean,
            isForAnnotation: Boolean,
            typeParameter: descriptors.TypeParameter?,
            mask: Int,
        ): TypeFlags {
            val raw = if ((mask and 1) != 0) false else isRaw
            val forAnnotation = if ((mask and 2) != 0) false else isForAnnotation
            var visitedParameter = typeParameter
            if ((mask and 4) != 0) {
                visitedParameter = null
            }
            val visited = if (visitedParameter != null) setOf(visitedParameter) else null
            return TypeFlags(usage, forAnnotation, raw, visited, 34)
        }
    }
}
