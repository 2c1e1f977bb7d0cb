/*
 * Offers the equalizer choice for one routine in a window pinned to the bottom of the screen.
 * onCreate reads the routine id and current equalizer value from the intent and checks the radio
 * button at that index. The OK and cancel buttons get EqualizerClickListener instances built with
 * this activity and codes 0 and 1.
 */
package com.samsung.accessory.hearablemgr.module.soundeffect

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.R
import app.soundeffect.EqualizerClickListener

class BrimeRenEqualizerDetailActivity : Activity() {
    @JvmField val TAG = "Zenith_BrimeRenEqualizerDetailActivity"
    @JvmField var routineId: String? = null
    @JvmField var equalizerGroup: RadioGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate()")
        setContentView(R.layout.activity_brimeren_equalizer)
        window.setGravity(Gravity.BOTTOM)
        setTitle(R.string.equalizer)

        with(intent) {
            routineId = getStringExtra("routine_id")
            // The value is used directly as a child index, so the radio buttons must stay in
            // equalizer-value order. For example, 2 checks the third button.
            val equalizerTypes = getIntExtra("routine_equalizer", 0)
            equalizerGroup = findViewById(R.id.radio_group)
            try {
                // An index with no child, or with a child that is not a RadioButton, throws; the
                // error is logged and no button is checked.
                val radioButton = equalizerGroup!!.getChildAt(equalizerTypes) as RadioButton
                radioButton.isChecked = true
            } catch (e: Exception) {
                e_2.s(TAG, e.toString())
            }
        }

        findViewById<View>(R.id.btn_ok)!!.setOnClickListener(EqualizerClickListener(this, 0))
        findViewById<View>(R.id.btn_cancel)!!.setOnClickListener(EqualizerClickListener(this, 1))
    }
}
