/*
 * Tip card shown while the earbuds are not connected. updateViewContent builds its title and
 * action label from the showRetry flag, the device type, Application.coreService.connectionState
 * and the cached operation mode. On each connection update it is called again through
 * bindViewHolder or the card host. Tapping the action either opens the system Bluetooth settings,
 * in cached mode two, or asks the CardHost activity to connect and sets showRetry for the next
 * refresh.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import com.samsung.accessory.hearablemgr.R
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nordavio.ui.ActionRunnable
import app.bluetooth.helper.DeviceUtils
import app.prefs.BaseScreen
import bluetooth.OperationModeCache
import com.samsung.accessory.hearablemgr.Application
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import app.log.Logger2
import calvatro.TouchDelegateExpander
import tipcard.Card
import tipcard.CardHost
import tipcard.CardViewHolder
import tipcard.DisconnectedViewHolder

class CardDisconnected(val activity: Activity) : Card(), View.OnClickListener {

    var viewHolder: DisconnectedViewHolder? = null
    /**
     * This is set true after a connect request from onClick and reset to false when the connection
     * state is 2.
     */
    var showRetry = false
    /**
     * The handler binds to the looper of the thread that constructs the card.
     */
    val handler = Handler()

    override fun createViewHolder(parent: RecyclerView): CardViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_inline_cue, parent, false)
        return DisconnectedViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: CardViewHolder) {
        this.viewHolder = viewHolder as DisconnectedViewHolder?
        updateViewContent()
    }

    override fun updateViewContent() {

        val viewHolder = viewHolder ?: return

        // The base title and label are chosen first; the state switch and the mode check below may
        // overwrite them.
        if (showRetry) {
            viewHolder.titleText.setText(StringRes.couldn_t_connect_to_your_earbuds)
            viewHolder.actionButton.setText(StringRes.try_again)

        } else {
            if (DeviceUtils.isTablet()) {
                viewHolder.titleText.setText(StringRes.your_earbuds_are_t_connected_to_your_tablet)

            } else {
                viewHolder.titleText.setText(StringRes.your_earbuds_are_t_connected_to_your_phone)
            }
            viewHolder.actionButton.setText(StringRes.connect)

        }

        // Visibility is reset before the switch because states 1 and 3 hide the button and show
        // the progress view.
        viewHolder.actionButton.visibility = View.VISIBLE
        viewHolder.progressView.visibility = View.INVISIBLE

        // States 1 and 3 share the connecting text and spinner, state 2 posts the runnable, and
        // any other value keeps the base text. For example, after a connect tap showRetry is true;
        // state 1 shows connecting, and a later state outside 1 to 3 shows the retry title.
        when (Application.coreService.connectionState) {
            1 -> {
                viewHolder.titleText.setText(StringRes.connecting_to_your_earbuds)
                viewHolder.actionButton.visibility = View.INVISIBLE
                viewHolder.progressView.visibility = View.VISIBLE
            }
            2 -> {
                showRetry = false

                Log.d("Zenith_CardDisconnected", "postRemoveTipsCard()")
                // Clearing all pending posts first means repeated updates in state 2 queue only
                // one ActionRunnable.
                handler.removeCallbacksAndMessages(null)
                handler.post(ActionRunnable(2, this))
            }
            3 -> {
                viewHolder.titleText.setText(StringRes.connecting_to_your_earbuds)
                viewHolder.actionButton.visibility = View.INVISIBLE
                viewHolder.progressView.visibility = View.VISIBLE
            }
        }

        // The cached mode two check overrides the action label in every state, and onClick repeats
        // the same check to pick Bluetooth settings.
        val isModeTwo = OperationModeCache.isCachedModeTwo(BaseScreen.getLastBtAddress())
        if (isModeTwo) {
            viewHolder.actionButton.setText(StringRes.tips_settings)
        }

        // This is set after every title change so the accessibility text matches the final title.
        viewHolder.container.contentDescription = viewHolder.titleText.text

        // The cancel button is hidden but still wired, and onClick ignores its id because only
        // text_action is handled.
        viewHolder.cancelButton.visibility = View.GONE
        viewHolder.cancelButton.setOnClickListener(this)
        // enlarge the touch area once the parent is laid out
        try {
            val parent = viewHolder.cancelButton.parent as View
            parent.post(TouchDelegateExpander(viewHolder.cancelButton, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
        }

        viewHolder.actionButton.setOnClickListener(this)
        try {
            val parent = viewHolder.actionButton.parent as View
            parent.post(TouchDelegateExpander(viewHolder.actionButton, null, null, null, null, parent))
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
        }

        viewHolder.extraView.visibility = View.GONE
    }

    override fun onClick(view: View) {

        if (view.id == IdRes.text_action) {
            Log.d("Zenith_CardDisconnected", "R.id.text_action")

            val isModeTwo = OperationModeCache.isCachedModeTwo(BaseScreen.getLastBtAddress())
            if (isModeTwo) {
                // This is the standard system Bluetooth settings action; any failure to start it
                // is only logged.
                val intent = Intent("android.settings.BLUETOOTH_SETTINGS")
                try {
                    activity.startActivity(intent)
                } catch (e: Throwable) {
                    Log.e("Zenith_BluetoothSettings", "startActivityFrom() : Exception : ${e.message}")
                }
            } else {
                (activity as CardHost?)!!.connectToDevice()

                SamsungAnalyticsUtil.sendEvent("CUE0001", "102", null, null)

                // The flag changes no views here and takes effect at the next updateViewContent.
                showRetry = true
            }
        }
    }
}
