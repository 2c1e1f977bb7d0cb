/*
 * Runs the neck posture calibration screen, which follows the gyro screen's pattern and adds
 * speech, a completion chime and a stop dialog. onCreate installs statusListener on the shared
 * calibrator, applies a NeckCalibrationStep built with 8 and registers statusReceiver for the core
 * service's status-updated action; onDestroy undoes each of these and releases the players. Steps
 * move through handler messages queued with sendDelayedMessage, and calibrationState rests at 1,
 * the value cancelCalibration restores. The companion helpers act on a passed activity to show or
 * hide the stop dialog, animate progress, speak text, play the chime and post steps.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SeslProgressBar
import androidx.appcompat.widget.Toolbar
import animation.CalibratorUpdateListener
import base.BaseToolbarActivity
import callback.MessageCallback
import ui.clicklisteners.MultiClickListener
import com.airbnb.lottie.LottieAnimationView
import com.samsung.accessory.hearablemgr.Application
import app.receiver2.NeckManagerHolder
import app.res.ColorRes as ColorResources
import app.res.IdRes
import device.LayoutIds
import res.RawRes
import app.res.StringRes
import dm.core.FotaHelper
import android.util.Log
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import app.log.Logger2
import app.ui.mainmenu.ActivityEventReceiver
import app.ui.mainmenu.MainMenuClickListener
import menu.NeckAccessibilityDelegate
import app.ui.mainmenu.NeckCalibrationStep
import menu.StopDialogClickListener
import neck.NeckCalibrationConfig
import app.receiver.RemoveTaskRunnable
import receiver.StatusListener
import compat.ReceiverCompat
import calibration.CalibrationState
import steps.StepValues
import store.DeviceStore
import calvatro.TouchDelegateExpander
import app.zenith.NotificationInfo
import app.zenith.NotificationSession
import app.zenith.util.ZenithUtil

class NeckCalibrationActivity : BaseToolbarActivity() {
    lateinit var descriptionFrame: View
    lateinit var progressFrame: View
    lateinit var descriptionText: TextView
    lateinit var progressText: TextView
    lateinit var progressGuideText: TextView
    lateinit var progressBar: SeslProgressBar
    lateinit var startButton: Button
    @JvmField
    var calibrationController: DeviceStore? = null
    @JvmField
    var progressAnimator: ValueAnimator? = null
    /**
     * Taken from the notification core service in onCreate; speak enqueues into it and onDestroy
     * stops its playback.
     */
    lateinit var ttsPlayer: NotificationSession
    lateinit var appContext: Context
    lateinit var calibrationConfig: NeckCalibrationConfig
    @JvmField
    var chimePlayer: MediaPlayer? = null
    @JvmField
    var animationView: LottieAnimationView? = null
    @JvmField
    var stopDialog: AlertDialog? = null
    /**
     * 1 is the resting value: it starts there, cancelCalibration resets to it, and onDestroy
     * cancels only when CalibrationState.compare ranks the current value above 1.
     */
    @JvmField
    var calibrationState = 1
    /**
     * Selects the accessibility delegate in updateAccessibilityDelegate; onResume sets it to false
     * before each update.
     */
    @JvmField
    var talkBackEnabled = false
    @JvmField
    val handler = Handler(Looper.myLooper()!!, MessageCallback(5, this))
    /**
     * Installed on the shared calibrator in onCreate; onDestroy detaches it only if the calibrator
     * still holds this same instance.
     */
    @JvmField
    val statusListener: StatusListener = StatusListener(26, this)
    @JvmField
    val statusReceiver: ActivityEventReceiver = ActivityEventReceiver(2, this)

    /**
     * Removes only what-7 messages, the code sendDelayedMessage(8, ...) produces; other pending
     * steps stay queued.
     */
    fun cancelPendingMessages() {
        handler.removeMessages(7)
    }

    /**
     * Same one-based mapping as the gyro screen: step 2 becomes what 1, step 8 becomes what 7.
     */
    fun sendDelayedMessage(what: Int, delayMillis: Long) {
        val h = handler
        // 0 is not a valid step
        if (what == 0) throw NullPointerException()
        h.sendMessageDelayed(h.obtainMessage(what - 1), delayMillis)
    }

    /**
     * Drops pending what-7 messages and returns calibrationState to 1; the progress animator is
     * left as it is.
     */
    fun cancelCalibration() {
        Log.d("Zenith_NeckCalibrationActivity", "cancelNeckCalibratorCal")
        cancelPendingMessages()
        calibrationState = 1
    }

    fun pauseProgressAnimation() {
        Log.d("Zenith_NeckCalibrationActivity", "calibratorAnimatorPause()")
        // Pausing keeps the animator at its current value; cancel is used only when
        // startProgressAnimation replaces it.
        progressAnimator?.pause()
    }

    override fun onBackPressed() {
        // Queues step 2 (what 1) at once instead of finishing; the handler callback decides what
        // back does.
        sendDelayedMessage(2, 0L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preset so finishing without a later result reports a cancel.
        setResult(Activity.RESULT_CANCELED)
        setContentView(LayoutIds.activity_neck_calibration)
        setToolbar(findViewById<Toolbar>(IdRes.toolbar))
        appContext = applicationContext
        FotaHelper.initModelCode()
        // The animation view is stored in animationView and given a MultiClickListener built with
        // 13; the ?. skips the listener when the layout has no such view.
        findViewById<LottieAnimationView>(IdRes.lottie_animation).also { lavView ->
            animationView = lavView
            lavView?.setOnClickListener(MultiClickListener(13, this))
        }
        calibrationConfig = NeckManagerHolder.getCalibrator2().apply {
            listener = statusListener
        }
        descriptionFrame = findViewById<View>(IdRes.frame_description)
        progressFrame = findViewById<View>(IdRes.frame_progress)
        progressText = findViewById<TextView>(IdRes.text_progress)
        progressGuideText = findViewById<TextView>(IdRes.text_progress_guide)
        progressBar = findViewById<SeslProgressBar>(IdRes.progress_bar)
        descriptionText = findViewById<TextView>(IdRes.text_description)
        val str2 = getString(StringRes.neck_earbud_calibration_description_01)
        // String.format runs even with no arguments, so a literal percent sign in this string must
        // be written as %%.
        descriptionText.text = String.format(str2)
        startButton = findViewById<Button>(IdRes.button_start)
        startButton.setOnClickListener(MainMenuClickListener(2, this))
        // Enlarge the touch area of the start button through its parent
        try {
            val parentView = startButton.parent as View
            // Deferred to the parent's queue as on the gyro screen; any failure is only logged and
            // setup continues.
            parentView.post(TouchDelegateExpander(startButton, null, null, null, null, parentView))
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger2.logError("expand() : Exception : ", e.message, "Zenith_TouchExpansionUtil")
        }
        calibrationController = NeckCalibrationStep(this, 8)
        calibrationController!!.applyStep()
        ttsPlayer = Application.notificationCoreService.session
        IntentFilter().apply {
            addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
            // Inside apply, this is the IntentFilter and this@NeckCalibrationActivity the context;
            // onDestroy unregisters the same receiver, so the two calls must stay paired.
            ReceiverCompat.registerReceiver(this@NeckCalibrationActivity, statusReceiver, this, null, 4)
        }
        updateAccessibilityDelegate()
    }

    override fun onDestroy() {
        calibrationController?.cancelStep()
        Log.d("Zenith_NeckCalibrationActivity", "stopChime()")
        chimePlayer?.apply {
            release()
            chimePlayer = null
        }
        Log.d("Zenith_NeckCalibrationActivity", "stopTTS()")
        ttsPlayer.stopPlayback(false)
        if (CalibrationState.compare(calibrationState, 1) > 0) {
            cancelCalibration()
        }
        unregisterReceiver(statusReceiver)
        // The identity check leaves a listener that another screen installed since onCreate in
        // place.
        if (calibrationConfig.listener === statusListener) {
            calibrationConfig.listener = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        animationView?.let { lavView ->
            lavView.f()
            // Reset on each resume before the delegate is rebuilt, so after a resume delegate 1 is
            // applied.
            talkBackEnabled = false
            updateAccessibilityDelegate()
        }
        SamsungAnalyticsUtil.sendPage("SET011")
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun updateAccessibilityDelegate() {
        try {
            // A missing view makes animationView!! throw; that or any other exception here is only
            // printed and the delegate stays as it was.
            animationView!!.visibility = View.VISIBLE
            if (talkBackEnabled) {
                // true picks delegate 0, false picks delegate 1.
                animationView!!.setAccessibilityDelegate(NeckAccessibilityDelegate(0))
            } else {
                animationView!!.setAccessibilityDelegate(NeckAccessibilityDelegate(1))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun showStopDialog(activity: NeckCalibrationActivity) {
            // Progress is paused and pending what-7 messages removed before asking, so nothing
            // advances while the dialog is up.
            activity.pauseProgressAnimation()
            activity.cancelPendingMessages()
            // Skipped while a dialog is already showing, so repeated back presses do not stack
            // dialogs; a null dialog counts as not showing.
            if (activity.stopDialog?.isShowing != true) {
                val builder = AlertDialog.Builder(activity).apply {
                    setMessage(StringRes.stop_calibrating_your_earbuds)
                    // Not cancelable, so the dialog is left only through its buttons, both handled
                    // by StopDialogClickListener: 0 for back, 1 for stop.
                    setCancelable(false)
                    setNegativeButton(StringRes.back_calibrating, StopDialogClickListener(activity, 0))
                    setPositiveButton(StringRes.stop_calibrating, StopDialogClickListener(activity, 1))
                }
                activity.stopDialog = builder.show()
            }
        }

        @JvmStatic
        fun speak(v: NeckCalibrationActivity, s: String) {
            Log.d("Zenith_NeckCalibrationActivity", "startTTS()")
            // The spoken text is the fourth field; the others are fixed at 4869, 0 and empty
            // strings.
            NotificationInfo(4869, 0L, "", s, "", "").let {
                v.ttsPlayer.enqueue(it)
                // Playback starts only when something is queued and no call or SCO link is
                // connected; otherwise the item stays queued.
                if (v.ttsPlayer.pendingCount() > 0 && v.ttsPlayer != null && !ZenithUtil.isCallOrScoConnected()) {
                    v.ttsPlayer?.play(
                        v.appContext, false
                    )
                }
            }
        }

        @JvmStatic
        fun toMessageState(activity: NeckCalibrationActivity, msg: Message): Int {
            // 10 is returned when msg.what falls outside the neck step table; the exception is
            // swallowed without logging, unlike the gyro version that logs and returns 9.
            var step = 10
            try {
                step = StepValues.neckStepValues()[msg.what]
            } catch (e: Throwable) {
            }
            return step
        }

        @JvmStatic
        fun startProgressAnimation(activity: NeckCalibrationActivity, level: Int) {
            Log.d("Zenith_NeckCalibrationActivity", "calibratorAnimator : $level")
            activity.progressAnimator?.cancel()
            val start: Int = activity.progressBar.progress
            // Levels scale by 10: level 50 animates the bar from its current progress to 500 over
            // 5 s, slowing toward the end.
            val end: Int = level * 10
            activity.progressAnimator = ValueAnimator.ofInt(*intArrayOf(start, end))
            activity.progressAnimator?.apply {
                duration = 5000L
                interpolator = DecelerateInterpolator()
                addUpdateListener(CalibratorUpdateListener(3, activity))
            }?.start()
        }

        @JvmStatic
        fun setErrorState(activity: NeckCalibrationActivity, isError: Boolean) {
            activity.progressText.setTextColor(ColorStateList.valueOf(activity.getColor(if (isError) ColorResources.color_calibration_red else ColorResources.color_calibration_text_progress)))
            activity.progressBar.progressTintList = ColorStateList.valueOf(activity.getColor(if (isError) ColorResources.color_calibration_red else ColorResources.color_primary))
        }

        @JvmStatic
        fun hideStopDialog(activity: NeckCalibrationActivity) {
            // Does nothing when no dialog has been shown, because of the ?. call.
            activity.stopDialog?.dismiss()
        }

        @JvmStatic
        fun playChime2(activity: NeckCalibrationActivity) {
            Log.d("Zenith_NeckCalibrationActivity", "playChime()")
            // Created only when absent, so one player serves every chime until onDestroy releases
            // it.
            activity.chimePlayer ?: run {
                activity.chimePlayer = MediaPlayer.create(activity, RawRes.neck_calibration_complete)
            }
            activity.chimePlayer!!.start()
        }

        @JvmStatic
        fun postTask(activity: NeckCalibrationActivity, step: NeckCalibrationStep) {
            // The step is wrapped in a RemoveTaskRunnable built with 27 and runs on the handler's
            // looper after the current work.
            activity.handler.post(RemoveTaskRunnable(activity, 27, step))
        }
    }
}
