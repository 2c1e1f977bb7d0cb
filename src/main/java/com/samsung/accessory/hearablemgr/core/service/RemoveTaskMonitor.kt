/*
 * Service that, when started, registers a MultiEventReceiver for a device-plugin start broadcast.
 * Both the action and the required sender permission are chosen by
 * DeviceUtils.isVersionAtLeast(80000). The receiver is unregistered when the app's task is removed
 * or the service is destroyed. Because onTaskRemoved also calls stopSelf, onDestroy may unregister
 * a second time, and the IllegalArgumentException catch absorbs that.
 */
package com.samsung.accessory.hearablemgr.core.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.util.Log
import app.receiver.MultiEventReceiver
import app.bluetooth.helper.DeviceUtils
import compat.ReceiverCompat

class RemoveTaskMonitor : Service() {
    val receiver: MultiEventReceiver = MultiEventReceiver(2)

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not supported; the service is only started.
        return null
    }

    override fun onDestroy() {
        Log.i("Zenith_RemoveTaskMonitor", "onDestroy()")
        try {
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.i("Zenith_RemoveTaskMonitor", "registerMainReceiver")
        val intentFilter = IntentFilter()
        // The permission is passed as the broadcast permission, so only senders holding it can
        // deliver the action.
        val str = if (DeviceUtils.isVersionAtLeast(80000)) "com.samsung.accessory.hearablemgr.permission.ACCESS_UNIFIED_HOST_MANAGER"
        else "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER"
        intentFilter.addAction(
            if (DeviceUtils.isVersionAtLeast(80000)) "com.samsung.accessory.hearablemgr.ACTION_START_DEVICE_PLUGIN"
            else "com.samsung.android.app.watchmanager.ACTION_START_DEVICE_PLUGIN"
        )
        // Registration happens on every start command, not in onCreate.
        ReceiverCompat.registerReceiver(this, receiver, intentFilter, str, 2)
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Log.i("Zenith_RemoveTaskMonitor", "This task removed from task list!")
        try {
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Stopping here leads to onDestroy, whose repeated unregister is caught.
        stopSelf()
    }
}
