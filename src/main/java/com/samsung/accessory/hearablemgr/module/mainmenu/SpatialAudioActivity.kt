/*
 * Screen that toggles spatial audio and head tracking for the connected earbuds. State lives in
 * one EarBudsInfo object taken from coreService when the activity is built. Each toggle mutates
 * that object, saves it through SettingsSaver and records analytics status values. onCreate
 * registers a receiver for the core service's spatial-audio update broadcast and onDestroy
 * unregisters it, so the two must stay paired. A RESULT_OK return from gyro calibration turns
 * spatial audio on in the settings and on the switch bar.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import base.BaseActivity
import calibration.CalibrationService
import compat.ReceiverCompat
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil
import aboutmenu.listeners.AccessibilityLabelDelegate
import app.fota.ui.CheckedChangeListener
import app.fota.ui.ClickListener
import app.fota.ui.ZenithBroadcastReceiver
import app.bluetooth.helper.DeviceUtils
import com.samsung.accessory.hearablemgr.common.util.Util
import app.receiver.SettingsClickListener
import app.receiver.TouchSwitchChangeDispatcher
import app.log.Logger2
import strings.SettingsSaver
import spans.ItemClickHolder
import com.samsung.accessory.hearablemgr.Feature
import app.res.IdRes
import app.res.LayoutRes
import app.res.MultiRoleHolder
import app.res.StringRes

import com.samsung.accessory.hearablemgr.common.ui.UiUtil
class SpatialAudioActivity : BaseActivity() {

    companion object {
        private const val TAG = "Zenith_SpatialAudioActivity"
        const val defaultState = 0
    }

    @JvmField
    var headTrackingLayout: ViewGroup? = null
    @JvmField
    var headTrackingSwitch: SwitchCompat? = null
    lateinit var switchBar: SeslSwitchBar
    lateinit var animationView: LottieAnimationView
    lateinit var noteText: TextView
    @JvmField
    var suppressAccessibility = false
    /**
     * Evaluated during construction, so coreService must already be non-null when the activity is
     * instantiated; the enable methods mutate and save this same instance.
     */
    val settings = Application.coreService!!.getEarBudsInfo()
    /**
     * One instance is kept so that switchBar.a and switchBar.b in
     * setSwitchBarWithoutChangeListener receive the identical listener object.
     */
    val switchChangeListener = TouchSwitchChangeDispatcher(this, 11)
    val spatialAudioReceiver = ZenithBroadcastReceiver(2, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        e_2.s(TAG, "onCreate()")
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_spatial_audio)
        setToolbar(findViewById<Toolbar>(IdRes.toolbar))
        switchBar = findViewById(IdRes.switch_bar)!!
        switchBar.setChecked(settings.spatialAudio)
        switchBar.a(switchChangeListener)

        animationView = findViewById(IdRes.lottie_animation)!!
        animationView.setOnClickListener(ClickListener(this, 0))

        headTrackingLayout = findViewById(IdRes.layout_head_tracking)
        headTrackingSwitch = findViewById(IdRes.switch_head_tracking)
        noteText = findViewById(IdRes.using_both_360_and_UHQ_note_desc)!!
        updateUsingBothNote()
        // The row is visible only when the device has the HEAD_TRACKING_ON_OFF feature; its
        // enabled state copies the switch bar's checked state, which was just set from
        // settings.spatialAudio.
        headTrackingLayout?.let { layout ->
            layout.visibility = if (MultiRoleHolder.hasFeature(Feature.HEAD_TRACKING_ON_OFF)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            layout.setOnClickListener(ClickListener(this, 1))
            UiUtil.setEnabledWithChildren(layout, switchBar.u.isChecked)
        }
        headTrackingSwitch?.apply {
            isChecked = settings.spatialAudioHeadTracking
            setOnCheckedChangeListener(CheckedChangeListener(this@SpatialAudioActivity, 0))
        }

        // A missing disclaimer view is skipped; otherwise the text is picked by tablet versus
        // phone.
        findViewById<TextView>(IdRes.text_spatial_audio_disclaimer)?.let {
            it.setText(
                if (DeviceUtils.isTablet()) {
                    StringRes.advanced_spatial_audio_disclaimer_tablet
                } else {
                    StringRes.advanced_spatial_audio_disclaimer_phone
                }
            )
        }
        val intentFilter =
            IntentFilter("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")
        // Registration happens in onCreate and unregistration in onDestroy; moving either to a
        // different lifecycle step would unbalance the pair.
        ReceiverCompat.registerReceiver(this, spatialAudioReceiver, intentFilter, null, 4)
        updateAccessibilityDelegate()
    }

    override fun onDestroy() {
        e_2.s(TAG, "onDestroy()")
        super.onDestroy()
        unregisterReceiver(spatialAudioReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        e_2.s(TAG, "onActivityResult() : requestCode=$requestCode, resultCode=$resultCode")
        // Only a successful result for the calibration request code enables spatial audio; every
        // other result falls through to super.
        if (requestCode == GyroCalibrationActivity.requestCode && resultCode == Activity.RESULT_OK) {
            enableSpatialAudio(true)
            setSwitchBarWithoutChangeListener(true)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        e_2.s(TAG, "onResume()")
        super.onResume()
        // Re-evaluated on every resume, so a TalkBack change made outside the app takes effect
        // when the user returns; with TalkBack on, the bar is neither focusable nor clickable.
        if (Util.isTalkBackEnabled()) {
            switchBar.setFocusable(false)
            switchBar.setClickable(false)
        } else {
            switchBar.setFocusable(true)
            switchBar.setClickable(true)
        }
        updateUsingBothNote()
        // Reset on each resume, so the animation gets the delegate built with 7 again even if it
        // was suppressed earlier.
        suppressAccessibility = false
        updateAccessibilityDelegate()
        SamsungAnalyticsUtil.sendPage("SET004")
    }

    override fun onSupportNavigateUp(): Boolean {
        SamsungAnalyticsUtil.sendEvent(
            "1000",
            "SET004",
            null,
            null,
        )
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Rebuilds the note from scratch on each call; when UHQ is off the note is hidden and its text
     * is left unchanged.
     */
    fun updateUsingBothNote() {
        if (BluetoothUtil.isUhqEnabled()) {
            noteText.visibility = View.VISIBLE
            val clickSpan = SettingsClickListener(7, this)
            val builder = SpannableStringBuilder()
            val itemClickHolder = ItemClickHolder(Application.instance.getString(StringRes.using_both_360_and_UHQ_note_desc), 1).apply {
                setClickableSpan(0, clickSpan)
            }
            // The cast requires ItemClickHolder to expose a SpannableString; any other
            // CharSequence would throw ClassCastException.
            val spannedString = itemClickHolder.text as SpannableString
            builder.append(spannedString)
            noteText.text = builder
            val linkMovementMethod = LinkMovementMethod.getInstance()
            // Without LinkMovementMethod the clickable span attached at index 0 would not receive
            // taps.
            noteText.movementMethod = linkMovementMethod
        } else {
            noteText.visibility = View.GONE
        }
    }

    fun enableHeadTracking(enabled: Boolean) {
        e_2.s(TAG, "enableHeadTracking() : $enabled")
        updateUsingBothNote()

        // The in-memory value is set before saving, so SettingsSaver persists the new state.
        settings.spatialAudioHeadTracking = enabled
        SettingsSaver.save(settings)
        d.Q(enabled)

        SamsungAnalyticsUtil.sendEvent(
            "SET127",
            "SET004",
            null,
            null,
        )
        SamsungAnalyticsUtil.setStatusInt(
            "SET48",
            if (enabled) 1 else 0
        )
    }

    fun enableSpatialAudio(enabled: Boolean) {
        val tag = TAG
        Logger2.logValue("enableSpatialAudio() : ", tag, enabled)
        settings.spatialAudio = enabled
        SettingsSaver.save(settings)
        d.R(enabled)

        SamsungAnalyticsUtil.sendEvent(
            "2720",
            "SET004",
            null,
            if (enabled) "b" else "a",
        )
        SamsungAnalyticsUtil.setStatusInt(
            "2721",
            if (enabled) 1 else 0
        )
        // Only in debuggable builds, and only when turning off, the target behind d.z() is cast to
        // CalibrationService and stopped; a different target type would throw.
        if (Application.isDebuggable && !enabled && d.z() != null) {
            val bluetoothSocketConnector = d.z()!!
            (bluetoothSocketConnector.target as CalibrationService).stop()
        }
    }

    /**
     * Updates the bar, calls d.R and sets status 2721 like enableSpatialAudio, but neither saves
     * settings nor sends the 2720 event.
     */
    fun setSwitchBarWithoutChangeListener(isChecked: Boolean) {
        Logger2.logValue("setSwitchBarWithoutChangeListener() : ", TAG, isChecked)
        switchBar.b(switchChangeListener)
        switchBar.setChecked(isChecked)
        d.R(isChecked)
        SamsungAnalyticsUtil.setStatusInt(
            "2721",
            if (isChecked) 1 else 0
        )
        if (Application.isDebuggable && !isChecked && d.z() != null) {
            val bluetoothSocketConnector = d.z()!!
            (bluetoothSocketConnector.target as CalibrationService).stop()
        }
        switchBar.a(switchChangeListener)
    }

    /**
     * Chooses between the two AccessibilityLabelDelegate variants purely from
     * suppressAccessibility, which onResume resets to false.
     */
    fun updateAccessibilityDelegate() {
        if (suppressAccessibility) {
            animationView.accessibilityDelegate = AccessibilityLabelDelegate(6)
        } else {
            animationView.accessibilityDelegate = AccessibilityLabelDelegate(7)
        }
    }
}
