/*
 * Shows an inline "what's new" tip cue on the home screen, with an action button and a close
 * button. createViewHolder inflates layout_inline_cue and caches its text views. bindViewHolder
 * stores the holder and calls clear, which fills in the texts and widens both buttons' touch
 * areas. onClick asks HomeActivity to update the tip card for either button. The action button
 * also opens TipsListActivity and stores a preference so this cue is not offered again.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.bluetooth.helper.TouchExpansion
import app.card.viewholder.BaseCardViewHolder
import app.card.viewholder.CardBinder
import cards.NewCardViewHolder
import app.prefs.BaseScreen
import com.samsung.accessory.hearablemgr.R

import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsListActivity

/**
 * activity must be a HomeActivity, because onClick casts it and throws ClassCastException
 * otherwise.
 */
class CardNew(private val activity: Activity) : CardBinder(), View.OnClickListener {
    private var viewHolder: NewCardViewHolder? = null

    override fun createViewHolder(parent: RecyclerView): BaseCardViewHolder {

        return NewCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_inline_cue, parent, false)).also {
            val holder = it
            holder.cancelText = holder.itemView.findViewById(R.id.text_cancel)
            holder.descriptionText = holder.itemView.findViewById(R.id.text_description)
            holder.actionText = holder.itemView.findViewById(R.id.text_action)
            holder.layout = holder.itemView.findViewById(R.id.layout_inline_cue)
        }
    }

    override fun bindViewHolder(viewHolder: BaseCardViewHolder) {
        this.viewHolder = viewHolder as NewCardViewHolder
        clear()
    }

    override fun clear() {
        val viewHolder = viewHolder ?: return
        val descriptionText = R.string.whats_new_tips_description
        viewHolder.descriptionText.setText(descriptionText)
        // Copied after setText, so accessibility reads the same string that is displayed.
        viewHolder.layout.contentDescription = viewHolder.descriptionText.text

        val action = R.string.new_card_start_btn_txt
        viewHolder.actionText.setText(action)
        val cancel = R.string.new_card_close_btn_txt
        viewHolder.cancelText.setText(cancel)

        // Each expansion gets this card as its View.OnClickListener, and onClick tells the two
        // views apart by id. The expansions are rebuilt on every clear.
        TouchExpansion(viewHolder.cancelText, 0).expand2(this)
        TouchExpansion(viewHolder.actionText, 0).expand2(this)
    }


    /**
     * Taps on views with any other id are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.text_cancel) {
            e_2.s("Zenith_CardNew", "onClick() : R.id.text_cancel:")
            Log.i("Zenith_CardNew", "Card Whats new onClick() : text_cancel")
            (activity as HomeActivity).updateTipCard()
        } else if (v.id == R.id.text_action) {
            e_2.s("Zenith_CardNew", "onClick() : R.id.text_action:")
            Log.i("Zenith_CardNew", "Card Whats new onClick() : text_action")
            (activity as HomeActivity).updateTipCard()
            activity.startActivity(Intent(activity, TipsListActivity::class.java))
            // Stored under the last Bluetooth address; only the action button writes it, and
            // cancel leaves it unchanged.
            BaseScreen.putPreference("preference_tipcards.oobe_card_show_again", false, BaseScreen.getLastBtAddress(), false)
        }
    }
}
