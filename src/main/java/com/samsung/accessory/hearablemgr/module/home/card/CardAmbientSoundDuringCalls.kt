/*
 * Tip card that invites the user to try the ambient-sound-during-calls screen on the home list.
 * createViewHolder inflates the shared inline cue layout, bindViewHolder keeps the holder and
 * calls updateViewContent, and the card itself is the click listener for both buttons. Either
 * button writes tip-card preferences and asks the hosting activity, which must implement CardHost,
 * to remove the card.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import com.samsung.accessory.hearablemgr.R
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import android.util.Log
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import app.log.Logger2
import calvatro.TouchDelegateExpander
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import tipcard.AmbientSoundViewHolder
import tipcard.Card
import tipcard.CardHost
import tipcard.CardViewHolder

class CardAmbientSoundDuringCalls(val activity: Activity) : Card(), View.OnClickListener {

    var viewHolder: AmbientSoundViewHolder? = null

    override fun createViewHolder(parent: RecyclerView): CardViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_inline_cue, parent, false)
        return AmbientSoundViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: CardViewHolder) {
        // A holder of another type makes this cast throw; a null one is kept, and
        // updateViewContent then returns without touching views.
        this.viewHolder = viewHolder as AmbientSoundViewHolder?
        updateViewContent()
    }

    override fun updateViewContent() {

        val viewHolder: AmbientSoundViewHolder = viewHolder ?: return

        viewHolder.descriptionText.setText(StringRes.card_ambient_sound_during_call_desc)
        // The container's accessibility text mirrors the description just set, so it must follow
        // setText.
        viewHolder.container.contentDescription = viewHolder.descriptionText.text

        viewHolder.cancelButton.setText(StringRes.not_now)
        viewHolder.actionButton.setText(StringRes.try_it)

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
    }

    /**
     * Clicks are dispatched by view id, and ids other than the two buttons are ignored.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == IdRes.text_cancel) {
            Log.d("Zenith_CardAmbientSoundDuringCalls", "R.id.text_cancel")

            SamsungAnalyticsUtil.sendEvent("CUE0008", "102", null, null)

            // Dismissing sets both keys, while the action path below only clears show_again.
            Preferences.put("preference_tipcards.ambient_sound_during_call_do_not_show", true)
            Preferences.put("preference_tipcards.ambient_sound_during_call_show_again", false)

            (activity as CardHost?)!!.removeTipCard()
        } else if (id == IdRes.text_action) {
            Log.d("Zenith_CardAmbientSoundDuringCalls", "R.id.text_action")
            SamsungAnalyticsUtil.sendEvent("CUE0009", "102", null, null)
            // The settings screen is started before the card is removed, so the host still exists
            // when the intent is sent.
            activity.startActivity(Intent(activity, AmbientDuringCallsActivity::class.java))
            Preferences.put("preference_tipcards.ambient_sound_during_call_show_again", false)
            (activity as CardHost?)!!.removeTipCard()
        }
    }
}
