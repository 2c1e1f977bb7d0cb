/*
 * Binds a RecyclerView card with one content row whose behaviour follows the connection state of
 * the shared core service. createViewHolder inflates the layout and stores the content and icon
 * views in a DualViewViewHolder. bindViewHolder keeps that holder and calls clear, which reads
 * Application.coreService. It then passes the row and the connection state to
 * UiUtil.setEnabledWithChildren and sets the icon alpha and the row's click listener.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import app.card.viewholder.BaseCardViewHolder
import app.card.viewholder.CardBinder
import app.card.viewholder.DualViewViewHolder
import com.samsung.accessory.hearablemgr.core.service.CoreService
import app.receiver.SettingsClickListener
import app.res.IdRes
import app.res.LayoutRes
import com.samsung.accessory.hearablemgr.common.ui.UiUtil
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.accessory.hearablemgr.Application

class CardAccessibility(mActivity: Activity) : CardBinder() {
    @JvmField val activity: Activity
    var earbudsState: CoreService? = null
    var holder: DualViewViewHolder? = null
    val clickListener: SettingsClickListener
    @JvmField val logTag = "Zenith_CardAccessibility"

    init {
        this.activity = mActivity
        // Built once and reused, so each refresh attaches the same listener instance.
        clickListener = SettingsClickListener(1, this)
    }

    public override fun bindViewHolder(viewHolder: BaseCardViewHolder) {
        holder = viewHolder as DualViewViewHolder
        clear()
    }

    public override fun createViewHolder(parent: RecyclerView): BaseCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.card_accessibility, parent, false)
        val findViewById = DualViewViewHolder(view)
        findViewById.contentView = view.findViewById(IdRes.layout_accessibility)
        findViewById.dividerView = view.findViewById(IdRes.image_icon_accessibility)
        return findViewById
    }

    public override fun clear() {
        Log.i(logTag, "updateUI")
        // Before bindViewHolder has stored a holder there is nothing to refresh.
        holder ?: return
        earbudsState = Application.coreService
        UiUtil.setEnabledWithChildren(holder!!.contentView, earbudsState!!.isConnected())
        holder!!.dividerView.alpha = if (earbudsState!!.isConnected()) 1.0f else 0.4f
        // Detaching first means a disconnected refresh keeps no listener from an earlier connected
        // bind.
        holder!!.contentView.setOnClickListener(null as View.OnClickListener?)
        if (earbudsState!!.isConnected()) {
            holder!!.contentView.setOnClickListener(clickListener)
        }
    }
}
