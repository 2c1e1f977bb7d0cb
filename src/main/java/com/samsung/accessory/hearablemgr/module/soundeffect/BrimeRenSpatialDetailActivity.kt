/*
 * Offers the 360 audio choice for one routine in a window pinned to the bottom of the screen. It
 * reads the routine id and spatial state from the intent, keeps both in fields, and checks the
 * radio button whose index equals the state. The OK and cancel buttons go to SpatialClickListener
 * with this activity and codes 0 and 1.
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
import app.soundeffect.SpatialClickListener
import text.LogUtil

class BrimeRenSpatialDetailActivity : Activity() {
    @JvmField val TAG = "Zenith_BrimeRenSpatialDetailActivity"
    @JvmField var routineId: String? = null
    @JvmField var spatialState = 0
    @JvmField var spatialGroup: RadioGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brimeren_spatial)
        window.setGravity(Gravity.BOTTOM)
        setTitle(R.string.advanced_spatial_audio)

        with(intent) {
            routineId = getStringExtra("routine_id")
            // The state doubles as the child index, so the button order must follow the state
            // values used on the detail screen, where 0 is off and 2 is head tracking on. For
            // example, 2 checks the third button.
            spatialState = getIntExtra("routine_spatial", 0)
            Log.i(TAG, LogUtil.concat(spatialState, "onCreate() with spatialState: "))

            spatialGroup = findViewById(R.id.radio_group)
            try {
                // A missing child, or one that is not a RadioButton, throws; the error is logged
                // and nothing is checked.
                val radioButton = spatialGroup!!.getChildAt(spatialState) as RadioButton
                radioButton.isChecked = true
            } catch (e: Exception) {
                e_2.s(TAG, e.toString())
            }
        }

        findViewById<View>(R.id.btn_ok)!!.setOnClickListener(SpatialClickListener(this, 0))
        findViewById<View>(R.id.btn_cancel)!!.setOnClickListener(SpatialClickListener(this, 1))
    }
}
