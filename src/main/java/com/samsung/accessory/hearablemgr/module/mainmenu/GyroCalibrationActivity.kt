/*
 * Runs the earbud gyro calibration screen: onCreate fills the description, underlines the help
 * text, wires the start button and applies a GyroCalibrationStep built with 3 through
 * calibrationController. Steps move as handler messages queued through sendDelayedMessage, and
 * both back and up navigation go through it instead of finishing directly. The companion helpers
 * take the activity as a parameter: startCalibrationIfReady checks connection and case state
 * before posting a step, toMessageState maps a message to a step value, and setErrorState and
 * animateProgressToFull drive the bar. onDestroy cancels the current step and, while calibrating
 * is set, stops the sensor source.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SeslProgressBar
import androidx.appcompat.widget.Toolbar
import applog.AppLogConfig
import base.BaseToolbarActivity
import calibration.SensorCalibration
import callback.MessageCallback
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.service.CoreService
import app.receiver2.SensorHolder
import app.res.ColorRes as ColorResources
import app.res.IdRes
import device.LayoutIds
import res.PluralsRes
import app.res.StringRes
import headtracking.HeadTrackingSettings
import app.log.Logger2
import app.ui.mainmenu.GyroAnimatorListener
import menu.GyroCalibrationStep
import app.ui.mainmenu.GyroProgressUpdateListener
import app.ui.mainmenu.MainMenuClickListener
import app.receiver.RemoveTaskRunnable
import state.DeviceState
import steps.StepValues
import store.DeviceStore
import calvatro.TouchDelegateExpander

class GyroCalibrationActivity : BaseToolbarActivity() {
    lateinit var descriptionFrame: View
    lateinit var progressFrame: View
    lateinit var descriptionText: TextView
    lateinit var progressText: TextView
    lateinit var progressGuideText: TextView
    lateinit var getHelpText: TextView
    lateinit var progressBar: SeslProgressBar
    lateinit var startButton: Button
    @JvmField
    var calibrationController: DeviceStore? = null
    @JvmField
    var progressAnimator: ValueAnimator? = null
    lateinit var deviceManager: SensorHolder
    @JvmField
    var confirmDialog: AlertDialog? = null
    @JvmField
    var cancelDialog: AlertDialog? = null
    /**
     * Created while the activity object is constructed and bound to that thread's looper; the !!
     * throws if that thread has none. Its messages go to a MessageCallback built with 4 and this
     * activity.
     */
    @JvmField
    val handler = Handler(Looper.myLooper()!!, MessageCallback(4, this))
    /**
     * Read only in onDestroy: when true, pending what-7 messages are removed and
     * deviceManager.source is stopped before it is reset to false.
     */
    @JvmField
    var calibrating = false
    @JvmField
    var calibrationState = 0
    @JvmField
    val handlerCallback: SensorCalibration = SensorCalibration(23, this)

    /**
     * Posting instead of calling directly makes the step run on the handler's looper after the
     * current message returns.
     */
    fun runOnHandler(step: DeviceStore) {
        handler.post(RemoveTaskRunnable(this, 26, step))
    }

    /**
     * Steps are one-based and message codes zero-based: sendDelayedMessage(2, 0) queues what 1
     * with no delay, and step 8 would queue the what-7 messages that onDestroy removes.
     */
    fun sendDelayedMessage(what: Int, delayMillis: Long) {
        val h = handler
        // 0 is not a valid step
        if (what == 0) throw NullPointerException()
        h.sendMessageDelayed(h.obtainMessage(what - 1), delayMillis)
    }

    override fun onBackPressed() {
        AppLogConfig.logEntry()
        // Back does not finish here; it queues step 2 (what 1) and leaves the outcome to the
        // handler callback.
        sendDelayedMessage(2, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogConfig.logEntry()
        super.onCreate(savedInstanceState)
        // Set first so that finishing without a later setResult reports RESULT_CANCELED to the
        // caller.
        setResult(Activity.RESULT_CANCELED)
        setContentView(LayoutIds.activity_gyro_calibration)
        setToolbar(findViewById<Toolbar>(IdRes.toolbar))
        AppLogConfig.logEntry()
        deviceManager = HeadTrackingSettings.getSensorHolder()
        descriptionFrame = findViewById<View>(IdRes.frame_description)
        progressFrame = findViewById<View>(IdRes.frame_progress)
        progressText = findViewById<TextView>(IdRes.text_progress)
        progressGuideText = findViewById<TextView>(IdRes.text_progress_guide)
        progressBar = findViewById<SeslProgressBar>(IdRes.progress_bar)
        descriptionText = findViewById<TextView>(IdRes.text_description)
        // Joins the plural description for a quantity of 5, with 5 also as its format argument,
        // and the second description string, separated by a blank line.
        descriptionText.setText(
            String.format(
                "%s\n\n%s",
                resources.getQuantityString(PluralsRes.earbud_calibration_description_01, 5, 5),
                getString(StringRes.earbud_calibration_description_02)
            )
        )
        getHelpText = findViewById<TextView>(IdRes.text_get_help)
        // Underlines the whole current text, from index 0 to its length; the characters themselves
        // are unchanged.
        val underlinedText = SpannableString(getHelpText.text)
        underlinedText.setSpan(UnderlineSpan(), 0, underlinedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        getHelpText.text = underlinedText
        startButton = findViewById<Button>(IdRes.button_start)
        startButton.setOnClickListener(MainMenuClickListener(0, this))
        // Enlarge the touch area of the start button through its parent
        try {
            val parentView = startButton.parent as View
            // Posted to the parent's queue, so the expander runs later on the UI thread instead of
            // inside onCreate; a failure such as the parent not being a View is logged and setup
            // continues.
            parentView.post(TouchDelegateExpander(startButton, null, null, null, null, parentView))
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
        }
        // Applied at once; onDestroy calls cancelStep on whichever controller is held then.
        calibrationController = GyroCalibrationStep(this, 3)
        calibrationController!!.applyStep()
    }

    override fun onDestroy() {
        AppLogConfig.logEntry()
        calibrationController?.cancelStep()
        if (calibrating) {
            AppLogConfig.logEntry()
            AppLogConfig.logEntry()
            // Drops queued what-7 messages so none is handled after the sensor source has been
            // stopped.
            handler.removeMessages(7)
            deviceManager.source.stop()
            calibrating = false
        }
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        AppLogConfig.logEntry()
        onBackPressed()
        return true
    }

    companion object {
        @JvmField
        val activityId = GyroCalibrationActivity::class.java.hashCode() and 0xFFFF

        @JvmStatic
        fun setErrorState(activity: GyroCalibrationActivity, isError: Boolean) {
            // On error, both the progress text and the bar tint use the red color; otherwise the
            // text gets its progress color and the bar the primary color.
            activity.progressText.setTextColor(ColorStateList.valueOf(activity.getColor(if (isError) ColorResources.color_calibration_red else ColorResources.color_calibration_text_progress)))
            activity.progressBar.progressTintList = ColorStateList.valueOf(activity.getColor(if (isError) ColorResources.color_calibration_red else ColorResources.color_primary))
        }

        @JvmStatic
        fun animateProgressToFull(activity: GyroCalibrationActivity) {
            // Cancelling any running animator first keeps two animations from writing the bar at
            // once.
            activity.progressAnimator?.cancel()
            // Animates from the bar's current progress to 1000 in 200 ms; from 400 that covers 600
            // units, slowing toward the end.
            activity.progressAnimator = ValueAnimator.ofInt(activity.progressBar.progress, 1000).setDuration(200L)
            activity.progressAnimator?.apply {
                interpolator = DecelerateInterpolator()
                addUpdateListener(GyroProgressUpdateListener(activity, 1))
                addListener(GyroAnimatorListener(activity, 2))
            }?.start()
        }

        @JvmStatic
        fun toMessageState(activity: GyroCalibrationActivity, msg: Message): Int {
            return try {
                // Indexes the gyro step table by msg.what; an index outside the table throws, is
                // logged, and yields 9.
                StepValues.gyroStepValues()[msg.what]
            } catch (e: Throwable) {
                AppLogConfig.logException(e)
                9
            }
        }

        @JvmStatic
        fun startCalibrationIfReady(activity: GyroCalibrationActivity) {
            AppLogConfig.logEntry()
            val coreService: CoreService = Application.coreService
            val deviceState: DeviceState = coreService.deviceState
            // Ready needs all five: connected, extended status received, in the case, and both
            // left and right case states equal to 3.
            val isReady: Boolean = coreService.isConnected() && coreService.isExtendedStatusReady && deviceState.isInCase && deviceState.leftCaseState == 3 && deviceState.rightCaseState == 3
            AppLogConfig.logValue(isReady.toString())
            if (isReady) {
                activity.runOnHandler(GyroCalibrationStep(activity, 1))
            } else {
                // When not ready, the put-both-earbuds-in-the-case string is passed to a helper
                // and no step is posted.
                com.bumptech.glide.c_2.u0(activity, activity.getString(StringRes.put_both_earbuds_in_the_case_to_start))
            }
        }
    }
}
