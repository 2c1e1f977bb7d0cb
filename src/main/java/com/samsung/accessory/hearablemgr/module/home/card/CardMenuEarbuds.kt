/*
 * Binds the earbuds menu card with software update, tips and manual, and about rows, plus a
 * notification badge. createViewHolder fills an EarbudsHolder, and bindViewHolder stores it and
 * calls clear, which reads Application.coreService. Only the software update row follows the
 * connection state in enablement, alpha and click handling, while the tips and about rows keep
 * their listeners either way. The three listeners are made once in init and reattached on each
 * refresh.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import app.card.viewholder.BaseCardViewHolder
import app.card.viewholder.CardBinder
import app.card.viewholder.EarbudsClickListener
import app.card.viewholder.EarbudsHolder
import com.samsung.accessory.hearablemgr.core.service.CoreService
import app.res.IdRes
import app.res.LayoutRes
import fota.FotaStatus
import com.samsung.accessory.hearablemgr.common.ui.UiUtil
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.accessory.hearablemgr.Application

class CardMenuEarbuds(mActivity: Activity) : CardBinder() {
    val activity: Activity
    var earbudsState: CoreService? = null
    var holder: EarbudsHolder? = null
    val logTag = "Zenith_CardMenuEarbuds"
    val softwareUpdateListener: EarbudsClickListener
    val tipsListener: EarbudsClickListener
    val aboutListener: EarbudsClickListener

    init {
        this.activity = mActivity
        // Each row gets a fixed index and a listener created once, so rebinding never allocates
        // new ones.
        softwareUpdateListener = EarbudsClickListener(this, 1)
        tipsListener = EarbudsClickListener(this, 2)
        aboutListener = EarbudsClickListener(this, 0)
    }

    public override fun bindViewHolder(viewHolder: BaseCardViewHolder) {
        holder = viewHolder as EarbudsHolder
        clear()
    }

    public override fun createViewHolder(parent: RecyclerView): BaseCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.card_menu_earbuds, parent, false)
        val findViewById = EarbudsHolder(view)
        findViewById.softwareUpdateLayout = view.findViewById(IdRes.layout_item_software_update)
        val imageView: ImageView? =
            view.findViewById(
                IdRes.image_icon_software_update
            )
        findViewById.tipsAndManualLayout = view.findViewById(IdRes.layout_item_tips_and_manual)
        val imageView2: ImageView? =
            view.findViewById(
                IdRes.image_icon_tips_and_manual
            )
        findViewById.nordaVioLayout = view.findViewById(IdRes.layout_item_about_earbuds)
        val imageView3: ImageView? =
            view.findViewById(
                IdRes.image_icon_about_earbuds
            )
        findViewById.badgeNotification = view.findViewById(IdRes.badge_notification)
        return findViewById
    }

    public override fun clear() {
        Log.i(logTag, "updateUI")
        holder ?: return
        earbudsState = Application.coreService
        UiUtil.setEnabledWithChildren(holder!!.softwareUpdateLayout, earbudsState!!.isConnected())
        // The whole software update row is dimmed to 0.4 alpha when disconnected, not just its
        // icon.
        holder!!.softwareUpdateLayout.alpha = if (earbudsState!!.isConnected()) 1.0f else 0.4f
        // The badge depends only on FotaStatus, so it shows or hides regardless of connection.
        if (FotaStatus.isNewVersionAvailable()) {
            holder!!.badgeNotification.visibility = View.VISIBLE
        } else {
            holder!!.badgeNotification.visibility = View.GONE
        }
        // Cleared first and reattached below only when connected, so a disconnected row has no
        // click handler.
        holder!!.softwareUpdateLayout.setOnClickListener(null as View.OnClickListener?)
        // Tips and about are attached before the connection check, so they stay clickable while
        // disconnected.
        holder!!.tipsAndManualLayout.setOnClickListener(tipsListener)
        holder!!.nordaVioLayout.setOnClickListener(aboutListener)
        if (earbudsState!!.isConnected()) {
            holder!!.softwareUpdateLayout.setOnClickListener(softwareUpdateListener)
            holder!!.tipsAndManualLayout.setOnClickListener(tipsListener)
            holder!!.nordaVioLayout.setOnClickListener(aboutListener)
        }
    }
}
