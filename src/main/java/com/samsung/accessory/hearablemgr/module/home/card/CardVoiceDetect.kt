/*
 * Shows the voice-detect card: a switch, a description of the timeout, and a tappable card body.
 * clear reloads Application.coreService and hides the whole item when disconnected. It then
 * removes listeners, fills the switch and description from earbuds info and preferences, and
 * attaches listeners again only when connected. Last, it sets the switch's focusability according
 * to TalkBack and rebuilds the switch row's content description. Removing listeners before setting
 * isChecked stops that change from firing SwitchCheckedListener.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import app.card.viewholder.BaseCardViewHolder
import app.card.viewholder.CardBinder
import app.card.viewholder.VoiceDetectClickListener
import app.card.viewholder.VoiceDetectViewHolder
import com.samsung.accessory.hearablemgr.core.service.CoreService
import app.prefs.BaseScreen
import com.samsung.accessory.hearablemgr.R

import com.samsung.accessory.hearablemgr.common.util.Util
import app.setupwizard.SwitchCheckedListener

import ui.ViewUtils

import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity

class CardVoiceDetect(@JvmField val activity: Activity) : CardBinder() {
    /**
     * Public JVM field holding the holder from the last bind; null until then, which makes clear a
     * no-op.
     */
    @JvmField var viewHolder: VoiceDetectViewHolder? = null
    /**
     * Reloaded on each clear and dereferenced with !!, so the other methods assume clear has
     * already run.
     */
    private var deviceState: CoreService? = null

    override fun createViewHolder(parent: RecyclerView): BaseCardViewHolder {
        return VoiceDetectViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_voice_detect, parent, false)).also { holder ->
            holder.cardLayout = holder.itemView.findViewById(R.id.layout_voice_detect)
            holder.iconImage = holder.itemView.findViewById(R.id.image_icon_voice_detect)
            holder.focusBlockLayout = holder.itemView.findViewById(R.id.layout_focus_block_voice_detect_desc)
            holder.switchLayout = holder.itemView.findViewById(R.id.layout_switch_voice_detect)
            holder.switchView = holder.itemView.findViewById(R.id.switch_voice_detect)
            holder.descriptionText = holder.itemView.findViewById(R.id.text_voice_detect_desc)

        }
    }

    override fun bindViewHolder(viewHolder: BaseCardViewHolder) {
        this.viewHolder = viewHolder as VoiceDetectViewHolder
        clear()
    }

    override fun clear() {
        e_2.s("Zenith_CardVoiceDetect", "updateUI()")

        val viewHolder = viewHolder ?: return
        deviceState = Application.coreService

        // The whole item is hidden when disconnected, not just dimmed.
        ViewUtils.setVisible(viewHolder.itemView, deviceState!!.isConnected)
        viewHolder.iconImage.alpha = if (deviceState!!.isConnected) 1F else 0.4F
        // Must come before initVoiceDetectView sets isChecked; otherwise that change would reach
        // the previous SwitchCheckedListener.
        viewHolder.switchView.setOnCheckedChangeListener(null)
        viewHolder.cardLayout.setOnClickListener(null)

        initVoiceDetectView(viewHolder)

        if (deviceState!!.isConnected) {
            // The body and the switch row get separate VoiceDetectClickListener instances with
            // different numeric arguments. The switch gets a SwitchCheckedListener built with 6
            // and this card.
            viewHolder.cardLayout.setOnClickListener(VoiceDetectClickListener(this, 0))
            viewHolder.switchLayout.setOnClickListener(VoiceDetectClickListener(this, 1))
            viewHolder.switchView.setOnCheckedChangeListener(SwitchCheckedListener(6, this))
        }

        // With TalkBack on, the switch takes neither focus nor taps, so the switch row and its
        // content description carry the interaction.
        if (Util.isTalkBackEnabled()) {
            viewHolder.switchView.isFocusable = false
            viewHolder.switchView.isClickable = false
        } else {
            viewHolder.switchView.isFocusable = true
            viewHolder.switchView.isClickable = true
        }
        // Runs after isChecked is set, so the on/off word matches the current switch state.
        updateContentDescription()
    }

    private fun initVoiceDetectView(viewHolder: VoiceDetectViewHolder) {
        Log.i("Zenith_CardVoiceDetect", "initVoiceDetectView voiceDetect = " + Application
            .coreService.getEarBudsInfo().voiceDetect)
        // Passed as the default value for the stored preference.
        val index = 1
        // The stored index is converted to seconds; that number both picks the plural form and
        // fills its placeholder.
        val time: Int = VoiceDetectActivity.indexToSeconds(
            BaseScreen.getIntPreferenceOrDefault(index, "preference_voice_detect.index"))
        val voiceDetact = Application.coreService.getEarBudsInfo().voiceDetect
        viewHolder.switchView.isChecked = voiceDetact
        val summary: String =
            Application.getContext().resources.
            getQuantityString(R.plurals.voice_detect_card_desc, time, time)
        viewHolder.descriptionText.text = summary
        // The description is linked to the focus block only while the switch is on; when off, null
        // is passed.
        viewHolder.focusBlockLayout.setView(if (viewHolder.switchView.isChecked) viewHolder.descriptionText else null)
    }


    /**
     * Builds "<on or off>, <title>, <switch>" from string resources. It throws
     * NullPointerException if called before a holder is bound.
     */
    fun updateContentDescription() {
        val viewHolder = viewHolder
        val sb = StringBuilder()
        sb.append(if (viewHolder!!.switchView.isChecked) Application.getContext().
        getString(R.string.va_on) else Application.getContext().getString(R.string.va_off))
            .append(", ").append(Application.getContext().
                getString(R.string.detect_conversations_title)).append(", ").
                append(Application.getContext().getString(R.string.va_switch))
        viewHolder.switchLayout.setContentDescription(sb.toString())
    }
}
