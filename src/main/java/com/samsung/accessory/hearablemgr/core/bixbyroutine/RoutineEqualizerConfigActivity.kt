/*
 * Shows a bottom-anchored equalizer preset picker for a routine. It preselects the radio button at
 * the index from the intent_params extra or, when that extra is absent, from the stored equalizer
 * type preference. OK and Cancel share EqualizerConfigClickListener and are told apart by the
 * codes 0 and 1.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine

import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bumptech.glide.e_2
import app.prefs.BaseScreen
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import routine.config.EqualizerConfigClickListener
import routine.config.RoutineConfigActivity

class RoutineEqualizerConfigActivity : RoutineConfigActivity() {
    /**
     * Public, and null until setupViews assigns it.
     */
    @JvmField
    var radioGroup: RadioGroup? = null

    override fun setupViews() {
        setContentView(LayoutRes.activity_routine_config_equalizer)
        window.setGravity(Gravity.BOTTOM)
        setTitle(StringRes.equalizer)
        radioGroup = findViewById(IdRes.radio_group)

        var param = intent.getStringExtra("intent_params")
        if (param == null) {
            val defaultIndex = BaseScreen.getIntPreferenceOrDefault(DEFAULT_INDEX, "preference_equalizer.equalizer_type").toString()
            param = defaultIndex
        }
        // The index must match the child order in the layout. A non-numeric value, or an index
        // past the last child (where getChildAt returns null), throws. The exception is caught and
        // no button is checked.
        try {
            val index = param.toInt()
            (radioGroup!!.getChildAt(index) as RadioButton).isChecked = true
        } catch (e: Exception) {
            e_2.s(TAG, "$e")
        }
        findViewById<View>(IdRes.btn_ok).setOnClickListener(EqualizerConfigClickListener(this, 0))
        findViewById<View>(IdRes.btn_cancel).setOnClickListener(EqualizerConfigClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_INDEX = 0x0
        private const val TAG = "Zenith_RoutineEqualizerConfigActivity"
    }
}
