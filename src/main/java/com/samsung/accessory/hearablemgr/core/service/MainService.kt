/*
 * Bound service that hands out one ServiceBinder, created with the service itself, and returns
 * that same binder on every bind. A plain start only logs and returns START_NOT_STICKY, so the
 * system does not recreate the service after killing it. dump writes nothing to the writer; it
 * only starts the log manager when one exists and is not already running.
 */
package com.samsung.accessory.hearablemgr.core.service

import com.samsung.sht.log.ShtLog
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.core.service.ServiceBinder
import app.bluetooth.manager.AppUtils
import java.io.FileDescriptor
import java.io.PrintWriter

class MainService : Service() {
    val binder: ServiceBinder = ServiceBinder(this)

    override fun onCreate() {
        ShtLog.i(TAG, "onCreate()")
        super.onCreate()
    }

    override fun onDestroy() {
        ShtLog.i(TAG, "onDestroy()")
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        ShtLog.i(TAG, "onBind()")
        return binder
    }

    /**
     * fd, writer and args are not used; the only effect is starting the log manager.
     */
    override fun dump(fd: FileDescriptor, writer: PrintWriter, args: Array<String>) {
        ShtLog.i(TAG, "dump sys")
        val logTag = BudsLogManager.TAG
        if (AppUtils.getLogManagerInstance() != null) {
            val logManager = AppUtils.getLogManagerInstance()!!
            if (!logManager.isRunning) {
                AppUtils.getLogManagerInstance()!!.start()
            }
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        ShtLog.i(TAG, "onStartCommand()")
        // Not sticky: a killed service is not restarted with a null intent.
        return START_NOT_STICKY
    }

    companion object {
        private const val TAG = "Zenith_MainService"
        const val INITIAL_VALUE = 0
    }
}
