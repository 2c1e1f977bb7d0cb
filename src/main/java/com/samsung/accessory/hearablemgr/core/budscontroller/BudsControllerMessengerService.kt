/*
 * Bound service that hands clients a Messenger whose messages run on a dedicated worker handler.
 * onCreate registers the shared BudsMessengerManager receiver for core status and connection
 * broadcasts and installs the message callback on the worker. onDestroy unregisters that receiver
 * from the same context, and onUnbind drops this service's client messenger from the manager's
 * list.
 */
package com.samsung.accessory.hearablemgr.core.budscontroller

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Messenger
import app.messenger.BudsMessengerManager
import com.bumptech.glide.e_2
import callback.MessageCallback

import compat.ReceiverCompat
import app.bluetooth.helper.WorkerHandler
class BudsControllerMessengerService: Service() {
    lateinit var mContext: BudsControllerMessengerService
    var clientMessenger: Messenger? = null
    /**
     * Created at construction, so the Messenger below exists before onBind. The name includes this
     * instance, which tells apart the workers of separate service instances.
     */
    val worker = WorkerHandler.createWorkerHandler("buds_controller_messenger_service_worker@${this}")
    val messenger = Messenger(worker)

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onBind(intent: Intent): IBinder? {
        val utilTag = "Zenith_BudsControllerMessengerService"
        e_2.s(utilTag, "onBind()")
        return messenger.binder
    }

    override fun onCreate() {
        val utilTag = "Zenith_BudsControllerMessengerService"
        e_2.s(utilTag, "onCreate()")
        super.onCreate()
        // Read later by onDestroy and onUnbind. The platform calls onCreate before either of them,
        // so the lateinit is set by then.
        mContext = this

        val manager = BudsMessengerManager.getInstance(this)
        val budsControllerUpdateIntentFilter = IntentFilter().apply {
            addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
            addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED")
            addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE")
            addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")
            addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED")
            addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")
            addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED")
        }
        // Registered on BudsMessengerManager.context rather than on this service, so onDestroy
        // must unregister on that same context.
        ReceiverCompat.registerReceiver(
            BudsMessengerManager.context,
            manager.receiver,
            budsControllerUpdateIntentFilter,
            null,
            4
        )
        // Installed in onCreate, which runs before onBind hands out the messenger, so messages
        // sent through it find this callback in place.
        worker.callback = MessageCallback(5, this)
    }

    override fun onDestroy() {
        val utilTag = "Zenith_BudsControllerMessengerService"
        e_2.s(utilTag, "onDestroy()")
        super.onDestroy()
        val manager = BudsMessengerManager.getInstance(mContext)
        BudsMessengerManager.context.unregisterReceiver(manager.receiver)
    }

    override fun onUnbind(intent: Intent): Boolean {
        val utilTag = "Zenith_BudsControllerMessengerService"
        e_2.s(utilTag, "onUnbind()")
        val manager = BudsMessengerManager.getInstance(mContext)
        // Only the messenger stored in clientMessenger is removed. Other clients held by the
        // manager stay in its list.
        manager.messengers.remove(clientMessenger)
        return super.onUnbind(intent)
    }
}
