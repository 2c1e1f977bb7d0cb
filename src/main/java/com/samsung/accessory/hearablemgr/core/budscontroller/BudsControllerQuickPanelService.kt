/*
 * Bound service backing a quick panel control: it returns a Messenger over a ComponentHandler and
 * ties the shared QuickPanelManager receiver to its own lifetime. onCreate points
 * QuickPanelManager.context at this service, creates the manager if needed and registers its
 * receiver for core status, sound, disconnect and locale broadcasts. onDestroy points the context
 * back at this service before unregistering. onUnbind removes the stored client messenger from the
 * manager. QuickPanelManager.context and instance are static state read and written by all three
 * methods.
 */
package com.samsung.accessory.hearablemgr.core.budscontroller

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.os.Messenger
import com.bumptech.glide.e_2
import app.adapter.ComponentHandler
import quickpanel.QuickPanelManager

import compat.ReceiverCompat
import app.bluetooth.helper.WorkerHandler
class BudsControllerQuickPanelService : Service() {
    lateinit var mContext: BudsControllerQuickPanelService
    var clientMessenger: Messenger? = null

    init {
        WorkerHandler.createWorkerHandler("buds_controller_quick_panel_service_worker@${this}")
    }

    /**
     * Built during construction, so it already exists when onBind runs. Every client is served by
     * this one handler.
     */
    val handler = ComponentHandler(16, this)

    override fun onBind(intent: Intent): IBinder? {
        val utilTag = "Zenith_BudsControllerQuickPanelService"
        e_2.s(utilTag, "onBind()")
        // A new Messenger object is made on each bind, but all of them deliver to the same
        // handler.
        return Messenger(handler).binder
    }

    override fun onCreate() {
        val utilTag = "Zenith_BudsControllerQuickPanelService"
        e_2.s(utilTag, "onCreate()")
        super.onCreate()
        mContext = this
        // Set before the manager is created or its receiver registered, so both use this service
        // as their context.
        QuickPanelManager.context = this
        // Created lazily and kept in a static field, so a later service instance reuses the same
        // manager and its receiver.
        if (QuickPanelManager.instance == null) {
            QuickPanelManager.instance = QuickPanelManager(10)
        }
        val manager = QuickPanelManager.instance
        manager?.let {
            val budsControllerUpdateIntentFilter = IntentFilter().apply {
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")
                // The locale broadcast goes to the same receiver as the core update actions.
                addAction(Intent.ACTION_LOCALE_CHANGED)

                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE")
                addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_UHQ_UPDATED")
            }
            // The !! cannot fail here, because the context was assigned a few lines above in this
            // same method.
            ReceiverCompat.registerReceiver(
                QuickPanelManager.context!!,
                manager.receiver,
                budsControllerUpdateIntentFilter,
                null,
                4
            )
        }
    }

    override fun onDestroy() {
        val utilTag = "Zenith_BudsControllerQuickPanelService"
        e_2.s(utilTag, "onDestroy()")
        super.onDestroy()
        // The shared context is pointed back at this service, so unregisterReceiver runs on the
        // context that registered the receiver in onCreate.
        QuickPanelManager.context = mContext
        if (QuickPanelManager.instance == null) {
            QuickPanelManager.instance = QuickPanelManager(10)
        }
        val manager = QuickPanelManager.instance
        manager?.let {
            QuickPanelManager.context!!.unregisterReceiver(manager.receiver)
        }
    }

    override fun onUnbind(intent: Intent): Boolean {
        val utilTag = "Zenith_BudsControllerQuickPanelService"
        e_2.s(utilTag, "onUnbind()")
        // Nothing is removed when no client messenger was stored; otherwise only that messenger
        // leaves the manager's list.
        clientMessenger?.let { messenger ->
            QuickPanelManager.context = mContext
            if (QuickPanelManager.instance == null) {
                QuickPanelManager.instance = QuickPanelManager(10)
            }
            val manager = QuickPanelManager.instance
            manager?.let { quickPanelManager ->
                quickPanelManager.messengers.remove(messenger)
            }
        }

        return super.onUnbind(intent)
    }
}
