/*
 * Binds the features card with an advanced features row and a connections row. bindViewHolder
 * stores the FeaturesHolder and calls clear, which reads Application.coreService. Only the
 * advanced features row depends on the connection, through UiUtil.setEnabledWithChildren, icon
 * alpha and its click listener, while the connections row is clickable in every state. Both
 * listeners are built once in init and reused.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import app.card.viewholder.BaseCardViewHolder
import app.card.viewholder.CardBinder
import app.card.viewholder.FeaturesClickListener
import app.card.viewholder.FeaturesHolder
import com.samsung.accessory.hearablemgr.core.service.CoreService
import app.res.IdRes
import app.res.LayoutRes
import com.samsung.accessory.hearablemgr.common.ui.UiUtil
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.accessory.hearablemgr.Application

class CardMenuFeatures(mActivity: Activity) : CardBinder() {
    val activity: Activity
    var earbudsState: CoreService? = null
    var holder: FeaturesHolder? = null
    val logTag = "Zenith_CardMenuFeatures"
    val advancedFeaturesListener: FeaturesClickListener
    val connectionsListener: FeaturesClickListener

    init {
        this.activity = mActivity
        // Created once with indices 0 and 1 so every refresh reattaches the same instances.
        advancedFeaturesListener = FeaturesClickListener(
            this, 0
        )
        connectionsListener = FeaturesClickListener(
            this, 1
        )
    }

    public override fun bindViewHolder(viewHolder: BaseCardViewHolder) {
        holder = viewHolder as FeaturesHolder
        clear()
    }

    public override fun createViewHolder(parent: RecyclerView): BaseCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.card_menu_features, parent, false)
        val findViewById = FeaturesHolder(view)
        findViewById.connectionsLayout = view.findViewById(IdRes.layout_item_connections)
        val imageView: ImageView? =
            view.findViewById(IdRes.image_icon_connections)
        findViewById.advancedFeaturesLayout = view.findViewById(IdRes.layout_item_advanced_features)
        findViewById.advancedFeaturesIcon = view.findViewById(IdRes.image_icon_advanced_features)
        return findViewById
    }

    public override fun clear() {
        Log.i(logTag, "updateUI()")
        // Nothing to refresh until bindViewHolder stores a holder.
        holder ?: return
        earbudsState = Application.coreService
        UiUtil.setEnabledWithChildren(holder!!.advancedFeaturesLayout, earbudsState!!.isConnected())
        // Dims only the advanced features icon to 0.4 alpha while disconnected.
        holder!!.advancedFeaturesIcon.alpha = if (earbudsState!!.isConnected()) 1.0f else 0.4f
        // Cleared before the connection check and restored only when connected, so no stale
        // handler survives a disconnect.
        holder!!.advancedFeaturesLayout.setOnClickListener(null as View.OnClickListener?)
        // Set before the check, so connections stays clickable while disconnected.
        holder!!.connectionsLayout.setOnClickListener(connectionsListener)
        if (earbudsState!!.isConnected()) {
            holder!!.advancedFeaturesLayout.setOnClickListener(advancedFeaturesListener)
            holder!!.connectionsLayout.setOnClickListener(connectionsListener)
        }
    }
}
