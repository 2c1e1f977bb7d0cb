/*
 * Shows a home-screen tip card inviting the user to run the earbuds fit test. createHolder
 * inflates the shared inline-cue layout into a FitTestHolder, and bind stores that holder and
 * calls updateView, which fills the text, icon and click listeners. Nothing is drawn until bind
 * has run, because updateView does nothing while the holder is null. onClick handles the buttons:
 * dismissing raises a show counter and pushes the next show time 30 days ahead, starting opens
 * FitTestActivity, and both remove the card through the hosting HomeActivity.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import com.samsung.accessory.hearablemgr.R
import app.log.Logger2
import android.app.Activity
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity
import device.DrawableIds
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import android.util.Log
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import calvatro.TouchDelegateExpander
import rf.Card
import rf.CardHolder
import rf.CardHost
import rf.FitTestHolder

class CardFitTest(private val activity: Activity) : Card(), View.OnClickListener {
    /**
     * Set only by bind, so a call to updateView before binding is a no-op.
     */
    private var holder: FitTestHolder? = null

    @Override
    override fun bind(holder: CardHolder) {
        // The cast throws a ClassCastException if it is given a holder that createHolder did not
        // make.
        this.holder = holder as FitTestHolder
        updateView()
    }

    @Override
    override fun createHolder(parent: RecyclerView): CardHolder {
        // attachToRoot is false, so the RecyclerView attaches the view itself and parent only
        // supplies layout params.
        val inflate =
            LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_inline_cue, parent, false)
        return FitTestHolder(inflate)
    }

    @Override
    override fun updateView() {
        holder?.let {
            val description = StringRes.inline_que_earbuds_fit_test_desc
            it.descriptionText!!.setText(description)
            // The description is read back from the text view, so it matches the resolved string
            // exactly.
            it.cardView.setContentDescription(it.descriptionText!!.getText())
            val cancel = StringRes.not_now
            it.cancelButton.setText(cancel)
            val start = StringRes.tutorial_card_start_btn_txt
            it.actionButton.setText(start)
            val cancelView: View = it.cancelButton
            cancelView.setOnClickListener(this)
            // Expands the button's touch area through its parent view
            try {
                // The cast throws if the parent is not a View; the catch logs it and binding
                // continues without the wider touch area.
                val parent = cancelView.parent as View
                parent.post(TouchDelegateExpander(cancelView, null, null, null, null, parent))
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
            }
            val actionView: View = it.actionButton
            actionView.setOnClickListener(this)
            try {
                val parent = actionView.parent as View
                parent.post(TouchDelegateExpander(actionView, null, null, null, null, parent))
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
            }
            // The button is hidden after its listener is set, so the card shows only the start
            // button.
            it.cancelButton.setVisibility(View.GONE)
            it.iconView.setImageResource(DrawableIds.home_settings_ic_fit_test_inline_que)
            it.contentGroup.setVisibility(View.VISIBLE)
        }
    }

    @Override
    override fun onClick(view: View) {
        val id = view.getId()
        val textCancel = IdRes.text_cancel
        if (id == textCancel) {
            Log.d("Zenith_CardFitTest", "onClick() : R.id.text_cancel")
            SamsungAnalyticsUtil.sendEvent("CUE0006", "102", null, null)

            // Counts dismissals; a missing key reads as 0, so the first dismissal stores 1.
            val value = Preferences.getInt("preference_tipcards.fit_test_show_count", 0) + 1
            Preferences.putInt("preference_tipcards.fit_test_show_count", value)
            // This adds 30 days to now, for example 30 × 86,400,000 ms = 2,592,000,000 ms.
            val nextShowTime = System.currentTimeMillis() + 30 * DateUtils.DAY_IN_MILLIS.toLong()
            Preferences.putLong("preference_tipcards.fit_test_show_time", nextShowTime)
            Log.d(
                "Zenith_CardFitTest",
                "onClick() : showCount=" + value + ", nextShowTime=" + e_2.y0(
                    nextShowTime
                )
            )
            ((activity as CardHost) as HomeActivity).removeTipCard()
        } else if (id == IdRes.text_action) {
            Log.d("Zenith_CardFitTest", "onClick() : R.id.text_action")
            SamsungAnalyticsUtil.sendEvent("CUE0007", "102", null, null)
            // Unlike the dismiss path, this path writes no preference.
            activity.startActivity(Intent(activity, FitTestActivity::class.java))
            ((activity as CardHost) as HomeActivity).removeTipCard()
        }
    }
}
