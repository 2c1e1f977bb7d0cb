/*
 * Shows the earbuds' equalizer presets: six preset buttons and nine vertical seek bars that only
 * display band levels. onCreate builds the button and band holder lists from the layout, hides and
 * locks the bars, then calls updateUi. updateUi reads the equalizer type cached by the core
 * service and uses it as one index into the level table, the description strings and the button
 * values. A receiver for equalizer-type updates is registered in onCreate and unregistered in
 * onDestroy, and onResume calls updateUi again. The companion object maps a preset index to its
 * title, sends a new preset to the earbuds and records analytics.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import app.broadcast.MultiEventReceiver
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.common.ui.VerticalSeekBar
import compat.ReceiverCompat
import app.fota.ui.ButtonHolder
import app.fota.ui.EqualizerBandHolder
import app.fota.ui.EqualizerSeekBarListener
import app.ui.handlers.ClickListener
import app.res.ColorIds
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes

class EqualizerActivity : BaseActivity() {
    /**
     * Nine band holders in order band 1 to band 9, filled in onCreate; updateUi dereferences this
     * with !!, so it must not run before onCreate fills it.
     */
    @JvmField
    var bands: ArrayList<EqualizerBandHolder>? = null
    /**
     * Each holder's value is a preset index from 0 to 5, and updateUi compares it with the cached
     * equalizer type.
     */
    var presetButtons: ArrayList<ButtonHolder>? = null
    var descriptionView: TextView? = null
    /**
     * Indexed by equalizer type, so the order must match the rows of presetLevels in updateUi and
     * the button values.
     */
    val descriptionIds = arrayOf(
        StringRes.equalizer_sound_natural_decs,
        StringRes.equalizer_sound_bassboost_decs,
        StringRes.equalizer_sound_smooth_decs,
        StringRes.equalizer_sound_dynamic_decs,
        StringRes.equalizer_sound_clear_decs,
        StringRes.equalizer_sound_trebleboost_decs
    )

    val receiver: MultiEventReceiver = MultiEventReceiver(24, this)
    /**
     * True only while updateUi is writing seek bar progress, and false at all other times.
     */
    @JvmField
    var updatingUi: Boolean = false

    /**
     * Sends the analytics event before finishing the activity.
     */
    public override fun onSupportNavigateUp(): Boolean {
        SamsungAnalyticsUtil.sendEvent("1000", "103", null, null)
        finish()
        return super.onSupportNavigateUp()
    }

    fun updateUi() {
        Log.i("Zenith_EqualizerActivity", "updateUI")
        // No bounds check: a type outside 0 to 5 throws when it indexes presetLevels or
        // descriptionIds below.
        val type: Int = Application.coreService.getEarBudsInfo().equalizerType
        this.updatingUi = true
        // One row per preset, with nine band levels per row; the values here lie between -4 and 5.
        val presetLevels: Array<IntArray> =
            arrayOf<IntArray>(
                intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0),
                intArrayOf(5, 5, 5, 3, 1, 0, -1, 0, 1),
                intArrayOf(1, 3, 3, 2, 1, 0, -3, 0, -1),
                intArrayOf(3, 3, 3, 1, 0, 0, 1, 5, 3),
                intArrayOf(-2, 0, 1, 1, 0, 0, 1, 5, 3),
                intArrayOf(-4, 0, 3, 2, -1, 1, 4, 5, 5)
            )
        val levels: IntArray = presetLevels[type]

        // Reads bands 0 to 8, so bands must hold at least nine entries.
        for (i in 0..8) {
            // For example, a level of -3 gives progress 7 and a level of 5 gives 15.
            val minusValue: Int = levels[i]
            val bar: VerticalSeekBar? = this.bands!!.get(i).seekBar
            if (bar != null) {
                // Seek bar progress is the band level shifted by 10
                bar.progress = (minusValue + 10)
            }
        }
        this.updatingUi = false
        val textView: TextView? = this.descriptionView
        if (textView != null) {
            textView.setText(this.descriptionIds[type])
        }
        // Only the button whose value equals the type gets white text and the select background,
        // and the others get the unselect pair. With type 1, only the bass boost button is
        // highlighted.
        if (this.presetButtons != null) {
            for (holder in this.presetButtons!!) {
                val presetValue: Int = holder.value
                val button: Button? = holder.button
                if (presetValue == type) {
                    if (button != null) {
                        button.setTextColor(Application.instance.getColor(ColorRes.color_white))
                    }
                    if (button != null) {
                        button.setBackground(getDrawable(ColorIds.background_button_in_equalizer_select))
                    }
                } else {
                    if (button != null) {
                        button.setTextColor(Application.instance.getColor(ColorRes.search_result_show_more_text_color))
                    }
                    if (button != null) {
                        button.setBackground(getDrawable(ColorIds.background_button_in_equalizer_unselect))
                    }
                }
            }
        }
    }

    /**
     * Recreating the activity reloads the layout for the new configuration and runs onCreate
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        var seekBar: VerticalSeekBar?
        var textView: TextView?
        Log.i("Zenith_EqualizerActivity", "onCreate()")
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_equalizer)
        setToolbar(findViewById<Toolbar?>(IdRes.toolbar))
        findViewById<LinearLayout?>(IdRes.layout_equalizer_option)
        this.descriptionView = findViewById<TextView?>(IdRes.text_equalizer_decs)
        this.presetButtons = ArrayList<ButtonHolder>()
        this.presetButtons!!.add(ButtonHolder(findViewById<Button>(IdRes.btn_balanced), 0))
        this.presetButtons?.add(ButtonHolder(findViewById<Button>(IdRes.btn_bass_boost), 1))
        this.presetButtons?.add(ButtonHolder(findViewById<Button>(IdRes.btn_smooth), 2))
        this.presetButtons?.add(ButtonHolder(findViewById<Button>(IdRes.btn_dynamic), 3))
        this.presetButtons?.add(ButtonHolder(findViewById<Button>(IdRes.btn_clear), 4))
        this.presetButtons?.add(ButtonHolder(findViewById<Button>(IdRes.btn_treble_boost), 5))
        // In Android, a marquee ellipsize scrolls only while the view is selected, so each button
        // is marked selected so that long labels can scroll, up to three times.
        for (holder in presetButtons!!) {
            if (holder.button != null) {
                holder.button!!.setSelected(true)
            }
            if (holder.button != null) {
                holder.button!!.setEllipsize(TextUtils.TruncateAt.MARQUEE)
            }
            if (holder.button != null) {
                holder.button!!.setMarqueeRepeatLimit(3)
            }
            if (holder.button != null) {
                holder.button!!.setOnClickListener(ClickListener(holder, 8, this))
            }
        }
        this.bands = ArrayList<EqualizerBandHolder>()
        this.bands!!.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_1), findViewById<TextView>(IdRes.text_level_band_1)))
        this.bands?.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_2), findViewById<TextView>(IdRes.text_level_band_2)))
        this.bands?.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_3), findViewById<TextView>(IdRes.text_level_band_3)))
        this.bands?.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_4), findViewById<TextView>(IdRes.text_level_band_4)))
        this.bands?.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_5), findViewById<TextView>(IdRes.text_level_band_5)))
        this.bands?.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_6), findViewById<TextView>(IdRes.text_level_band_6)))
        this.bands?.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_7), findViewById<TextView>(IdRes.text_level_band_7)))
        this.bands?.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_8), findViewById<TextView>(IdRes.text_level_band_8)))
        this.bands?.add(EqualizerBandHolder(findViewById<VerticalSeekBar>(IdRes.seek_bar_band_9), findViewById<TextView>(IdRes.text_level_band_9)))
        // Sets up every band for display only: touch is off, the thumb is invisible, the label is
        // hidden and the layout direction is forced to left-to-right.
        for (holder2 in this.bands!!) {
            if (holder2.seekBar != null) {
                seekBar = holder2.seekBar!!
                seekBar.setOnTouchEnabled(false)
            }
            textView = holder2.label
            if (holder2.seekBar != null && holder2.seekBar!!.thumb != null) {
                // mutate() gives this bar its own drawable state, so setting alpha to 0 does not
                // change a drawable shared with other views.
                holder2.seekBar!!.thumb.mutate().alpha = 0
            }
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE)
            }
            if (holder2.seekBar != null) {
                seekBar = holder2.seekBar!!
                seekBar.layoutDirection = 0
            }
            // Reverses the shift of 10 used in updateUi; for example, a layout progress of 10
            // gives level 0. It uses !!, so a band without a seek bar throws here even though the
            // checks above allow null.
            holder2.level = (holder2.seekBar!!.progress - 10)
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE)
            }
            if (holder2.seekBar != null) {
                seekBar = holder2.seekBar!!
                seekBar.setOnSeekBarChangeListener(EqualizerSeekBarListener(holder2, this))
            }
        }
        // Runs only after both holder lists exist, because updateUi needs bands and presetButtons.
        updateUi()
        val filter = IntentFilter()
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")
        // Lets the screen respond to the core service's equalizer-type update broadcast; onDestroy
        // removes this registration.
        ReceiverCompat.registerReceiver(this, receiver, filter, null, 4)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the receiver cannot outlive the activity.
        unregisterReceiver(this.receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume so that a preset changed while the screen was hidden is shown.
        updateUi()
    }

    companion object {
        /**
         * Title strings indexed by preset 0 to 5, in the same order as the button values and
         * descriptionIds.
         */
        @JvmField
        val presetTitleIds: IntArray = intArrayOf(
            StringRes.eq_preset_balanced,
            StringRes.eq_preset_bass_boost,
            StringRes.eq_preset_smooth,
            StringRes.eq_preset_dynamic,
            StringRes.eq_preset_clear,
            StringRes.eq_preset_treble_boost
        )

        // The cached preset is updated before sending, so the next comparison sees it.
        @JvmStatic
        fun sendSppMessageOption(index: Int) {
            Application.coreService.getEarBudsInfo().equalizerType = index
            // The index is narrowed to a byte for the message; preset values 0 to 5 fit without
            // loss.
            Application.coreService.sendSppMessage(com.samsung.accessory.hearablemgr.core.service.message.MsgSetEqualizerType(index.toByte()))
        }

        /**
         * An out-of-range index returns the first preset's title and also sends preset 0 to the
         * earbuds.
         */
        @JvmStatic
        fun indexToEqualizer(index: Int): String {
            var preset = index
            // For example, index 6 equals the size of 6, so preset becomes 0, preset 0 is sent and
            // the balanced title is returned. A negative index takes the same path.
            if (preset < 0 || preset >= presetTitleIds.size) {
                Log.d("Zenith_EqualizerActivity", "out of bound index : " + index + ", set to default equalizer (normal)")
                preset = 0
                sendSppMessageOption(preset)
            }
            return Application.instance.getString(presetTitleIds[preset])
        }

        // Indices outside 0 to 5 throw; sendSAEvent catches this.
        private fun getSAEvent(index: Int): String {
            // Index 0 maps to "2333", while indices 1 to 5 map to the consecutive ids "2301" to
            // "2305".
            when (index) {
                0 -> return "2333"
                1 -> return "2301"
                2 -> return "2302"
                3 -> return "2303"
                4 -> return "2304"
                5 -> return "2305"
                else -> throw Exception("index error")
            }
        }

        @JvmStatic
        fun sendSAEvent(index: Int) {
            // getSAEvent runs before anything is sent, so a bad index sends neither the event nor
            // the status. The catch logs the error and does not rethrow it.
            try {
                SamsungAnalyticsUtil.sendEvent(getSAEvent(index), "103")
                // Records status key "2329" with the detail string that SamsungAnalyticsUtil
                // derives from the same index.
                SamsungAnalyticsUtil.setStatusString("2329", SamsungAnalyticsUtil.equalizerTypeToDetail(index))
            } catch (t: Throwable) {
                t.printStackTrace()
                Log.d("Zenith_EqualizerActivity", "sendSAEvent() : Exception : " + t)
            }
        }
    }
}
