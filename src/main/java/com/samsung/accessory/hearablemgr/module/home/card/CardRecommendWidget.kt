/*
 * Shows a home-screen tip card suggesting the user add the earbuds controller widget, and
 * needToShow2 decides whether the card should appear. createHolder inflates the shared inline-cue
 * layout into a RecommendWidgetHolder, and bind stores it and calls updateView to fill the text
 * and click listeners. Dismissing sets a show-again preference to false and removes the card from
 * HomeActivity. The add button starts a session with an empty Bundle and leaves the card in place.
 * needToShow2 reads that same preference, so the card and the check share state through
 * Preferences.
 */
package com.samsung.accessory.hearablemgr.module.home.card

import com.samsung.accessory.hearablemgr.R
import app.log.Logger2
import android.app.Activity
import com.samsung.accessory.hearablemgr.common.preference.Preferences
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.state.StateNames
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetBudsControllerProvider
import com.samsung.accessory.hearablemgr.core.bigdata.SA
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity
import app.res.IdRes
import device.LayoutIds
import app.res.StringRes
import com.samsung.accessory.hearablemgr.common.util.Util
import android.util.Log
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import calvatro.TouchDelegateExpander
import rf.Card
import rf.CardHolder
import rf.CardHost
import rf.RecommendWidgetHolder
import ai.ExtendedStatusController
import yh.SessionUtil

class CardRecommendWidget(private val activity: Activity) : Card(), View.OnClickListener {
    /**
     * Null until bind runs; updateView does nothing while it is null.
     */
    private var holder: RecommendWidgetHolder? = null

    @Override
    override fun bind(holder: CardHolder) {
        // The cast throws if it is given a holder that createHolder did not make.
        this.holder = holder as RecommendWidgetHolder
        updateView()
    }

    @Override
    override fun createHolder(parent: RecyclerView): CardHolder {
        val inflate =
            LayoutInflater.from(parent.getContext()).inflate(LayoutIds.layout_inline_cue, parent, false)
        return RecommendWidgetHolder(inflate)
    }

    @Override
    override fun updateView() {
        holder?.let {
            val description = StringRes.recommend_to_install_widget_desc
            it.descriptionText!!.setText(description)
            // The description is copied from the resolved text, so it matches what is shown.
            it.cardView.setContentDescription(it.descriptionText!!.getText())
            val add = StringRes.add_now
            // Only the action label is set here; the cancel button's text is not set, so it keeps
            // what the inflated layout gives it.
            it.actionButton.setText(add)
            val cancelView: View = it.cancelButton
            cancelView.setOnClickListener(this)
            // Expands the button's touch area through its parent view
            try {
                // If the parent is not a View, the cast throws; the catch logs it and binding goes
                // on.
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
        }
    }

    @Override
    override fun onClick(view: View) {
        val id = view.getId()
        val textCancel = IdRes.text_cancel
        if (id == textCancel) {
            Log.d("Zenith_CardRecommendWidget", "onClick() : R.id.text_cancel:")
            SamsungAnalyticsUtil.sendEvent(SA.Event.INLINE_QUE_WIDGET_LATER, "102", null, null)
            // After this write, needToShow2 always returns false, because it only shows the card
            // while this key reads true.
            Preferences.putBoolean("preference_tipcards.recommed_widget_show_again", false)
            ((activity as CardHost) as HomeActivity).removeTipCard()
        } else if (id == IdRes.text_action) {
            Log.d("Zenith_CardRecommendWidget", "onClick() : R.id.text_action:")
            SamsungAnalyticsUtil.sendEvent(SA.Event.INLINE_QUE_WIDGET_ADD, "102", null, null)
            // The card is not removed on this path, so it stays on screen after the add request.
            SessionUtil.startSession(Bundle())
        }
    }

    companion object {
        @JvmStatic
        fun needToShow2(activity: Activity): Boolean {
            // This runs on every call, even when the result ends up false.
            ExtendedStatusController.refresh()
            var show = false
            if (Util.isSamsungDevice()) {
                var supported = false
                try {
                    val appWidgetManager =
                        AppWidgetManager.getInstance(Application.instance)
                    // Any failure leaves supported false, which makes the result false.
                    supported = appWidgetManager.isRequestPinAppWidgetSupported()
                } catch (tr: Throwable) {
                    tr.printStackTrace()
                }
                // With a default of true, a fresh install that has stored no key passes this
                // check.
                if (supported && !activity.getIntent()
                        .getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false) && Preferences.getBoolean(
                        "preference_tipcards.recommed_widget_show_again",
                        true
                    )
                ) {
                    val context = Application.instance
                    var hasWidget = false
                    try {
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        val ids =
                            appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetBudsControllerProvider::class.java))
                        // An empty id array means no widget from this provider is placed. An
                        // exception is treated the same way, so the card can still be shown.
                        hasWidget = ids.size > 0
                    } catch (ex: Exception) {
                        hasWidget = false
                    }
                    if (hasWidget) {
                        // Once a widget exists, non-debuggable builds store false so later calls
                        // stop before the widget lookup. Debuggable builds keep the flag, so the
                        // card can come back if the widget is removed.
                        if (!Application.isDebuggable) {
                            Preferences.putBoolean(
                                "preference_tipcards.recommed_widget_show_again",
                                false
                            )
                        }
                    } else {
                        show = true
                    }
                }
            }
            // The result is logged on every call, including when the device check fails.
            StateNames.logValue("needToShow() : ", show, "Zenith_CardRecommendWidget")
            return show
        }
    }
}
