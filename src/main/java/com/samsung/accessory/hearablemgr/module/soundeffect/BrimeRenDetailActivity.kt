/*
 * Shows and edits the sound settings stored in one routine, identified by the "routine_id" intent
 * extra. refreshUi runs on every resume and reloads the routine's RoutineEqualizer through
 * BrimeRenRoutines, closing the screen when none exists. It then fills the name, icon, 360 audio,
 * equalizer, voice boost and volume normalization rows from that routine. Each row and switch gets
 * a BrimeRenDetailClickListener built with this activity and a code of its own. A receiver for the
 * sound craft UI update action is registered in onCreate and unregistered in onDestroy, so the two
 * calls stay paired.
 */
package com.samsung.accessory.hearablemgr.module.soundeffect

import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import util.DeviceSettings
import compat.ReceiverCompat
import dialog.AlertDialogBuilder
import equalizer.EqualizerPreferences
import app.broadcast.MultiEventReceiver
import com.samsung.accessory.hearablemgr.R
import routine.RoutineEqualizer
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil
import app.setupwizard.DialogButtonListener
import app.setupwizard.DialogShowListener
import brimeren.BrimeRenRoutines
import app.soundeffect.DialogClickListener
import app.soundeffect.BrimeRenDetailClickListener
import strings.StringUtil
import app.log.Logger2
import ui.ViewUtils

class BrimeRenDetailActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField val TAG = "Zenith_BrimeRenDetailActivity"
    /**
     * Stays empty until onCreate reads the intent extra. If that extra is missing the value
     * becomes null, and refreshUi then closes the screen.
     */
    @JvmField var routineId: String? = ""
    /**
     * Reloaded by every refreshUi and changed in place by handleVoiceBoostOnClicked, alongside the
     * stored routine.
     */
    @JvmField var routineInfo: RoutineEqualizer? = null
    var textDesc360Audio: TextView? = null
    var layout360Audio: LinearLayout? = null
    var layoutVisibleVoiceBoost: LinearLayout? = null
    var textDescVoiceBoost: TextView? = null
    @JvmField var voiceBoostSwitch: SwitchCompat? = null
    var textDescEqualizer: TextView? = null
    @JvmField var volumeNormalizationSwitch: SwitchCompat? = null
    var layoutVisibleVolumeNormalization: LinearLayout? = null
    /**
     * Copied from the routine during refreshUi. A value of 0 hides the 360 audio description, 2
     * shows head tracking on, and any other value shows head tracking off.
     */
    @JvmField var spatialState: Int = 0
    var routineName: String? = ""
    @JvmField val VOICE_BOOST_ON = 1
    val routineReceiver = MultiEventReceiver(1, this)

    /**
     * Sends an analytics event before closing; the result returned is the superclass's, obtained
     * after finish has been called.
     */
    override fun onSupportNavigateUp(): Boolean {
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null)
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_sound_settings_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbar(toolbar)
        routineId = intent.getStringExtra("routine_id")
        Log.i(TAG, StringUtil.concat("onCreate() with mRoutineId = ", routineId))
        val intentFilter = IntentFilter().apply { addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE") }
        // Registered here and unregistered in onDestroy, so the receiver stays registered for the
        // whole life of the activity, not only while it is resumed.
        ReceiverCompat.registerReceiver(this, routineReceiver, intentFilter, null, 4)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(routineReceiver)
    }

    override fun onResume() {
        Log.i(TAG, "onResume()")
        super.onResume()
        // Reloading on every resume makes the rows show the routine as it is stored each time the
        // screen comes back.
        refreshUi()
    }

    fun refreshUi() {
        // A null routineId skips the lookup and leaves routineInfo null, which closes the screen
        // just below.
        routineInfo = routineId?.let { BrimeRenRoutines.getRoutineDetails2(it) }
        if (routineInfo == null) {
            Log.i(TAG, "finish activity because routineInfor is empty")
            // Because of this early return, every routineInfo?.let block below runs with a loaded
            // routine.
            finishAndRemoveTask()
            return
        }

        val nameTxt = findViewById<TextView>(R.id.app_sound_settings_name)
        routineInfo?.let { info ->
            routineName = info.routineName
            nameTxt?.text = routineName
            // When there is no icon, the image view is hidden rather than left showing an empty
            // slot.
            if (BrimeRenRoutines.getAppIcon2(info.routineId) != null) {
                findViewById<ImageView>(R.id.image_view).setImageDrawable(BrimeRenRoutines.getAppIcon2(info.routineId))
            } else {
                findViewById<ImageView>(R.id.image_view).visibility = View.GONE
            }
        }

        textDesc360Audio = findViewById(R.id.text_desc_360_audio)
        layout360Audio = findViewById(R.id.layout_visible_360_audio)
        // On unsupported devices the whole 360 audio row is hidden and spatialState keeps its
        // previous value.
        if (Application.coreService.getSpatialSensorManager().mSpatialSensorManagerImpl.isSupported(Application.getContext())) {
            layout360Audio?.visibility = View.VISIBLE
            routineInfo?.let {
                spatialState = it.spatialState
                val spatialEnabled = spatialState != 0
                findViewById<View>(R.id.layout_360_audio).setOnClickListener(BrimeRenDetailClickListener(this, 2))
                if (spatialState == 0) {
                    textDesc360Audio?.visibility = View.GONE
                } else {
                    textDesc360Audio?.visibility = View.VISIBLE
                    // For example, spatialState 2 shows head_tracking_on and spatialState 1 shows
                    // head_tracking_off.
                    val headTrackingText = getString(if (spatialState == 2) R.string.head_tracking_on else R.string.head_tracking_off)
                    textDesc360Audio?.text = headTrackingText
                }
                // The accessibility text says on or off based on spatialEnabled, so states 1 and 2
                // are both announced as on.
                layout360Audio?.contentDescription = (if (spatialEnabled) Application.getContext().getString(R.string.va_on) else Application.getContext().getString(R.string.va_off)) +
                        ", " + Application.getContext().getString(R.string.advanced_spatial_audio) + ", " + Application.getContext().getString(R.string.va_switch)
            }
        } else {
            layout360Audio?.visibility = View.GONE
        }

        val layoutVisibleEqualizer = findViewById<LinearLayout>(R.id.layout_visible_equalizer)
        textDescEqualizer = findViewById(R.id.text_description_equalizer)
        // Each row passes its own code to BrimeRenDetailClickListener. Keep the codes distinct
        // across the rows of this screen.
        findViewById<View>(R.id.layout_item_equalizer).setOnClickListener(BrimeRenDetailClickListener(this, 1))
        // The description shows the preset name for the routine's equalizer value.
        routineInfo?.let { info ->
            textDescEqualizer?.text = EqualizerPreferences.getPresetName(info.equalizer)
        }

        voiceBoostSwitch = findViewById(R.id.switch_voice_boost)
        layoutVisibleVoiceBoost = findViewById(R.id.layout_visible_voice_boost)
        textDescVoiceBoost = findViewById(R.id.text_desc_voice_boost)
        findViewById<View>(R.id.layout_voice_boost).setOnClickListener(BrimeRenDetailClickListener(this, 5))
        voiceBoostSwitch?.setOnClickListener(BrimeRenDetailClickListener(this, 6))

        val isSupport = DeviceSettings.isVoiceBoostSupported()
        Logger2.logValue("updateVoiceBoostState isSupport : ", TAG, isSupport)
        if (!isSupport) {
            layoutVisibleVoiceBoost?.visibility = View.GONE
        } else {
            layoutVisibleVoiceBoost?.visibility = View.VISIBLE
            // On this screen, UHQ audio and voice boost are not left on together.
            val isUhqEnabled = BluetoothUtil.isUhqEnabled()
            val isBoostEnabled = routineInfo?.voiceBoost ?: false
            voiceBoostSwitch?.isChecked = isBoostEnabled
            // If the routine has boost on while UHQ is on, the routine is rewritten with boost off
            // (value 0) and the switch is unchecked. Simply opening the screen can therefore
            // change stored data.
            if (isBoostEnabled && isUhqEnabled) {
                Log.i(TAG, "turn off Boost dialogue while using UHQ")
                handleVoiceBoostOnClicked(false)
                voiceBoostSwitch?.isChecked = false
            }
            textDescVoiceBoost?.text = if (isUhqEnabled) getText(R.string.unavailable_while_ultra_high_quality_uhq_audio_is_on) else getText(R.string.boost_voice_desc)
            // Disabling both the row and the switch stops either click target from turning boost
            // back on while UHQ is on.
            findViewById<View>(R.id.layout_voice_boost).isEnabled = !isUhqEnabled
            voiceBoostSwitch?.isEnabled = !isUhqEnabled
        }

        volumeNormalizationSwitch = findViewById(R.id.switch_volume_normalization)
        layoutVisibleVolumeNormalization = findViewById(R.id.layout_visible_volume_normalization)

        findViewById<View>(R.id.layout_volume_normalization).setOnClickListener(BrimeRenDetailClickListener(this, 3))
        volumeNormalizationSwitch?.setOnClickListener(BrimeRenDetailClickListener(this, 4))
        // Visibility depends only on device support. The switch is still set from the routine
        // while the row is hidden.
        layoutVisibleVolumeNormalization?.visibility = if (DeviceSettings.isVolumeNormalizationSupported()) View.VISIBLE else View.GONE
        routineInfo?.let { info ->
            volumeNormalizationSwitch?.isChecked = info.volumeNormalization
        }

        findViewById<View>(R.id.layout_reset_button).setOnClickListener(BrimeRenDetailClickListener(this, 0))
    }

    /**
     * Updates the loaded routine and writes the new value under the zenith_boost_voice key: true
     * writes 1 and false writes 0. With a null routineId, only the in-memory copy changes.
     */
    fun handleVoiceBoostOnClicked(isChecked: Boolean) {
        Log.i(TAG, "handleVoiceBoostOnClicked: $isChecked")
        val value = if (isChecked) VOICE_BOOST_ON else 0
        routineInfo?.voiceBoost = isChecked
        routineId?.let { BrimeRenRoutines.updateRoutineDetails2(it, "zenith_boost_voice", value) }
    }

    /**
     * Builds and shows a confirmation dialog whose title and message name the routine. The cancel
     * button uses DialogButtonListener, and the reset button uses a DialogClickListener built with
     * this activity.
     */
    fun resetDialog(view: View) {
        val builder = AlertDialogBuilder(this)
        val title = Application.getContext().getString(R.string.remove_question, routineName)
        with(builder.params) {
            this.title = title
            message = Application.getContext().getString(R.string.applying_the_default_effects_to_will_remove, routineName)
        }
        builder.setNegativeButton(Application.getContext().getString(R.string.cancel), DialogButtonListener(1))
        builder.setPositiveButton(Application.getContext().getString(R.string.sound_craft_reset_button), DialogClickListener(0, this))
        builder.create().apply {
            setOnShowListener(DialogShowListener(this, 2))
            show()
            // The text size is set after show(), so the message view is looked up in the dialog
            // that is already showing. If the view is not found, the size stays as it was.
            findViewById<TextView>(android.R.id.message)?.textSize = 15f
        }
    }
}
