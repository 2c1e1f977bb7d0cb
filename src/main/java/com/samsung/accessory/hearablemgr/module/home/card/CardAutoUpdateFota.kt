/*
 * Tip card that points to the earbuds' background automatic update settings. shouldShowCard
 * decides from preferences, time, device feature, terms state, connected model and country whether
 * the card belongs on the list. The view holder, bind and update steps follow the shared inline
 * cue layout. The cancel button snoozes the card for 30 days through a stored show time, and the
 * action button opens the software update screen; both then remove the card through the CardHost
 * activity.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import com.samsung.accessory.hearablemgr.R
import android.app.Activity
import app.prefs.BaseScreen
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.locale.RegionCodeSet
import com.samsung.accessory.hearablemgr.common.util.Util
import calibration.CalibrationState
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity
import device.DeviceFeature
import device.FeatureRegistry
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import fmm.FmmUtils
import android.util.Log
import app.log.Logger2
import calvatro.TouchDelegateExpander
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import tipcard.AutoUpdateFotaViewHolder
import tipcard.Card
import tipcard.CardHost
import tipcard.CardViewHolder

class CardAutoUpdateFota(val activity: Activity) : Card(), View.OnClickListener {

    var viewHolder: AutoUpdateFotaViewHolder? = null

    companion object {
        @JvmStatic
        fun shouldShowCard(): Boolean {
            val key = "preference_tipcards.auto_update_fota_card_show_again"

            if (!Preferences.getBoolean(key, true)) {
                return false
            }

            val key2 = "preference_tipcards.auto_update_fota_card_show_time"
            // The default of 0 means a card never snoozed passes the time check at once.
            val showTime = Preferences.getLong(key2, 0L)
            val curTime = System.currentTimeMillis()

            Log.d("Zenith_CardAutoUpdateFota", "Auto Update Fota : showTime=" + com.bumptech.glide.e_2.y0(showTime) + ", curTime=" + com.bumptech.glide.e_2.y0(curTime))

            val condition1 = curTime >= showTime
            val connectedModel = FmmUtils.getConnectedModel()
            val countryCode = Util.getCountryIso()
            // The country must belong to RegionCodeSet(1), and a code not in the set hides the
            // card.
            val condition5 = RegionCodeSet(1).contains(countryCode)

            Log.d("Zenith_CardAutoUpdateFota", "1 : $condition1")
            Log.d("Zenith_CardAutoUpdateFota", "2 : " + FeatureRegistry.isSupported(DeviceFeature.BACKGROUND_AUTO_FOTA))
            Log.d("Zenith_CardAutoUpdateFota", "3 : " + TermsAndConditionsActivity.wasShownAutomaticUpdateAgree())
            Log.d("Zenith_CardAutoUpdateFota", "4 : " + CalibrationState.toModeName(connectedModel))
            Log.d("Zenith_CardAutoUpdateFota", "5 : $condition5")

            // By De Morgan this is condition1 and feature support and the agreement flag and
            // connectedModel == 1 and condition5. For example, a model other than 1 returns false
            // even when all the other checks hold. The numbered logs above recompute checks 2 and
            // 3 rather than reuse these results.
            return !(!condition1 || !FeatureRegistry.isSupported(DeviceFeature.BACKGROUND_AUTO_FOTA) || !TermsAndConditionsActivity.wasShownAutomaticUpdateAgree() || connectedModel != 1 || !condition5)
        }
    }

    override fun createViewHolder(parent: RecyclerView): CardViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.layout_inline_cue, parent, false)
        return AutoUpdateFotaViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: CardViewHolder) {
        this.viewHolder = viewHolder as AutoUpdateFotaViewHolder?
        updateViewContent()
    }

    override fun updateViewContent() {

        val viewHolder: AutoUpdateFotaViewHolder = viewHolder ?: return

        viewHolder.descriptionText.setText(StringRes.fota_background_update_card)
        viewHolder.container.contentDescription = viewHolder.descriptionText.text
        // Only the action label is set here; the cancel label stays as the layout defines it.
        viewHolder.actionButton.setText(StringRes.menu_settings)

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

    override fun onClick(view: View) {
        val id = view.id
        if (id == IdRes.text_cancel) {
            Log.d("Zenith_CardAutoUpdateFota", "onClick() : R.id.text_cancel")
            // 86400000 ms is one day, so the next show time is now plus 2,592,000,000 ms, or 30
            // days. shouldShowCard hides the card until curTime reaches it, and show_again is left
            // untouched.
            val timeInMillis = System.currentTimeMillis() + 86400000L * 30
            Preferences.putLong("preference_tipcards.auto_update_fota_card_show_time", timeInMillis)
            Log.d("Zenith_CardAutoUpdateFota", "onClick() : nextShowTime=" + com.bumptech.glide.e_2.y0(timeInMillis))

            (activity as CardHost?)!!.removeTipCard()
        } else if (id == IdRes.text_action) {
            Log.d("Zenith_CardAutoUpdateFota", "onClick() : R.id.text_action")

            // The "layout_auto_update" key is passed to startSearchActivity with the target
            // screen. No preference is written on this path, so shouldShowCard's result is
            // unchanged by the tap.
            BaseScreen.startSearchActivity(activity, EarbudsSoftwareUpdateActivity::class.java, "layout_auto_update")

            (activity as CardHost?)!!.removeTipCard()
        }
    }
}
