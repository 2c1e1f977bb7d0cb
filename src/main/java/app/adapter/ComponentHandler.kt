/*
 * Routes Android messages to many unrelated components through one Handler class whose
 * constructor-chosen kind fixes both how target is cast and how msg.what is read. Kinds 0 to 16
 * each have their own branch, and any other kind falls through to the text-to-speech branch at the
 * end of handleMessage. Some branches build more ComponentHandler instances on their own
 * HandlerThreads. Kind 7 message 0 creates kinds 12, 9 and 10, and kind 2 message 0 creates kind
 * 3. After that, components talk only by posting messages to each other's handlers. For example,
 * CalibratorCore (kind 3) forwards its events as numbered messages to the NeckTracker handler
 * (kind 2), and MultimediaMonitor (kind 11) reports 5 or 6 back to the ShtCoreImpl handler. The
 * create messages (kind 7 what 0, kind 2 what 0) must run before the others, because they fill the
 * fields the other cases dereference with !!.
 */
package app.adapter

import android.animation.ValueAnimator
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.PowerManager
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.PathInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.picker.widget.SeslDatePicker
import androidx.recyclerview.widget.RecyclerView
import app.callstate.AlarmConstants
import app.callstate.AlarmQueue
import app.callstate.CachedBitmap
import app.callstate.NotificationManager2
import app.common.CallbackHolder
import app.common.StateCallback
import com.samsung.accessory.hearablemgr.core.service.CoreService
import com.samsung.accessory.hearablemgr.core.service.DeviceLogManager
import app.core.service.FotaTransferManager
import app.core.service.NeckPostureHelper
import com.samsung.accessory.fotaprovider.controller.RequestError
import com.samsung.accessory.hearablemgr.core.fota.manager.FotaRequestController
import app.latency.LatencyTracker
import app.log.Logger2
import app.message.BooleanPairMessage
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugData
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugSerialNumber
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugSKU
import app.neck.NeckCalibrationState
import app.neck.NeckTracker
import app.neck.calibration.CalibratorCore
import app.neck.calibration.EulerData
import app.neck.calibration.PsiFinder
import app.neck.context.ContextMonitor
import app.neck.spp.SppSendHelper
import app.neck.thread.FindPsiThread
import app.prefs.BaseScreen
import app.res.StringRes
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultPresenter
import app.setupwizard.MessageTask
import app.sht.audio.AudioEffectController
import app.sht.audio.AudioPathHelper
import app.sht.audio.AudioPathMonitor
import app.sht.audio.ScreenStateHolder
import app.sht.core.GyroCalTask
import app.sht.core.MusicPackages
import app.sht.core.ShtCoreImpl
import app.sht.core.ShtRunnable
import app.sht.debug.ButtonClickListener
import app.sht.debug.CompassView
import app.sht.debug.CompassWindow
import app.sht.debug.GyroCalWindow
import app.sht.debug.WindowTouchListener
import com.samsung.sht.log.ShtLog
import app.sht.media.MultimediaMonitor
import app.sht.sensor.LowPassFilter
import app.sht.sensor.MotionDetector
import app.sht.sensor.MovingAverage
import app.sht.sensor.OrientationFilter
import app.sht.sensor.PedometerHelper
import app.sht.sensor.QuatSensorListener
import app.sht.sensor.SensorVector
import app.sht.sensor.WalkingDetector
import strings.SettingsSaver
import app.task.DelayedTask
import app.ui.ViewUtil
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import util.DeviceSettings
import app.zenith.ZenithHelper
import com.google.android.material.appbar.SeslImmersiveScrollBehavior
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.common.util.Util
import com.samsung.sht.sensor.ModelSensorInfo
import quickpanel.QuickPanelManager
import com.samsung.accessory.hearablemgr.core.budscontroller.BudsControllerQuickPanelService
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity
import com.samsung.sht.sensor.RelativeQuat
import com.sec.swpedometer.Pedometer
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedList

/**
 * A ComponentHandler pairs an integer kind with an untyped target. A kind that does not match the
 * runtime type of its target fails with ClassCastException on the first message, not at
 * construction.
 */
class ComponentHandler : Handler {
    /**
     * Selects the branch of handleMessage: 0 to 16 pick a component branch, and any other value
     * treats target as AlarmQueue. It is set once in each constructor and never changed.
     */
    @JvmField
    val kind: Int
    /**
     * Receiver of every cast in the chosen branch. It is declared non-null Any, so every branch
     * can cast without a null check.
     */
    @JvmField
    val target: Any

    /**
     * Uses the no-argument Handler constructor, which binds to the calling thread's Looper and
     * throws if that thread has none. Messages therefore run on whichever thread built this
     * handler.
     */
    constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Binds to an explicit Looper. This is the form used for the handlers created on
     * HandlerThreads in kinds 7 and 2. The argument order (target, looper, kind) differs from the
     * two-argument constructor (kind, target).
     */
    constructor(target: Any, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind to 1, so every message goes to the presenter's mViewResultHandler in
     * handleMessage.
     */
    constructor(presenter: SearchResultPresenter) : super() {
        this.kind = 1
        this.target = presenter
    }

    /**
     * Kind 5. The log prints only the low byte of what in hex: what 0x13B logs "3b", and what 59
     * logs "3b" too. So two codes can look alike in the log even though the when below compares
     * the full value.
     */
    private fun handleDeviceLog(msg: Message) {
        Logger2.logInfo("read Message :", Integer.toHexString(msg.what and 0xff), "Zenith_DeviceLogMgr")
        val what = msg.what
        val manager = target as DeviceLogManager
        when (what) {
            // Codes 55 and 58 share the same flush. Codes outside 55 to 59 are ignored without a
            // log line beyond the one above.
            55, 58 -> manager.flushLog()
            56 -> DeviceLogManager.resetLog(manager)
            57 -> DeviceLogManager.startLogging(manager)
            // A log state is sent only when a request is waiting, with isEnabled chosen as the
            // flag. isWaiting is then cleared, so a second 59 right after sends nothing but still
            // runs the reset below.
            59 -> {
                if (manager.isWaiting) {
                    if (manager.isEnabled) {
                        DeviceLogManager.sendLogState(manager, true, manager.state)
                    } else {
                        DeviceLogManager.sendLogState(manager, false, manager.state)
                    }
                    manager.isWaiting = false
                }
                // The reset runs after the report, so the sent flag reflects isEnabled before this
                // message. The counter and response timer are cleared whether or not anything was
                // sent.
                manager.isEnabled = false
                manager.counter = 0
                val responseTimer = manager.mResponseTimer
                responseTimer.reset()
            }
            else -> {}
        }
    }

    /**
     * Kind 6. Only what -69 has an effect; every other code is just logged with its arg1 as the
     * transfer offset. Because of the 0xff mask, -69 (0xFFFFFFBB) is logged as "bb".
     */
    private fun handleFotaTransfer(msg: Message) {
        Logger2.logInfo("read Message :", Integer.toHexString(msg.what and 0xff), "Zenith_FotaTransferManager")
        Logger2.logValue("RECEIVE offset : ", "Zenith_FotaTransferManager", msg.arg1)
        if (msg.what == -69) {
            // The ?. call skips notification when no result callback is registered, but
            // resetFotaStatus still runs in both cases. When a callback exists, it is told of the
            // file transfer error before the status is cleared.
            FotaRequestController.mRequestResultCallback?.onFailure(RequestError.ERROR_FILE_TRANSFER)
            (target as FotaTransferManager).resetFotaStatus()
        }
    }

    /**
     * Kind 7 drives ShtCoreImpl. Message 0 builds every helper and thread, and 7 tears them down.
     * Message 12 is a self-repeating 10 ms tick that turns queued attitudes into audio effect
     * parameters. Messages 1, 2, 8, 9 and 11 change one state flag and then call updateState. An
     * unknown code is logged as an error.
     */
    private fun handleShtCore(message: Message) {
        super.handleMessage(message)
        val targetCore = target as ShtCoreImpl
        when (message.what) {
            // Creation order matters here. Each HandlerThread is started before its looper is
            // read, and the multimedia monitor is told to start (message 1) on its own thread as
            // soon as it exists.
            0 -> {
                targetCore.multimediaThread = HandlerThread(":MultimediaThread").apply { start() }
                // The !! holds because the thread was started on the previous line, and
                // HandlerThread.getLooper waits until that thread's looper is ready.
                targetCore.multimediaMonitor = MultimediaMonitor(targetCore.context, targetCore.callback, targetCore.multimediaThread!!.looper).also {
                    it.handler.obtainMessage(1).sendToTarget()
                }
                ShtLog.i("ShtCoreImpl", "multimedia monitor registered")
                // Two threads serve the relative quaternion. The first runs its kind 12
                // ComponentHandler. The second, the context thread, hosts both quat.contextHandler
                // and the motion detector's handler.
                targetCore.relQuatThread = HandlerThread(":RelQuatThread").apply { start() }
                targetCore.relQuatContextThread = HandlerThread(":RelQuatThread:Context").apply { start() }
                val quatContext = targetCore.context
                val quatLooper = targetCore.relQuatThread!!.looper
                val contextLooper = targetCore.relQuatContextThread!!.looper
                // RelativeQuat and its detectors are set up field by field
                val quat = RelativeQuat()
                quat.deviceType = 0
                quat.sensor = null
                quat.isFirst = true
                quat.initialized = false
                quat.lastTimestamp = -1L
                quat.rateLimit = 400.0f
                quat.accumulatedTime = 0.0
                quat.referenceVector = SensorVector()
                quat.currentVector = SensorVector()
                quat.deltaVector = SensorVector()
                quat.budsQuaternion = null
                quat.startTime = -1L
                quat.sampleCount = 0L
                quat.sensorListener = QuatSensorListener(quat)
                quat.contextHandler = null
                quat.pendingSamples = LinkedList()
                quat.walkingDetector = null
                quat.motionDetector = null
                quat.orientationFilter = null
                // contextHandler stays null until set from the context looper a few lines below,
                // so nothing may post to it before this block finishes.
                quat.resetTask = DelayedTask(19, quat)
                // deviceType is zeroed above and then replaced here by the model lookup, which
                // also supplies the index used later for ModelSensorInfo.INFO.
                quat.deviceType = ModelSensorInfo.getModel(quatContext)
                quat.sensorManager = quatContext.getSystemService("sensor") as SensorManager
                quat.listener = targetCore.quatListener
                // Messages 1, 2, 4 and 5 sent to quat.handler are handled by handleRelativeQuat on
                // the relative quaternion thread, not on the thread running this code.
                quat.handler = ComponentHandler(quat, quatLooper, 12)
                quat.contextHandler = Handler(contextLooper)
                val walkingDetector = WalkingDetector()
                walkingDetector.state = 0
                walkingDetector.lastTime = 0L
                walkingDetector.stepCount = 0
                walkingDetector.prevStepCount = 0
                walkingDetector.pedometerHelper = null
                // The TaskHolder wrapping the walking detector becomes the pedometer helper's
                // callback below, so pedometer results are handed back to this same detector.
                val walkingCallback = TaskHolder(14, walkingDetector)
                walkingDetector.enabled = true
                walkingDetector.walkCount = 0
                walkingDetector.stopCount = 0
                walkingDetector.isStopped = false
                walkingDetector.stopTime = 0L
                walkingDetector.isWalking = false
                walkingDetector.listener = null
                val pedometerHelper = PedometerHelper()
                pedometerHelper.pedometer = null
                pedometerHelper.registered = false
                pedometerHelper.lastTimestamp = 0L
                pedometerHelper.stepCount = 0
                pedometerHelper.lastStepCount = 0
                pedometerHelper.startTime = 0L
                pedometerHelper.status = 0
                pedometerHelper.callback = walkingCallback
                // The pedometer instance is attached only after every counter is zeroed, so the
                // helper never exposes a pedometer with stale counts.
                pedometerHelper.pedometer = Pedometer.getInstance()
                walkingDetector.pedometerHelper = pedometerHelper
                quat.walkingDetector = walkingDetector
                val motionDetector = MotionDetector()
                motionDetector.running = false
                motionDetector.lastEvent = null
                motionDetector.handler = null
                motionDetector.checkTask = MessageTask(12, motionDetector)
                // The motion detector's handler is null at first and then bound to the context
                // looper, the same looper used by quat.contextHandler.
                motionDetector.handler = Handler(contextLooper)
                quat.motionDetector = motionDetector
                val orientationFilter = OrientationFilter()
                orientationFilter.lowPassFilter = LowPassFilter()
                orientationFilter.averageX = MovingAverage()
                orientationFilter.averageY = MovingAverage()
                orientationFilter.lastResult = null
                orientationFilter.initialized = false
                orientationFilter.converged = false
                quat.orientationFilter = orientationFilter
                // The quaternion is published on targetCore only once its walking detector, motion
                // detector and orientation filter are all attached.
                targetCore.relativeQuat = quat

                // The media server receiver is registered before anything else that can reach
                // handleDestroy, which unregisters it unconditionally.
                val intentFilter = IntentFilter()
                intentFilter.addAction("com.samsung.intent.action.MEDIA_SERVER_REBOOTED")
                // Registered here and unregistered in handleDestroy below.
                targetCore.context.registerReceiver(targetCore.mediaServerReceiver, intentFilter)
                // This monitor runs on the looper of targetCore.handler and gets no new thread.
                // Start message 1 goes out only when hasHandler() is true; otherwise it is never
                // started here.
                targetCore.audioPathMonitor = AudioPathMonitor(targetCore.context, targetCore.audioPathCallback, targetCore.handler.looper)
                ShtLog.i("AudioPathHelper", "startMonitoring() : audio path monitoring is started")
                if (targetCore.audioPathMonitor!!.hasHandler()) {
                    targetCore.audioPathMonitor!!.handler.obtainMessage(1).sendToTarget()
                }
                // The latency tracker and task queue are created before the runnables, so the
                // runnables posted below find both.
                targetCore.latencyTracker = LatencyTracker(7)
                targetCore.taskQueue = TaskHolder(15, false)
                targetCore.taskQueue.owner = targetCore.shtCallback
                // runnableA is created but not posted here. runnableB is posted right away. Case 7
                // removes both by reference, so they must stay the same objects.
                targetCore.runnableA = ShtRunnable(targetCore, 1)
                targetCore.runnableB = ShtRunnable(targetCore, 0)
                targetCore.handler.post(targetCore.runnableB)
                // Clearing lastAttitudeTime to 0 makes case 12 log the very first attitude it
                // sees, whatever the angle change.
                targetCore.lastAttitudeTime = 0L
                targetCore.lastAttitude = null
                targetCore.lastEventTime = 0L
                // The screen state is read once from PowerManager and copied both to targetCore
                // and to the shared ScreenStateHolder. Later changes arrive as message 9, which
                // updates the same two places.
                val isInteractive = (targetCore.context.getSystemService("power") as PowerManager).isInteractive
                targetCore.isScreenOn = isInteractive
                ScreenStateHolder.instance.isScreenOn = isInteractive
                // The compass window and its thread exist only when this check returns true. Case
                // 12 tests compassEnabled before touching compassWindow, and case 7 uses ?. on
                // compassThread for the same reason.
                targetCore.compassEnabled = com.bumptech.glide.c_2.r(targetCore.context, "debug.txt", "Compass")
                if (targetCore.compassEnabled) {
                    targetCore.compassThread = HandlerThread(":CompassWindowThread").apply { start() }
                    val windowContext = targetCore.context
                    val compassLooper = targetCore.compassThread!!.looper
                    val compassWindow = CompassWindow()
                    compassWindow.windowManager = null
                    compassWindow.layout = null
                    compassWindow.layoutParams = null
                    compassWindow.compassView = null
                    compassWindow.textView = null
                    compassWindow.lastTouchX = 0
                    compassWindow.lastTouchY = 0
                    compassWindow.windowX = 0
                    compassWindow.windowY = 0
                    compassWindow.isShown = false
                    compassWindow.isDragging = false
                    val touchListener = WindowTouchListener(0, compassWindow)
                    compassWindow.handler = null
                    compassWindow.context = windowContext
                    // A kind 9 ComponentHandler on the compass thread, so show, hide, angle and
                    // text updates all run in handleCompassWindow on that thread.
                    compassWindow.handler = ComponentHandler(compassWindow, compassLooper, 9)
                    compassWindow.windowManager = windowContext.getSystemService("window") as WindowManager
                    val layout = LinearLayout(windowContext)
                    compassWindow.layout = layout
                    layout.orientation = 1
                    val params = WindowManager.LayoutParams()
                    compassWindow.layoutParams = params
                    // The window is 800 by 650 pixels. It holds a 450 by 450 compass view and an
                    // 800 by 200 text view stacked vertically, and 450 + 200 fills the 650 height.
                    params.format = -3
                    params.flags = 8
                    params.type = 2038
                    params.gravity = 17
                    params.width = 800
                    params.height = 650
                    layout.layoutParams = params
                    val compassView = CompassView(windowContext)
                    compassView.currentAngle = 0.0f
                    compassWindow.compassView = compassView
                    compassView.layoutParams = ViewGroup.LayoutParams(450, 450)
                    layout.addView(compassView)
                    val textView = TextView(windowContext)
                    compassWindow.textView = textView
                    textView.layoutParams = ViewGroup.LayoutParams(800, 200)
                    textView.setBackgroundColor(-1)
                    layout.addView(textView)
                    // The touch listener is attached to the whole layout, not to the compass view.
                    // It is built with index 0, while the gyro window uses index 1.
                    layout.setOnTouchListener(touchListener)
                    targetCore.compassWindow = compassWindow
                }
                val intentFilter2 = IntentFilter()
                intentFilter2.addAction("android.intent.action.SCREEN_ON")
                intentFilter2.addAction("android.intent.action.SCREEN_OFF")
                targetCore.context.registerReceiver(targetCore.screenReceiver, intentFilter2)
                AudioPathHelper.getInstance(targetCore.context)
                targetCore.handleUpdate(targetCore.spatialAudioEnabled)
                // The gyro calibration task is created for every model whose sensor info needs
                // manual calibration. The window below needs a second check, so gyroCalTask can
                // exist without gyroCalWindow.
                if (ModelSensorInfo.INFO[ModelSensorInfo.getModel(targetCore.context)].MANUAL_GYROCAL_NEEDED) {
                    targetCore.gyroCalTask = GyroCalTask(targetCore)
                    targetCore.gyroCalEnabled = com.bumptech.glide.c_2.r(targetCore.context, "gyrocal.txt", "ManualGyroCal")
                    if (targetCore.gyroCalEnabled) {
                        targetCore.gyroCalThread = HandlerThread(":GyroCalWindowThread").apply { start() }
                        val windowContext = targetCore.context
                        val gyroLooper = targetCore.gyroCalThread!!.looper
                        val calibrationTask = targetCore.gyroCalTask
                        val gyroCalWindow = GyroCalWindow()
                        gyroCalWindow.calibrationTask = null
                        gyroCalWindow.calibrationListener = StateCallback(gyroCalWindow)
                        gyroCalWindow.windowManager = null
                        gyroCalWindow.layout = null
                        gyroCalWindow.layoutParams = null
                        gyroCalWindow.startButton = null
                        gyroCalWindow.cancelButton = null
                        gyroCalWindow.statusView = null
                        gyroCalWindow.biasView = null
                        gyroCalWindow.lastTouchX = 0
                        gyroCalWindow.lastTouchY = 0
                        gyroCalWindow.windowX = 0
                        gyroCalWindow.windowY = 0
                        gyroCalWindow.isShown = false
                        gyroCalWindow.isDragging = false
                        gyroCalWindow.isCalibrating = false
                        val touchListener = WindowTouchListener(1, gyroCalWindow)
                        gyroCalWindow.handler = null
                        gyroCalWindow.context = windowContext
                        // A kind 10 ComponentHandler on the gyro thread. The calibrationTask
                        // assigned next is what messages 3, 4, 5 and 10 in handleGyroCalWindow
                        // test for null.
                        gyroCalWindow.handler = ComponentHandler(gyroCalWindow, gyroLooper, 10)
                        gyroCalWindow.calibrationTask = calibrationTask
                        gyroCalWindow.windowManager = windowContext.getSystemService("window") as WindowManager
                        val layout = LinearLayout(windowContext)
                        gyroCalWindow.layout = layout
                        layout.orientation = 1
                        val params = WindowManager.LayoutParams()
                        gyroCalWindow.layoutParams = params
                        params.format = -3
                        params.flags = 8
                        params.type = 2038
                        params.gravity = 17
                        params.width = 800
                        params.height = 650
                        layout.layoutParams = params
                        // The button row fills the width and wraps its height. The two 800 by 200
                        // text views below take 400 of the 650 pixel window height.
                        val buttonRow = LinearLayout(windowContext)
                        buttonRow.orientation = 0
                        buttonRow.layoutParams = LinearLayout.LayoutParams(-1, -2)
                        // All four buttons share one LayoutParams with weight 1.0, so each gets an
                        // equal share of the row's spare width.
                        val buttonParams = LinearLayout.LayoutParams(-2, -2, 1.0f)
                        val startButton = Button(windowContext)
                        gyroCalWindow.startButton = startButton
                        startButton.text = "Start"
                        startButton.isEnabled = true
                        // Each button gets a ButtonClickListener with its own index, 0 to 3 in the
                        // order Start, Cancel, Reset and Chk Bias. Only Cancel starts disabled.
                        startButton.setOnClickListener(ButtonClickListener(gyroCalWindow, 0))
                        startButton.layoutParams = buttonParams
                        buttonRow.addView(startButton)
                        val cancelButton = Button(windowContext)
                        gyroCalWindow.cancelButton = cancelButton
                        cancelButton.text = "Cancel"
                        cancelButton.isEnabled = false
                        cancelButton.setOnClickListener(ButtonClickListener(gyroCalWindow, 1))
                        cancelButton.layoutParams = buttonParams
                        buttonRow.addView(cancelButton)
                        val resetButton = Button(windowContext)
                        resetButton.text = "Reset"
                        resetButton.isEnabled = true
                        resetButton.setOnClickListener(ButtonClickListener(gyroCalWindow, 2))
                        resetButton.layoutParams = buttonParams
                        buttonRow.addView(resetButton)
                        val biasButton = Button(windowContext)
                        biasButton.text = "Chk Bias"
                        biasButton.isEnabled = true
                        biasButton.setOnClickListener(ButtonClickListener(gyroCalWindow, 3))
                        biasButton.layoutParams = buttonParams
                        buttonRow.addView(biasButton)
                        layout.addView(buttonRow)
                        // The bias view is added before the status view, so bias text appears
                        // above status text in the window.
                        val biasView = TextView(windowContext)
                        gyroCalWindow.biasView = biasView
                        biasView.layoutParams = ViewGroup.LayoutParams(800, 200)
                        biasView.setBackgroundColor(-1)
                        layout.addView(biasView)
                        val statusView = TextView(windowContext)
                        gyroCalWindow.statusView = statusView
                        statusView.layoutParams = ViewGroup.LayoutParams(800, 200)
                        statusView.setBackgroundColor(-1)
                        layout.addView(statusView)
                        layout.setOnTouchListener(touchListener)
                        targetCore.gyroCalWindow = gyroCalWindow
                    }
                }
                // A linear search of MusicPackages.list for this app's package name. If the name
                // sits at index 2, the loop stops at z = 2 with true. An empty list or no match
                // leaves false.
                val packageName = targetCore.context.packageName
                val a1 = MusicPackages.list
                val j2 = a1.size
                var isMusicBuds = false
                var z = 0
                while (true) {
                    if (z >= j2) {
                        break
                    } else if (TextUtils.equals(a1[z], packageName)) {
                        isMusicBuds = true
                        break
                    } else {
                        z += 1
                    }
                }
                targetCore.musicSupported = isMusicBuds
                ShtLog.i("ShtCoreImpl", "handleCreate() : do buds support music? " + targetCore.musicSupported)
                // The multimedia monitor gets message 8 with arg1 2 when music is supported and 1
                // otherwise. handleMultimedia treats 2 as music mode and anything else as video
                // mode.
                targetCore.multimediaMonitor!!.handler.obtainMessage(8, if (targetCore.musicSupported) 2 else 1, -1).sendToTarget()
            }
            1 -> {
                // Case 1 requires a Boolean obj. Any other type throws ClassCastException on this
                // thread.
                targetCore.handleUpdate(message.obj as Boolean)
            }
            2 -> {
                val booleanValue = message.obj as Boolean
                ShtLog.i("ShtCoreImpl", "handleHeadTrackingUpdated() : head tracking is $booleanValue")
                // The flag changes only when it differs, but updateState runs in both cases, so a
                // repeated value still re-evaluates state.
                if (targetCore.headTrackingEnabled != booleanValue) {
                    targetCore.headTrackingEnabled = booleanValue
                } else {
                    ShtLog.i("ShtCoreImpl", "handleHeadTrackingUpdated() : head tracking is not changed")
                }
                targetCore.updateState()
            }
            3 -> {
                // Cases 3 and 4 pass the package name from obj as a String, with true for start
                // and false for stop. Cases 5 and 6 do the same for calls, without a name.
                ShtCoreImpl.handleMusicRunning(targetCore, true, message.obj as String)
            }
            4 -> {
                ShtCoreImpl.handleMusicRunning(targetCore, false, message.obj as String)
            }
            5 -> {
                ShtCoreImpl.handleCallRunning(targetCore, true)
            }
            6 -> {
                ShtCoreImpl.handleCallRunning(targetCore, false)
            }
            // Teardown relies on case 0 having run. The !! on the thread fields throws otherwise,
            // and unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            7 -> {
                ShtLog.i("ShtCoreImpl", "handleDestroy")
                targetCore.handler.removeCallbacks(targetCore.runnableA)
                targetCore.handler.removeCallbacks(targetCore.runnableB)
                // The callbacks are removed before the handler reference is cleared, since
                // removeCallbacks needs that handler.
                targetCore.handler = null
                if (targetCore.multimediaMonitor != null) {
                    targetCore.multimediaMonitor!!.handler.obtainMessage(2).sendToTarget()
                    ShtLog.i("ShtCoreImpl", "multimedia monitor unregistered")
                }
                if (targetCore.isSensorRunning) {
                    targetCore.stopSensor()
                }
                // Both receivers registered in case 0 are removed here: the media server one and
                // the screen on/off one.
                targetCore.context.unregisterReceiver(targetCore.mediaServerReceiver)
                targetCore.context.unregisterReceiver(targetCore.screenReceiver)
                if (targetCore.audioPathMonitor != null && targetCore.audioPathMonitor!!.hasHandler()) {
                    targetCore.audioPathMonitor!!.handler.obtainMessage(2).sendToTarget()
                }
                // quitSafely still delivers messages that are already due, so the stop messages
                // sent above to the multimedia and audio path monitors are handled. Delayed
                // messages such as the monitor's 500 ms message 7 are dropped.
                targetCore.handlerThread.quitSafely()
                targetCore.relQuatThread!!.quitSafely()
                targetCore.relQuatContextThread!!.quitSafely()
                targetCore.multimediaThread!!.quitSafely()
                // The compass and gyro threads exist only when their checks passed in case 0,
                // hence ?. here but !! for the other threads.
                targetCore.compassThread?.quitSafely()
                targetCore.gyroCalThread?.quitSafely()
            }
            8 -> {
                // Cases 8 and 9 both take a Boolean obj and end in updateState. Case 9 also
                // updates the shared ScreenStateHolder so it matches targetCore.
                val c0 = message.obj as Boolean
                ShtLog.i("ShtCoreImpl", "wear updated-$c0")
                targetCore.isWearing = c0
                targetCore.updateState()
            }
            9 -> {
                val c0 = message.obj as Boolean
                ShtLog.i("ShtCoreImpl", "screen updated-$c0")
                targetCore.isScreenOn = c0
                ScreenStateHolder.instance.isScreenOn = c0
                targetCore.updateState()
            }
            10 -> {
                // copyOf(3) stores a private copy of the first three floats, so the sender may
                // reuse its array. A two-element array such as [10, 5] is padded to [10, 5, 0].
                targetCore.attitudeQueue.addLast((message.obj as FloatArray).copyOf(3))
            }
            11 -> {
                // arg1 1 means buds path, 2 means neither flag, and 3 means the other path. Any
                // other arg1 leaves both flags as they were but still re-evaluates the effect and
                // state.
                val arg1 = message.arg1
                ShtLog.i("ShtCoreImpl", "audio path updated-$arg1")
                if (arg1 == 1) {
                    targetCore.isBudsAudioPath = true
                    targetCore.isOtherAudioPath = false
                } else if (arg1 == 2) {
                    targetCore.isBudsAudioPath = false
                    targetCore.isOtherAudioPath = false
                } else if (arg1 == 3) {
                    targetCore.isBudsAudioPath = false
                    targetCore.isOtherAudioPath = true
                }
                // The audio effect is enabled only when the buds path is active and spatial audio
                // is on. Every other combination disables it.
                if (targetCore.isBudsAudioPath && targetCore.spatialAudioEnabled) {
                    AudioEffectController.getInstance(targetCore.context).enable()
                } else {
                    AudioEffectController.getInstance(targetCore.context).disable()
                }
                targetCore.updateState()
            }
            12 -> {
                // The next tick is scheduled before any work, so the 10 ms loop keeps running even
                // when a test sample returns early below. Because this reads targetCore.handler,
                // it stops once case 7 clears that field.
                val coreHandler = targetCore.handler
                coreHandler.sendMessageDelayed(coreHandler.obtainMessage(12), 10L)
                // At most one queued attitude is consumed per tick, about 100 per second. When the
                // queue is empty, currentAttitude keeps its last value and is sent again.
                if (!targetCore.attitudeQueue.isEmpty()) {
                    targetCore.currentAttitude = targetCore.attitudeQueue.removeFirst() as FloatArray
                }
                val attitude = targetCore.currentAttitude
                if (attitude != null) {
                    // all three angles above 360 mark an injected latency test sample
                    val isTestInput = attitude[0] > 360.0f && attitude[1] > 360.0f && attitude[2] > 360.0f
                    // The time is read once per tick and used for both the log throttle and the
                    // stored lastAttitudeTime.
                    val currentTimeMillis = System.currentTimeMillis()
                    if (isTestInput) {
                        ShtLog.i("ShtCoreLatency", "Test result is about to be injected:" + System.currentTimeMillis())
                        LatencyTracker.notifyLatency(targetCore.latencyTracker, 12)
                    }
                    // Each angle is multiplied by 128 and truncated to Int and then Short. For
                    // example, 45.5 becomes 5824 and -10 becomes -1280, sent as
                    // "position=5824,...".
                    AudioEffectController.getInstance(targetCore.context).setParameter("g_effect_headtracking_fx;position=" + (attitude[0] * 128.0f).toInt().toShort() + "," + (attitude[1] * 128.0f).toInt().toShort() + "," + (attitude[2] * 128.0f).toInt().toShort())
                    // Test samples stop here, after injection, so they never reach the compass
                    // window or the attitude log throttle.
                    if (isTestInput) {
                        ShtLog.i("ShtCoreLatency", "Test result is injected")
                        return
                    }
                    // Only yaw (index 0) goes to the compass. removeMessages(3) drops any angle
                    // still queued, so the window thread draws only the newest value.
                    if (targetCore.compassEnabled) {
                        val compassHandler = targetCore.compassWindow.handler
                        compassHandler.removeMessages(3)
                        compassHandler.obtainMessage(3, attitude[0]).sendToTarget()
                    }
                    val lastAttitude = targetCore.lastAttitude
                    // A sample counts as changed when yaw moved more than 10 or pitch more than 5
                    // since the last logged sample. For example, yaw 100 to 111 qualifies, but yaw
                    // 100 to 108 with pitch 2 to 6 does not.
                    val attitudeChanged = lastAttitude != null &&
                        (Math.abs(lastAttitude[0] - attitude[0]) > 10.0f || Math.abs(lastAttitude[1] - attitude[1]) > 5.0f)
                    val lastTime = targetCore.lastAttitudeTime
                    // A sample is logged when it changed, when nothing has been logged yet (time
                    // 0), or when 5000 ms have passed. So a still head is still logged every 5
                    // seconds.
                    if (attitudeChanged || lastTime == 0L || currentTimeMillis - lastTime >= 5000L) {
                        ShtLog.i("Current attitude ts,$currentTimeMillis,y,${attitude[0]},p,${attitude[1]},r,${attitude[2]}")
                        targetCore.lastAttitudeTime = currentTimeMillis
                        // A copy is stored because currentAttitude may be the same array on later
                        // ticks. Holding the reference would make every later comparison show no
                        // change.
                        targetCore.lastAttitude = attitude.copyOf(3)
                    }
                }
            }
            13 -> {
                // Case 13 only logs the support flag and changes no state.
                val booleanValue = message.obj as Boolean
                ShtLog.i("ShtCoreImpl", "buds sensor support : $booleanValue")
            }
            else -> ShtLog.e("ShtCoreImpl", "Handler : wrong msg")
        }
    }

    /**
     * Kind 8 drives AudioPathMonitor. Messages 1 and 2 start and stop monitoring, guarded by
     * isMonitoring so a repeat only logs an error. Message 3 re-checks the path. Messages 4, 5 and
     * 6 record the SPP address, the A2DP address and dual play mode.
     */
    private fun handleAudioPath(message: Message) {
        super.handleMessage(message)
        val monitor = target as AudioPathMonitor
        when (message.what) {
            1 -> {
                if (monitor.isMonitoring) {
                    ShtLog.e("AudioPathHelper", "handleStartMonitoring() : audio path is already being monitored")
                    return
                }
                // Starting resets isDualPlay, the retry count, the connection state and both A2DP
                // fields, so nothing left from an earlier session is carried into the new one.
                monitor.isDualPlay = true
                monitor.retryCount = 0
                monitor.connectionState = 0
                monitor.a2dpAddress = null
                monitor.a2dpDevice = null
                (monitor.context.getSystemService("bluetooth") as BluetoothManager).adapter.getProfileProxy(monitor.context, monitor.profileListener, 2)
                val intentFilter = IntentFilter("android.bluetooth.a2dp.profile.action.ACTIVE_DEVICE_CHANGED")
                intentFilter.addAction("com.samsung.bluetooth.a2dp.intent.action.DUAL_PLAY_MODE_ENABLED")
                monitor.context.registerReceiver(monitor.receiver, intentFilter)
                // The first path check (message 3) is queued only when the monitor has a handler.
                // Stopping removes any queued 3, so no check runs after monitoring ends.
                if (monitor.hasHandler()) {
                    monitor.handler.obtainMessage(3).sendToTarget()
                }
                monitor.isMonitoring = true
            }
            2 -> {
                if (!monitor.isMonitoring) {
                    ShtLog.e("AudioPathHelper", "handleStopMonitoring() : audio path monitoring is already terminated")
                    return
                }
                // Stopping unregisters the receiver registered in case 1 and restores the same
                // defaults as start, except retryCount, which only start resets.
                monitor.context.unregisterReceiver(monitor.receiver)
                monitor.isDualPlay = true
                monitor.connectionState = 0
                monitor.a2dpAddress = null
                monitor.a2dpDevice = null
                if (monitor.hasHandler()) {
                    monitor.handler.removeMessages(3)
                }
                monitor.isMonitoring = false
            }
            3 -> {
                AudioPathMonitor.checkAudioPath(monitor)
            }
            4 -> {
                // A null obj clears the SPP address and reports state 0. A String obj stores it
                // and reports 1. Any other type throws ClassCastException.
                if (message.obj == null) {
                    monitor.sppAddress = null
                    AudioPathHelper.getInstance(monitor.context).updateSppState(0)
                } else {
                    monitor.sppAddress = message.obj as String
                    AudioPathHelper.getInstance(monitor.context).updateSppState(1)
                }
                ShtLog.i("AudioPathHelper", "handleMessage() : active spp address is updated to " + monitor.sppAddress)
            }
            // A null obj clears the A2DP address, and a String stores it. Unlike case 4, cases 5
            // and 6 set changed, which marks the path for re-evaluation.
            5 -> {
                if (message.obj == null) {
                    monitor.a2dpAddress = null
                } else {
                    monitor.a2dpAddress = message.obj as String
                }
                monitor.changed = true
                ShtLog.i("AudioPathHelper", "handleMessage() : active a2dp address is updated to " + monitor.a2dpAddress)
            }
            6 -> {
                // obj must be a Boolean. It replaces the dual play flag that start and stop reset
                // to true.
                monitor.isDualPlay = message.obj as Boolean
                monitor.changed = true
                ShtLog.i("AudioPathHelper", "handleMessage() : dual play mode is updated to " + monitor.isDualPlay)
            }
            else -> {
                ShtLog.e("AudioPathHelper", "handleMessage() : undefined message, " + message.what)
            }
        }
    }

    /**
     * Kind 9 drives CompassWindow. isShown guards against adding the layout twice or removing it
     * when absent, since WindowManager throws in both cases. Unknown codes are logged.
     */
    private fun handleCompassWindow(message: Message) {
        super.handleMessage(message)
        val window = target as CompassWindow
        if (message.what == 1) {
            val context = window.context
            // Without overlay permission, the window is not shown. The settings screen for this
            // package is opened instead, and a later message 1 is needed to show the window.
            if (Settings.canDrawOverlays(context)) {
                if (!window.isShown) {
                    window.windowManager.addView(window.layout, window.layoutParams)
                    window.isShown = true
                }
            } else {
                // The URI is "package:" plus this app's package name; for a package a.b it is
                // "package:a.b".
                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.packageName))
                intent.flags = 268435456
                context.startActivity(intent)
            }
        } else if (message.what == 2) {
            if (window.isShown) {
                window.windowManager.removeView(window.layout)
                window.isShown = false
            }
        } else if (message.what == 3) {
            window.compassView.setAngle(message.obj as Float)
        } else if (message.what == 4) {
            window.textView.text = message.obj as String?
        } else {
            ShtLog.e("CompassWindow : Invalid msg")
        }
    }

    /**
     * Kind 10 drives GyroCalWindow. Messages 1 and 2 show and hide it as in the compass window.
     * Messages 3, 4, 5 and 10 act on calibrationTask. Messages 6 to 9 only set status text, and 7
     * to 9 also clear isCalibrating.
     */
    private fun handleGyroCalWindow(message: Message) {
        super.handleMessage(message)
        val window = target as GyroCalWindow
        when (message.what) {
            1 -> {
                val context = window.context
                if (Settings.canDrawOverlays(context)) {
                    if (!window.isShown) {
                        window.windowManager.addView(window.layout, window.layoutParams)
                        // Both text views are cleared every time the window is shown, so results
                        // from an earlier session never appear.
                        window.biasView.text = ""
                        window.statusView.text = ""
                        window.isShown = true
                    }
                } else {
                    val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.packageName))
                    intent.flags = 268435456
                    context.startActivity(intent)
                }
            }
            2 -> {
                if (window.isShown) {
                    window.windowManager.removeView(window.layout)
                    window.isShown = false
                }
            }
            // Calibration starts only when a task exists and none is running. If startCalibration
            // returns false, isCalibrating stays false and no status is shown.
            3 -> {
                if (window.calibrationTask != null && !window.isCalibrating) {
                    if (!window.calibrationTask!!.startCalibration(window.calibrationListener)) {
                        return
                    }
                    window.isCalibrating = true
                    GyroCalWindow.setStatus(window, "Started")
                }
            }
            // Cancel acts only while calibrating. A cancel in any other state is ignored without a
            // status change.
            4 -> {
                if (window.calibrationTask != null && window.isCalibrating) {
                    window.calibrationTask!!.cancelCalibration()
                    window.isCalibrating = false
                    GyroCalWindow.setStatus(window, "Canceled")
                }
            }
            // Reset calls the task whatever isCalibrating is, and leaves that flag unchanged. Only
            // the status text is cleared.
            5 -> {
                if (window.calibrationTask == null) {
                    return
                }
                window.calibrationTask!!.resetCalibration()
                GyroCalWindow.setStatus(window, "")
            }
            6 -> {
                GyroCalWindow.setStatus(window, "Ready")
            }
            // Messages 7, 8 and 9 each end a calibration attempt, so each clears isCalibrating
            // before setting its status. Message 6 leaves the flag alone.
            7 -> {
                window.isCalibrating = false
                GyroCalWindow.setStatus(window, "Not Ready")
            }
            8 -> {
                window.isCalibrating = false
                GyroCalWindow.setStatus(window, "Cal completed")
            }
            9 -> {
                window.isCalibrating = false
                GyroCalWindow.setStatus(window, "Cal failed")
            }
            // The ?: return leaves the bias text unchanged when there is no task.
            10 -> {
                val calibrationTask = window.calibrationTask ?: return
                window.biasView.text = "Bias exist:" + calibrationTask.hasBias()
            }
            else -> {
                ShtLog.e("CompassWindow : Invalid msg")
            }
        }
    }

    /**
     * Kind 11 drives MultimediaMonitor. Messages 3 to 6 replace one piece of state, but only while
     * isRunning. Message 7 is a 500 ms polling loop that reports music or video playback to the
     * ShtCoreImpl handler. Message 8 sets the media mode.
     */
    private fun handleMultimedia(message: Message) {
        super.handleMessage(message)
        val targetCore = target as MultimediaMonitor
        when (message.what) {
            1 -> MultimediaMonitor.startMonitoring(targetCore)
            2 -> MultimediaMonitor.stopMonitoring(targetCore)
            // Decoder, codec and playback updates that arrive while the monitor is stopped are
            // logged and dropped, not stored for later.
            3 -> {
                val booleanValue = message.obj as Boolean
                if (!targetCore.isRunning) {
                    ShtLog.e("MultimediaHelper", "handleDecoderStatusUpdated() : decoder status is updated, but monitor is not running")
                    return
                }
                ShtLog.i("MultimediaHelper", "handleDecoderStatusUpdated() : decoder status is updated to $booleanValue")
                targetCore.decoderActive = booleanValue
                targetCore.changed = true
            }
            4 -> {
                // obj is cast to a set of Int without a check. A set of another type would fail
                // only when its elements are read.
                val obj = message.obj as HashSet<Int?>
                if (!targetCore.isRunning) {
                    ShtLog.e("MultimediaHelper", "handleCodecStatusUpdated() : codec running processes are updated, but monitor is not running")
                    return
                }
                // The set is replaced, not merged. Before {10, 20} and a message carrying {20, 30}
                // leave {20, 30}.
                targetCore.codecPids.clear()
                targetCore.codecPids.addAll(obj)
                ShtLog.i("MultimediaHelper", "handleCodecStatusUpdated() : codec running processes are updated")
                targetCore.changed = true
            }
            5 -> {
                val obj = message.obj as HashSet<Int?>
                if (!targetCore.isRunning) {
                    ShtLog.e("MultimediaHelper", "handleAudioPlaybackProcessUpdated() : audio playback processes are updated, but monitor is not running")
                    return
                }
                targetCore.playbackPids.clear()
                targetCore.playbackPids.addAll(obj)
                ShtLog.i("MultimediaHelper", "handleAudioPlaybackProcessUpdated() : audio playback processes are updated")
                targetCore.changed = true
            }
            // Package updates do not set changed. In this handler the package set is read only to
            // build the music log line in case 7.
            6 -> {
                val packages = message.obj as HashSet<String?>
                if (!targetCore.isRunning) {
                    ShtLog.e("MultimediaHelper", "handleAudioPlaybackPackageUpdated() : audio playback packages are updated, but monitor is not running")
                    return
                }
                targetCore.playbackPackages.clear()
                targetCore.playbackPackages.addAll(packages)
                ShtLog.i("MultimediaHelper", "handleAudioPlaybackPackageUpdated() : audio playback packages are updated")
            }
            // When changed is set, playback is judged by mode. In music mode (2), any playback pid
            // counts as running. In video mode, a pid must also be in the codec set while
            // decoderActive is true. Running sends 5 to the core handler; not running sends 6.
            7 -> {
                val callback = targetCore.callback
                if (callback == null) {
                    ShtLog.e("MultimediaHelper", "isCallbackAlive() : callback is null")
                } else {
                    run update@{
                        if (targetCore.changed) {
                            ShtLog.i("MultimediaHelper", "updateMediaRunning() : current media mode is ${targetCore.mediaMode}")
                            // For example, in video mode with playback {101, 202}, codec {202} and
                            // decoderActive true, pid 202 matches and 5 is sent. With
                            // decoderActive false, the same sets send 6.
                            val mode = targetCore.mediaMode
                            val pidList = targetCore.playbackPids
                            val core = callback.owner as ShtCoreImpl
                            // In music mode only the playback pid set matters. The codec set and
                            // decoder flag are ignored, and the package list is only logged.
                            if (mode == 2) {
                                if (pidList.size <= 0) {
                                    ShtLog.e("MultimediaHelper", "isMusicRunning() : audio playing list is empty")
                                    core.handler!!.obtainMessage(6).sendToTarget()
                                    return@update
                                }
                                val debugValue = StringBuilder("isMusicRunning() : audio playing pid - ")
                                for (v in pidList) {
                                    debugValue.append("$v ")
                                }
                                ShtLog.i("MultimediaHelper", debugValue.toString())
                                val packageBuilder = StringBuilder("isMusicRunning() : audio playing package - ")
                                for (v in targetCore.playbackPackages) {
                                    packageBuilder.append("$v ")
                                }
                                ShtLog.i("MultimediaHelper", packageBuilder.toString())
                                ShtLog.i("MultimediaHelper", "isMusicRunning() : music is running")
                            } else {
                                // isRunning starts true and is cleared by any of three failures:
                                // empty playback set, empty codec set, or no matching pid or no
                                // active decoder.
                                var isRunning = true
                                if (pidList.size <= 0) {
                                    ShtLog.e("MultimediaHelper", "isVideoRunning() : audio playing list is empty")
                                    isRunning = false
                                } else {
                                    val processList = targetCore.codecPids
                                    if (processList.size > 0) {
                                        val debugValue = StringBuilder("isVideoRunning() : audio playing pid - ")
                                        for (v in pidList) {
                                            debugValue.append("$v ")
                                        }
                                        debugValue.append("vs codec running pid - ")
                                        for (v in processList) {
                                            debugValue.append("$v ")
                                        }
                                        ShtLog.i("MultimediaHelper", debugValue.toString())
                                        // The search stops at the first playback pid found in the
                                        // codec set. One overlapping pid is enough.
                                        var matched = false
                                        for (v in pidList) {
                                            if (processList.contains(v)) {
                                                matched = true
                                                break
                                            }
                                        }
                                        if (!targetCore.decoderActive || !matched) {
                                            isRunning = false
                                        }
                                        ShtLog.i("MultimediaHelper", "isVideoRunning() : codec added is ${targetCore.decoderActive}, process matched is $matched")
                                    } else {
                                        ShtLog.e("MultimediaHelper", "isVideoRunning() : codec running list is empty")
                                        isRunning = false
                                    }
                                }
                                if (!isRunning) {
                                    core.handler!!.obtainMessage(6).sendToTarget()
                                    return@update
                                }
                            }
                            // The running message (5) uses a null check. Both not-running paths
                            // above use !! on the same handler.
                            val coreHandler = core.handler
                            if (coreHandler != null) {
                                coreHandler.obtainMessage(5).sendToTarget()
                            }
                        }
                    }
                    // changed is cleared only when a callback exists. With a null callback the
                    // flag is kept, so the first poll after a callback appears re-evaluates.
                    targetCore.changed = false
                }
                // Every path reaches this line, because return@update leaves only the run block.
                // So the 500 ms poll keeps rescheduling until its thread quits.
                targetCore.handler.sendEmptyMessageDelayed(7, 500L)
            }
            8 -> {
                val mediMode = message.arg1
                ShtLog.i("MultimediaHelper", "handleMediaModeChanged() : media mode is changed to $mediMode")
                // Any arg1 outside 1 to 2, such as -1 or 3, is treated as 1, which case 7 handles
                // as video mode.
                if (mediMode < 1 || mediMode > 2) {
                    ShtLog.e("MultimediaHelper", "handleMediaModeChanged() : media mode is undefined, so set mode to video only")
                    targetCore.mediaMode = 1
                } else {
                    targetCore.mediaMode = mediMode
                }
                targetCore.changed = true
            }
            else -> {
                ShtLog.e("MultimediaHelper", "handleMessage() : undefined message, " + message.what)
            }
        }
    }

    /**
     * Kind 12 drives RelativeQuat on the thread created in handleShtCore case 0. Any what other
     * than 1, 2, 4 or 5 is ignored without a log.
     */
    private fun handleRelativeQuat(message: Message) {
        super.handleMessage(message)
        val relativeQuat = target as RelativeQuat
        when {
            message.what == 1 -> {
                RelativeQuat.handleStart(relativeQuat, message.obj as Boolean)
            }
            // Stopping first posts a MessageTask to the context thread, then unregisters the
            // listener. isFirst and lastTimestamp go back to their initial values, so the next
            // start is handled as a first start.
            message.what == 2 -> {
                relativeQuat.contextHandler.post(MessageTask(13, relativeQuat))
                relativeQuat.sensorManager.unregisterListener(relativeQuat.sensorListener)
                relativeQuat.sensor = null
                relativeQuat.isFirst = true
                relativeQuat.lastTimestamp = -1L
            }
            // arg1 equal to 1 is passed as true, and any other arg1 as false.
            message.what == 4 -> {
                RelativeQuat.handleSensorData(relativeQuat, message.obj as FloatArray, message.arg1 == 1)
            }
            // A buds quaternion is stored only while a sensor is set. After case 2 clears sensor,
            // incoming values are dropped. copyOf(4) keeps a private four-float copy.
            message.what == 5 -> {
                if (relativeQuat.sensor != null) {
                    relativeQuat.budsQuaternion = (message.obj as FloatArray).copyOf(4)
                }
            }
        }
    }

    /**
     * Kind 13 drives SeslDatePicker. Message 1000 refreshes the header text and description.
     * Message 1001 refreshes the two arrow views v0 and w0 for the current position. Other codes
     * are ignored.
     */
    private fun handleDatePicker(message: Message) {
        super.handleMessage(message)
        val seslDatePicker = target as SeslDatePicker
        when {
            // Nothing happens unless G[1] lies between minYear and maxYear inclusive.
            message.what == 1000 -> {
                if (seslDatePicker.G[1] <= seslDatePicker.maxYear && seslDatePicker.G[1] >= seslDatePicker.minYear) {
                    val formatTddMMMMyyyy2 = SeslDatePicker.a(seslDatePicker, seslDatePicker.G)
                    seslDatePicker.m0!!.text = formatTddMMMMyyyy2
                    // The announcement is made only when the text formatted from G differs from
                    // the one formatted from D. Equal results update the text silently.
                    if (SeslDatePicker.a(seslDatePicker, seslDatePicker.G) != SeslDatePicker.a(seslDatePicker, seslDatePicker.D)) {
                        seslDatePicker.k0_3.announceForAccessibility(seslDatePicker.m0!!.text)
                    }
                    // The description string depends on K: K 0 selects the month-day-year switch
                    // text and any other K the calendar switch text. The final description is the
                    // header text, a comma and that string.
                    val description = seslDatePicker.u.getString(if (seslDatePicker.K == 0) {
                        StringRes.sesl_date_picker_switch_to_month_day_year_view_description
                    } else {
                        StringRes.sesl_date_picker_switch_to_calendar_description
                    })
                    seslDatePicker.m0!!.contentDescription = "$formatTddMMMMyyyy2, $description"
                }
            }
            message.what == 1001 -> {
                // When K is 1, both arrow views are marked not important for accessibility (2),
                // and the method returns before the tooltip and button shape setup.
                if (seslDatePicker.K == 1) {
                    SeslDatePicker.c(seslDatePicker, 0.0f, false)
                    SeslDatePicker.d(seslDatePicker, 0.0f, false)
                    seslDatePicker.v0!!.importantForAccessibility = 2
                    seslDatePicker.w0!!.importantForAccessibility = 2
                    seslDatePicker.m0!!.sendAccessibilityEvent(8)
                    return
                }
                // The shape color is applied to both arrow views only when it differs from -1.
                val buttonColor: Int = DeviceSettings.getButtonShapeColor()
                if (buttonColor != -1) {
                    ViewUtil.applyButtonShape(seslDatePicker.v0!!, buttonColor)
                    ViewUtil.applyButtonShape(seslDatePicker.w0!!, buttonColor)
                }
                seslDatePicker.v0!!.tooltipText = seslDatePicker.resources.getString(StringRes.sesl_date_picker_decrement_month)
                seslDatePicker.w0!!.tooltipText = seslDatePicker.resources.getString(StringRes.sesl_date_picker_increment_month)
                seslDatePicker.v0!!.importantForAccessibility = 1
                seslDatePicker.w0!!.importantForAccessibility = 1
                // For example, with pageCount 12, position 5 calls both c and d with 1.0f and
                // true. Position 0 calls c with 0.4f and false and d with 1.0f and true, then l().
                // Position 11 does the reverse.
                val currentPosition = seslDatePicker.e0
                if (currentPosition > 0 && currentPosition < seslDatePicker.f0 - 1) {
                    SeslDatePicker.c(seslDatePicker, 1.0f, true)
                    SeslDatePicker.d(seslDatePicker, 1.0f, true)
                    return
                }
                val pageCount = seslDatePicker.f0
                // A single page sends 0.4f and false to both calls, then l(). Position 0 with one
                // page reaches this branch because the first test needs position above 0.
                if (pageCount == 1) {
                    SeslDatePicker.c(seslDatePicker, 0.4f, false)
                    SeslDatePicker.d(seslDatePicker, 0.4f, false)
                    seslDatePicker.l()
                    return
                }
                if (currentPosition == 0) {
                    SeslDatePicker.c(seslDatePicker, 0.4f, false)
                    SeslDatePicker.d(seslDatePicker, 1.0f, true)
                    seslDatePicker.l()
                } else if (currentPosition == pageCount - 1) {
                    SeslDatePicker.c(seslDatePicker, 1.0f, true)
                    SeslDatePicker.d(seslDatePicker, 0.4f, false)
                    seslDatePicker.l()
                }
            }
        }
    }

    /**
     * Kind 14 handles hover scrolling on a RecyclerView. Only what 0 is handled. Each pass scrolls
     * one step and re-sends message 0 with no delay, so scrolling continues while scrolling is
     * possible. Otherwise a one-time edge effect runs, guarded by q2.
     */
    private fun handleHoverScroll(message: Message) {
        val i = message.what
        if (i == 0) {
            val recyclerView2: RecyclerView = target as RecyclerView
            // Without an adapter in F, the message is dropped and not re-sent, which ends the
            // loop.
            if (recyclerView2.F == null) {
                Log.e("SeslRecyclerView", "No adapter attached; skipping MSG_HOVERSCROLL_MOVE")
                return
            }
            val currentTimeMillis = System.currentTimeMillis()
            // Elapsed time since l2_2 is stored as whole seconds by Long division. For example,
            // 2999 ms gives 2 and 3000 ms gives 3.
            recyclerView2.k2_2 = (currentTimeMillis - recyclerView2.l2_2) / 1000L
            // When either timing window is still open, the whole message is skipped. No scroll
            // happens and no follow-up message is sent.
            if (recyclerView2.d2 && currentTimeMillis - recyclerView2.o2 < recyclerView2.m2 ||
                recyclerView2.x1 && currentTimeMillis - recyclerView2.o2 < recyclerView2.n2) {
            } else {
                // The scroll listener is told state 1 at most once, because r2 is set to true
                // after the call. It is set even when B0 is null.
                if (recyclerView2.d2 && !recyclerView2.r2) {
                    val scrollListener = recyclerView2.B0
                    if (scrollListener != null) {
                        recyclerView2.s2 = 1
                        scrollListener.a(recyclerView2, 1)
                    }
                    recyclerView2.r2 = true
                }
                // These flags come from layout methods and are read once per pass. The step below
                // takes its sign and axis from them.
                val canScrollHorizontally: Boolean = recyclerView2.G.p()
                val canScrollVertically: Boolean = recyclerView2.G.o()
                val isRTL = recyclerView2.G.R() == 1
                val canScrollTop: Boolean = recyclerView2.q()
                val canScrollBottom: Boolean = recyclerView2.r()
                // The base step is X2 converted with unit 1 through the display metrics and
                // rounded by adding 0.5. So 10.4 becomes 10 and 10.6 becomes 11.
                val v1: Int =
                    (TypedValue.applyDimension(1, RecyclerView.X2, recyclerView2.N0.resources.displayMetrics) + 0.5f).toInt()
                recyclerView2.i2 = v1
                // The step grows with elapsed whole seconds. For a base of 20: 3 seconds gives 22
                // (+10%), 4 gives 24 (+20%), and 5 or more gives 26 (+30%). Two seconds or less
                // keeps 20.
                when {
                    recyclerView2.k2_2 > 2L && recyclerView2.k2_2 < 4L -> {
                        recyclerView2.i2 = recyclerView2.i2+(recyclerView2.i2*0.1).toInt()
                    }
                    recyclerView2.k2_2 >= 4L && recyclerView2.k2_2 < 5L -> {
                        recyclerView2.i2 = recyclerView2.i2+(recyclerView2.i2*0.2).toInt()
                    }
                    recyclerView2.k2_2 >= 5L -> {
                        recyclerView2.i2 = recyclerView2.i2+(recyclerView2.i2*0.3).toInt()
                    }
                }
                // When p2 is 2, the step is positive only when canScrollVertically and isRTL are
                // both true. For any other p2 the sign is the opposite.
                val p = recyclerView2.p2
                val verticalScroll: Int
                // When p2 differs from B2 and A2 is set, I1 and K1 are cleared. J1 takes D2 for p2
                // 2 and C2 otherwise, and B2 records p2, so this runs once per change of p2.
                if (p == 2) {
                    verticalScroll = if (canScrollVertically && isRTL) recyclerView2.i2 else recyclerView2.i2 * -1
                    if (recyclerView2.B2 != p && recyclerView2.A2) {
                        recyclerView2.I1 = null
                        recyclerView2.K1 = 0
                        recyclerView2.J1 = recyclerView2.D2
                        recyclerView2.B2 = p
                        recyclerView2.A2 = true
                    }
                } else {
                    verticalScroll = if (canScrollVertically && isRTL) recyclerView2.i2 * -1 else recyclerView2.i2
                    if (recyclerView2.B2 != p && recyclerView2.A2) {
                        recyclerView2.I1 = null
                        recyclerView2.K1 = 0
                        recyclerView2.J1 = recyclerView2.C2
                        recyclerView2.B2 = p
                        recyclerView2.A2 = true
                    }
                }
                // With no children, getChildAt(-1) returns null and the message ends without
                // scrolling or rescheduling.
                if (recyclerView2.getChildAt(recyclerView2.childCount - 1) != null) {
                    // A negative step needs canScrollBottom and a positive one needs canScrollTop.
                    // Otherwise the edge branch below runs.
                    if (verticalScroll < 0 && canScrollBottom || verticalScroll > 0 && canScrollTop) {
                        recyclerView2.I0(if (canScrollVertically) 1 else 2, 1)
                        val horizontalScroll = if (canScrollVertically) {
                            if (isRTL) -verticalScroll else verticalScroll
                        } else {
                            0
                        }
                        // The vertical and horizontal values passed on are the same step, with the
                        // one for the unsupported axis set to 0.
                        val i2 = if (canScrollHorizontally) verticalScroll else 0
                        // When C returns false, the step goes to x0 and the scroll state is set to
                        // 1. When it returns true, n receives the raw step.
                        if (!(target as RecyclerView).C(horizontalScroll, i2, 1, null, null)) {
                            recyclerView2.x0(
                                if (canScrollVertically) { if (isRTL) -verticalScroll else verticalScroll } else 0,
                                if (!canScrollHorizontally) 0 else verticalScroll,
                                null,
                                0
                            )
                            recyclerView2.setScrollState(1)
                        } else {
                            recyclerView2.n(verticalScroll)
                        }
                        // Message 0 is re-sent right away through I2, which drives the next step.
                        recyclerView2.I2.sendEmptyMessageDelayed(0, 0L)
                    } else {
                        // Uses the View overscroll constants: 0 (always) allows the edge effect
                        // and 2 (never) blocks it. Mode 1 allows it only when the children do not
                        // all fit.
                        val overScrollMode: Int = recyclerView2.overScrollMode
                        val canOverScroll: Boolean
                        // In mode 1, an empty list blocks the effect. A child count different from
                        // the adapter count allows it. Otherwise the effect is allowed only if the
                        // first child starts above y2.top or the last child ends below the height
                        // minus y2.bottom.
                        if (overScrollMode != 0) {
                            if (overScrollMode != 1) {
                                canOverScroll = false
                            } else {
                                val childCount: Int = recyclerView2.childCount
                                if (childCount == 0) {
                                    canOverScroll = false
                                } else {
                                    canOverScroll = if (childCount != recyclerView2.F.a()) {
                                        true
                                    } else {
                                        recyclerView2.getChildAt(0).top < recyclerView2.y2.top
                                        || recyclerView2.getChildAt(childCount - 1).bottom > recyclerView2.height - recyclerView2.y2.bottom
                                    }
                                }
                            }
                        } else {
                            canOverScroll = true
                        }
                        // The edge effect fires only while q2 is false, and q2 is set right after.
                        // So reaching an edge pulses it once, not on every message.
                        if (canOverScroll && !recyclerView2.q2) {
                            if (canScrollVertically) {
                                recyclerView2.F()
                                recyclerView2.G()
                            } else {
                                recyclerView2.H()
                                recyclerView2.E()
                            }
                            val p2 = recyclerView2.p2
                            // Based on p2 and the axis, one effect in e0, f0, g0 or h0 absorbs
                            // velocity 10000 and the opposite one is released if still active.
                            // Values of p2 other than 1 and 2 skip both.
                            if (p2 == 2) {
                                if (canScrollVertically) {
                                    recyclerView2.e0.onAbsorb(10000)
                                    if (!recyclerView2.g0.isFinished) {
                                        recyclerView2.g0.onRelease()
                                    }
                                } else {
                                    recyclerView2.f0.onAbsorb(10000)
                                    if (!recyclerView2.h0.isFinished) {
                                        recyclerView2.h0.onRelease()
                                    }
                                }
                            } else if (p2 == 1) {
                                if (canScrollVertically) {
                                    recyclerView2.g0.onAbsorb(10000)
                                    if (!recyclerView2.e0.isFinished) {
                                        recyclerView2.e0.onRelease()
                                    }
                                } else {
                                    recyclerView2.h0.onAbsorb(10000)
                                    RecyclerView.e(recyclerView2, 1)
                                    recyclerView2.p(1)
                                    if (!recyclerView2.f0.isFinished) {
                                        recyclerView2.f0.onRelease()
                                    }
                                }
                            }
                            recyclerView2.invalidate()
                            recyclerView2.q2 = true
                        }
                        // A scroll state of 1 in j0 is reset to 0 at the edge, whether or not the
                        // effect fired.
                        if (recyclerView2.j0 == 1) {
                            recyclerView2.setScrollState(0)
                        }
                        // q2 is also set when no edge effect is allowed, so the edge branch does
                        // no further effect work until q2 is cleared.
                        if (!canOverScroll && !recyclerView2.q2) {
                            recyclerView2.q2 = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 15 drives NewNotificationActivity. Message 1 finishes retrieval and dismisses the
     * progress dialog. Message 2 notifies the manager of the updated list. Message 3 recomputes
     * app titles for the current locale. Each of the three clears isRetrieving and rebuilds the
     * list with initAppList.
     */
    private fun handleNotification(msg: Message) {
        val id = msg.what
        val activity = target as NewNotificationActivity
        // A finishing or destroyed activity ignores messages 1 and 3. Message 2 has no such check.
        if (id == 1) {
            Log.i("Zenith_NotificationActivity", "MSG_RETRIEVE_LIST_COMPLETE")
            if (activity.isFinishing || activity.isDestroyed) return
            activity.isRetrieving = false
            activity.initAppList()
            if (activity.retrieveDialog != null && activity.retrieveDialog!!.isShowing) {
                Log.i("Zenith_NotificationActivity", "retrieveDialog = isShowing() && not null -> dismiss")
                activity.retrieveDialog!!.dismiss()
            }
        } else if (id == 2) {
            Log.i("Zenith_NotificationActivity", "MSG_RETRIEVE_LIST_UPDATE")
            activity.isRetrieving = false
            NotificationManager2.getInstance(activity).notifyListUpdated2(activity)
            activity.initAppList()
        } else if (id == 3) {
            if (activity.isFinishing || activity.isDestroyed) return
            Log.i("Zenith_NotificationActivity", "MSG_RETRIEVE_APPNAME_UPDATE")
            val sb = activity.resources.configuration.locale.toString()
            BaseScreen.putStringPreference("preference_notification.locale", sb)
            val notificationManager = NotificationManager2.getInstance(activity)
            val context = activity
            // The list is cast to ArrayList of CachedBitmap, and titles are written into those
            // same objects.
            val list = notificationManager.getAppList() as ArrayList<CachedBitmap>
            com.bumptech.glide.e_2.s("Zenith_NotificationManager", "updateAppNameApp() " + list.size)
            if (list.size > 0) {
                for (notificationInfo in list) {
                    // An entry whose dirName equals one of the six fixed keys gets its title from
                    // the matching resource id. All other entries get their label from the package
                    // manager.
                    val packageName0 = AlarmConstants.keys[0]
                    val packageName1 = AlarmConstants.keys[1]
                    val packageName2 = AlarmConstants.keys[2]
                    val packageName3 = AlarmConstants.keys[3]
                    val packageName4 = AlarmConstants.keys[4]
                    val packageName5 = AlarmConstants.keys[5]
                    when (notificationInfo.dirName) {
                        packageName0 -> notificationInfo.title =
                            context.resources.getString(AlarmConstants.labelIds[0])
                        packageName1 -> notificationInfo.title =
                            context.resources.getString(AlarmConstants.labelIds[1])
                        packageName2 -> notificationInfo.title =
                            context.resources.getString(AlarmConstants.labelIds[2])
                        packageName3 -> notificationInfo.title =
                            context.resources.getString(AlarmConstants.labelIds[3])
                        packageName4 -> notificationInfo.title =
                            context.resources.getString(AlarmConstants.labelIds[4])
                        packageName5 -> notificationInfo.title =
                            context.resources.getString(AlarmConstants.labelIds[5])
                        else -> {
                            // For overwrite entries, the text from "_DUAL" onward is removed
                            // before the lookup. For example, "a.b_DUAL" is looked up as "a.b".
                            val packageManager = context.packageManager

                            try {
                                // A missing package raises NameNotFoundException, which is caught
                                // per entry. That entry keeps its old title, and the loop
                                // continues with the next one.
                                if (notificationInfo.overwrite) {
                                    notificationInfo.title = packageManager.getApplicationLabel(
                                        packageManager.getApplicationInfo(
                                            notificationInfo.dirName.substring(0, notificationInfo.dirName.indexOf("_DUAL")),
                                            0
                                        )
                                    ).toString()
                                } else {
                                    notificationInfo.title = packageManager.getApplicationLabel(
                                        packageManager.getApplicationInfo(notificationInfo.dirName, 0)
                                    ).toString()
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            // These two lines run for an empty list as well, so message 3 always rebuilds the
            // list.
            activity.isRetrieving = false
            activity.initAppList()
        }
    }

    /**
     * Kind 16 serves the quick panel through Messengers. Message 1001 registers the client and
     * replies at once with 1002 carrying the status JSON. Message 1003 applies the settings from a
     * JSON string in the message data. Other codes are ignored.
     */
    private fun handleBudsQuickPanel(msg: Message) {
        val what = msg.what
        val budsControllerQuickPanelService = target as BudsControllerQuickPanelService
        when {
            // msg.obj must be the client's Messenger. It is stored as the service's
            // clientMessenger and added to the manager's list only if not already present.
            what == 1001 -> {
                com.bumptech.glide.e_2.s("Zenith_BudsControllerQuickPanelService", "handleMessage: MSG_QUICK_PANEL_GET_DATA_REQUEST")
                val messenger = msg.obj as Messenger
                budsControllerQuickPanelService.clientMessenger = messenger
                QuickPanelManager.context = budsControllerQuickPanelService.mContext
                // The manager singleton is created on demand, and the context is set again before
                // each use.
                if (QuickPanelManager.instance == null) {
                    QuickPanelManager.instance = QuickPanelManager(10)
                }
                val budsSettings = QuickPanelManager.instance
                if (budsSettings != null) {
                    val list = budsSettings.messengers
                    if (!list.contains(messenger)) {
                        list.add(messenger)
                    }
                }
                QuickPanelManager.context = budsControllerQuickPanelService.mContext
                if (QuickPanelManager.instance == null) {
                    QuickPanelManager.instance = QuickPanelManager(10)
                }
                // The reply goes only to the messenger that asked, not to every registered
                // messenger.
                val responseSettings = QuickPanelManager.instance
                if (responseSettings != null) {
                    com.bumptech.glide.e_2.s("Zenith_BudsControllerQuickPanelManager", "sendResponseToQuickPanelRequest")
                    val bundle = Bundle()
                    val jSONObject = QuickPanelManager.getStatus()
                    bundle.putString("result", jSONObject.toString())
                    // The reply has no target handler, because it travels through the client's
                    // Messenger. The status JSON is under the "result" key of its data Bundle.
                    val obtain = Message.obtain(null as Handler?, 1002)
                    obtain.data = bundle
                    com.bumptech.glide.e_2.s("Zenith_BudsControllerQuickPanelManager", bundle.toString())
                    try {
                        com.bumptech.glide.e_2.s("Zenith_BudsControllerQuickPanelManager", "Send msg :${obtain.what}")
                        // If the client has died, RemoteException removes it from the list.
                        // lastSentStatus is still updated with the status that failed to send.
                        messenger.send(obtain)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        (responseSettings.messengers).remove(messenger)
                    }
                    responseSettings.lastSentStatus = jSONObject
                }
            }
            // A null or malformed "result" string throws JSONException, which stops processing at
            // once. The JSONException from getBoolean on a non-boolean field also stops the rest,
            // but fields applied before it stay applied.
            what == 1003 -> {
                com.bumptech.glide.e_2.s("Zenith_BudsControllerQuickPanelService", "handleMessage: BUDS_CONTROLLER_DATA_SET_CHANGED")
                QuickPanelManager.context = budsControllerQuickPanelService.mContext
                if (QuickPanelManager.instance == null) {
                    QuickPanelManager.instance = QuickPanelManager(10)
                }
                val budsSettings = QuickPanelManager.instance
                if (budsSettings != null) {
                    val data = msg.data
                    try {
                        val string = data.getString("result")
                        com.bumptech.glide.e_2.s("Zenith_BudsControllerQuickPanelManager", "result : $string")
                        // Each key is applied only when present, so a partial JSON such as
                        // {"voiceBoost": true} leaves the other settings untouched.
                        val jSONObject = JSONObject(string)
                        if (jSONObject.has("equalizerList")) {
                            budsSettings.updateEqualizer(jSONObject)
                        }
                        if (jSONObject.has("noiseControlsList")) {
                            budsSettings.updateNoiseControls(jSONObject)
                        }
                        val deviceSettings = Application.coreService.getEarBudsInfo()
                        if (jSONObject.has("voiceBoost")) {
                            deviceSettings.conversationBoost = jSONObject.getBoolean("voiceBoost")
                            budsSettings.lastSentStatus = QuickPanelManager.getStatus()
                            DeviceSettings.setVoiceBoost(deviceSettings.conversationBoost)
                            // Both booleans go out together in one pair message. If the JSON has
                            // both voiceBoost and volumeNormalization, two messages are sent: the
                            // first with the new voice boost and the old normalization, the second
                            // with both new.
                            Application.coreService.sendSppMessage(BooleanPairMessage(deviceSettings.conversationBoost, deviceSettings.volumeNormalization))
                            Util.sendPermissionBroadcast(Application.getContext(), Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE"))
                            SamsungAnalyticsUtil.setStatusString("status0015", if (deviceSettings.conversationBoost) "1" else "0")
                        }
                        if (jSONObject.has("volumeNormalization")) {
                            deviceSettings.volumeNormalization = jSONObject.getBoolean("volumeNormalization")
                            budsSettings.lastSentStatus = QuickPanelManager.getStatus()
                            DeviceSettings.setVolumeNormalization(deviceSettings.volumeNormalization)
                            Application.coreService.sendSppMessage(BooleanPairMessage(deviceSettings.conversationBoost, deviceSettings.volumeNormalization))
                            Util.sendPermissionBroadcast(Application.getContext(), Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED"))
                            SamsungAnalyticsUtil.setStatusString("status0016", if (deviceSettings.volumeNormalization) "1" else "0")
                        }
                        // spatialAudio and headTracking are first written to deviceSettings. The
                        // single save and broadcast below then run once if either key was present.
                        if (jSONObject.has("spatialAudio")) {
                            deviceSettings.spatialAudio = jSONObject.getBoolean("spatialAudio")
                        }
                        if (jSONObject.has("headTracking")) {
                            deviceSettings.spatialAudioHeadTracking = jSONObject.getBoolean("headTracking")
                        }
                        if (jSONObject.has("spatialAudio") || jSONObject.has("headTracking")) {
                            budsSettings.lastSentStatus = QuickPanelManager.getStatus()
                            SettingsSaver.save(deviceSettings)
                            val budsDeviceSpatialAudioModel = deviceSettings.spatialAudio
                            // The broadcast carries the new spatial audio value and the head
                            // tracking value read back from coreService's ear buds info.
                            val spatialSensorManagerImpl = Application.coreService.getSpatialSensorManager().mSpatialSensorManagerImpl
                            com.bumptech.glide.e_2.s("Zenith_SpatialSensorManagerImpl", "notifySpatialAudioSettingUpdated() : $budsDeviceSpatialAudioModel")
                            with(Intent("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED")) {
                                putExtra("extra_value", budsDeviceSpatialAudioModel)
                                putExtra("extra_head_tracking", spatialSensorManagerImpl.coreService.getEarBudsInfo().spatialAudioHeadTracking)
                                Util.sendPermissionBroadcast(Application.getContext(), this)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Dispatches on kind. Kinds 0 to 4 are handled inline, 5 to 16 go to the private methods
     * above, and any other kind uses the AlarmQueue text-to-speech branch.
     */
    override fun handleMessage(msg: Message) {
        when (this.kind) {
            0->{
                // Kind 0 reacts only to what 100, and only when behavior.Q() returns true. Any
                // other code is ignored.
                if (msg.what == 100) {
                    val behavior = target as SeslImmersiveScrollBehavior
                    if (behavior.Q()) {
                        // b0 holds the negative of content's upNestedPreScrollRange. For example,
                        // a range of 120 stores -120.
                        val scrollY : Int = -behavior.C.upNestedPreScrollRange
                        val layout = behavior.D
                        val content = behavior.C
                        behavior.b0 = scrollY

                        // A 150 ms animation with no start delay and this path curve; it runs only
                        // when Q() returned true.
                        val pathInter: PathInterpolator = PathInterpolator(0.17f, 0.17f, 0.2f, 1f)
                        val statusBarInsetHeight: Float = content.h()
                        // The target is minus content's height plus the h() value. For example,
                        // height 300 and 24 give -276.
                        val targetScrollY2: Float = -content.height + statusBarInsetHeight
                        val paddingTop: IntArray = intArrayOf(0)
                        // The animator in c0 is created once with its update and end listeners.
                        // Later runs cancel the running animation and reuse it, so only one is
                        // ever active.
                        if (behavior.c0 == null) {
                            behavior.c0 = ValueAnimator()
                            behavior.c0!!.addUpdateListener(ScrollUpdateListener(behavior, paddingTop, layout, content))
                            behavior.c0!!.addListener(ScrollAnimatorListener(0, behavior))
                        } else {
                            behavior.c0!!.cancel()
                        }
                        behavior.c0!!.setDuration(150)
                        behavior.c0!!.interpolator = pathInter
                        behavior.c0!!.startDelay = 0
                        // When Z is true, the animation runs from -height to the target, for
                        // example -300 to -276. Otherwise it starts at the target, so the value
                        // does not change.
                        val scrollYVal: Int = if (behavior.Z) -content.height else targetScrollY2.toInt()
                        behavior.c0!!.setIntValues(scrollYVal, targetScrollY2.toInt())
                        behavior.c0!!.start()
                    }
                }
            }
            1->{
                // The readable presenter's own handler does this work.
                (this.target as SearchResultPresenter).mViewResultHandler?.handleMessage(msg)
            }
            // Kind 2 drives NeckTracker. Message 0 builds the calibrator and context parts.
            // Messages 5, 18 and 6 run the front guide. Messages 8 and 13 collect samples and
            // start the psi search. Messages 20 to 25 report results and context acks to the buds.
            // Message 16 tears down.
            2->{
                super.handleMessage(msg)
                when (msg.what) {
                    // Message 0 must come before the other codes, since most of them dereference
                    // calibratorHolder or the threads it creates.
                    0 -> {
                        val tracker = target as NeckTracker
                        ZenithHelper.logInfo("NeckPostureTrackingImpl", "HandleOnCreate()")
                        tracker.calibratorThread = HandlerThread("hpt:CalibratorThread").apply { start() }
                        val looper = tracker.calibratorThread!!.looper
                        val holder = CallbackHolder()
                        ZenithHelper.logInfo("hpt_Calibrator", "FindPsi" + ZenithHelper.getModelCode())
                        // Models R530 and R630 get extended calibration of 18000 ms, and any other
                        // non-null model 13000 ms. A null model code leaves both static values as
                        // they were.
                        if (ZenithHelper.getModelCode() == null) {
                            ZenithHelper.logInfo("hpt_Calibrator", "FindPsi : Model Name Null")
                        } else if (ZenithHelper.getModelCode() != "R530" && ZenithHelper.getModelCode() != "R630") {
                            if (ZenithHelper.getModelCode() == "R510") {
                                CallbackHolder.extendedCalibration = false
                                CallbackHolder.calibrationTimeMs = 13000
                            } else {
                                CallbackHolder.extendedCalibration = false
                                CallbackHolder.calibrationTimeMs = 13000
                            }
                        } else {
                            CallbackHolder.extendedCalibration = true
                            CallbackHolder.calibrationTimeMs = 18000
                        }
                        // One sample every 20 ms. 18000 / 20 gives 900 samples and 13000 / 20
                        // gives 650.
                        CallbackHolder.maxSamples = CallbackHolder.calibrationTimeMs / 20
                        val calibratorCore = CalibratorCore()
                        // The calibrator's handler is a kind 3 ComponentHandler on the calibrator
                        // thread, so CalibratorCore messages are handled by the kind 3 branch
                        // below.
                        calibratorCore.handler = ComponentHandler(calibratorCore, looper, 3)
                        calibratorCore.callback = tracker.calibratorCallback
                        holder.core = calibratorCore
                        tracker.calibratorHolder = holder
                        val contextMonitor = ContextMonitor()
                        contextMonitor.callback = tracker.contextCallback
                        tracker.contextMonitor = contextMonitor
                        // A context thread is started here. contextState 0 is the starting state
                        // that messages 5 and 15 compare against.
                        tracker.sppSendHelper = SppSendHelper(4)
                        tracker.contextThread = HandlerThread("hpt:ContextThread").apply { start() }
                        tracker.contextUpdater = StateCallback()
                        tracker.contextState = 0
                    }
                    // true resends the stored calibration, and false sends the single disable byte
                    // 0. Both need sppSendHelper.
                    1 -> {
                        if (msg.obj as Boolean) {
                            if ((target as NeckTracker).hasCalibration()) {
                                if ((target as NeckTracker).sppSendHelper != null) {
                                    val value = NeckPostureHelper.getPreferenceCalibration()

                                    val copyOfRange = floatArrayOf(value[0], value[1], value[2])

                                    // A stored triple with any zero component, such as (0.3, 0,
                                    // 1.2), is rejected and logged. Only a triple with all three
                                    // components nonzero is sent with type 1.
                                    if (copyOfRange[0] == 0.0f || copyOfRange[1] == 0.0f || copyOfRange[2] == 0.0f) {
                                        Log.e(
                                            "NeckPostureTrackingImpl",
                                            "${ZenithHelper.versionInfo}error. no euler data in app data"
                                        )
                                    } else {
                                        // contextState is reset only after a successful send. A
                                        // rejected triple leaves it unchanged.
                                        SppSendHelper.sendEuler(
                                            (target as NeckTracker).address,
                                            (target as NeckTracker).neckManager,
                                            1.toByte(),
                                            copyOfRange
                                        )
                                        (target as NeckTracker).contextState = 0
                                    }
                                }
                            } else {
                                ZenithHelper.logInfo("NeckPostureTrackingImpl", "no euler data in app data")
                            }
                        } else if ((target as NeckTracker).sppSendHelper != null) {
                            SppSendHelper.send(
                                (target as NeckTracker).address,
                                (target as NeckTracker).neckManager,
                                byteArrayOf(0.toByte())
                            )
                            ZenithHelper.logInfo("hpt_SppSendHelper", "SendDisable")
                        }
                    }
                    // Teardown runs only while handler is set, and it clears handler first. A
                    // second 16 does nothing, and later code that uses handler!! would throw.
                    16 -> if ((target as NeckTracker).handler != null) {
                        (target as NeckTracker).handler = null
                        (target as NeckTracker).handlerThread.quitSafely()
                        (target as NeckTracker).calibratorThread?.quitSafely()
                        (target as NeckTracker).contextThread?.quitSafely()
                    }
                    4 -> if ((target as NeckTracker).calibratorHolder != null) {
                        val calibrationState = (target as NeckTracker).calibratorHolder!!.callback as NeckCalibrationState?
                        calibrationState?.onFirstGuide()
                        ZenithHelper.logInfo(
                            "NeckPostureTrackingImpl",
                            "Send First Calibration guide to Galteto mgr"
                        )
                    }
                    // Starting the front guide clears both flags, sends byte 2 and sets guideStep
                    // 1. It then sends 18 at once, which starts the timed guide steps.
                    5 -> {
                        (target as NeckTracker).frontCalibrated = false
                        (target as NeckTracker).guideStopped = false
                        SppSendHelper.send((target as NeckTracker).address, (target as NeckTracker).neckManager, byteArrayOf(2.toByte()))
                        ZenithHelper.logInfo("hpt_SppSendHelper", "SendFrontGuide")
                        (target as NeckTracker).guideStep = 1
                        (target as NeckTracker).handler!!.sendEmptyMessage(18)
                        // A pending warning (contextState 1) is cleared and reported as state 2,
                        // so the warning does not persist into calibration.
                        if ((target as NeckTracker).contextState == 1) {
                            (target as NeckTracker).contextUpdater!!.onStateChanged(2.toShort())
                            (target as NeckTracker).contextState = 0
                        }
                    }
                    // The guide result is 1 when front calibration succeeded and 0 otherwise. It
                    // is sent only if both calibratorHolder and sppSendHelper exist.
                    6 -> {
                        if ((target as NeckTracker).calibratorHolder != null && (target as NeckTracker).sppSendHelper != null) {
                            val calibrationState = (target as NeckTracker).calibratorHolder!!.callback as NeckCalibrationState?
                            if ((target as NeckTracker).frontCalibrated) {
                                calibrationState?.onGuideUpdated(1)
                            } else {
                                calibrationState?.onGuideUpdated(0)
                            }
                        }
                        ZenithHelper.logInfo(
                            "NeckPostureTrackingImpl",
                            "MSG_ON_FRONT_CALIBRATION_RESULT : " + (target as NeckTracker).frontCalibrated
                        )
                    }
                    // Case 9 stores a three-float copy. Cases 11, 17 and 23 read this field later,
                    // not their own message payload.
                    9 -> (target as NeckTracker).euler = (msg.obj as FloatArray).copyOf(3)
                    // State 0 is sent when the psi search thread starts, as triggered from case
                    // 13.
                    10 -> if ((target as NeckTracker).sppSendHelper != null) {
                        SppSendHelper.sendCalibrationState((target as NeckTracker).address, (target as NeckTracker).neckManager, 0.toByte())
                    }
                    // The front calibration angles are copied into the CalibratorCore. The log
                    // multiplies radians by 57.295776 to give degrees, so 0.5 is logged as 28.648.
                    7 -> {
                        if ((target as NeckTracker).calibratorHolder != null) {
                            val eulerData = msg.obj as EulerData
                            val cal = (target as NeckTracker).calibratorHolder!!.core as CalibratorCore?
                            if (cal != null) {
                                cal.roll = eulerData.roll
                                cal.pitch = eulerData.pitch
                                cal.initX = eulerData.initX
                                cal.initY = eulerData.initY
                                ZenithHelper.logInfo(
                                    "hpt_CalibratorCore",
                                    String.format(
                                        "Front Cal Data:: ROLL=%.3f, PITCH=%.3f, INIT_X=%.3f, INIT_Y=%.3f",
                                        cal.roll * 57.295776f,
                                        cal.pitch * 57.295776f,
                                        cal.initX,
                                        cal.initY
                                    )
                                )
                            }
                            ZenithHelper.logInfo("NeckPostureTrackingImpl", "MSG_ON_FRONT_CALIBRATION_EULER_UPDATED")
                            ZenithHelper.logInfo(
                                "NeckPostureTrackingImpl",
                                String.format(
                                    " ROLL=%.3f, PITCH=%.3f, INIT_X=%.3f, INIT_Y=%.3f",
                                    eulerData.roll * 57.295776f,
                                    eulerData.pitch * 57.295776f,
                                    eulerData.initX,
                                    eulerData.initY
                                )
                            )
                        }
                    }
                    // Starting collection needs both helpers. The calibration state 1 is sent, and
                    // a new PsiFinder replaces any earlier one, so samples from a previous attempt
                    // are discarded.
                    8 -> if ((target as NeckTracker).sppSendHelper != null && (target as NeckTracker).calibratorHolder != null) {
                        SppSendHelper.sendCalibrationState((target as NeckTracker).address, (target as NeckTracker).neckManager, 1.toByte())
                        val cal = (target as NeckTracker).calibratorHolder!!.core as CalibratorCore?
                        if (cal != null) {
                            // The finder gets its callback from a TaskHolder around cal, and its
                            // own Handler on the looper of the thread running this branch.
                            val psiCallback = TaskHolder(7, cal)
                            val roll = cal.roll
                            val pitch = cal.pitch
                            val maxSamples = CallbackHolder.maxSamples
                            val initX = cal.initX
                            val initY = cal.initY
                            val psiFinder = PsiFinder()
                            psiFinder.handler = Handler()
                            val rotation = Array(3) { FloatArray(3) }
                            psiFinder.rotation = rotation
                            psiFinder.tempMatrix = Array(3) { FloatArray(3) }
                            psiFinder.resultMatrix = Array(3) { FloatArray(3) }
                            psiFinder.inverseMatrix = Array(3) { FloatArray(3) }
                            psiFinder.psiVector = FloatArray(3)
                            psiFinder.psi = 0.0f
                            psiFinder.pitch = pitch
                            // One three-float slot per sample: 900 slots for extended models and
                            // 650 otherwise. accCount starts at 0.
                            psiFinder.accSamples = Array(maxSamples) { FloatArray(3) }
                            psiFinder.accCount = 0
                            psiFinder.callback = psiCallback
                            // rotation matrix built from the front calibration roll and pitch
                            val pitchRad = pitch.toDouble()
                            rotation[0][0] = Math.cos(pitchRad).toFloat()
                            rotation[0][1] = 0.0f
                            rotation[0][2] = -Math.sin(pitchRad).toFloat()
                            val rollRad = roll.toDouble()
                            rotation[1][0] = Math.sin(rollRad).toFloat() * Math.sin(pitchRad).toFloat()
                            rotation[1][1] = Math.cos(rollRad).toFloat()
                            rotation[1][2] = Math.sin(rollRad).toFloat() * Math.cos(pitchRad).toFloat()
                            rotation[2][0] = Math.cos(rollRad).toFloat() * Math.sin(pitchRad).toFloat()
                            rotation[2][1] = -Math.sin(rollRad).toFloat()
                            rotation[2][2] = Math.cos(rollRad).toFloat() * Math.cos(pitchRad).toFloat()
                            psiFinder.initX = initX
                            psiFinder.initY = initY
                            cal.psiFinder = psiFinder
                        }
                        (target as NeckTracker).sampleCount = 0
                    }
                    // Case 20 reports guide 4, tells the buds the guide failed, and sets
                    // guideStopped, which halts the case 18 loop.
                    20 -> {
                        ((target as NeckTracker).calibratorHolder!!.callback as NeckCalibrationState?)?.onGuideUpdated(4)
                        SppSendHelper.sendCalibrationGuide((target as NeckTracker).neckManager, (target as NeckTracker).address, false)
                        (target as NeckTracker).guideStopped = true
                    }
                    // A failed result is sent with angle 0, after state 4 is reported to the
                    // calibration callback.
                    21 -> {
                        ((target as NeckTracker).calibratorHolder!!.callback as NeckCalibrationState?)?.onStateUpdated(4)
                        SppSendHelper.sendCalibrationResult((target as NeckTracker).address, (target as NeckTracker).neckManager, false, 0.0f)
                    }
                    // Case 22 only forwards to 24, which sends the guide result using the current
                    // frontCalibrated value.
                    22 -> (target as NeckTracker).handler!!.sendEmptyMessage(24)
                    // The result goes to case 11. On success, case 17 runs 1000 ms later and sends
                    // the euler triple with type 7. Case 17 reads the tracker's euler field, not
                    // the message payload.
                    23 -> {
                        (target as NeckTracker).handler!!.obtainMessage(11, (target as NeckTracker).calibrationPassed).sendToTarget()
                        if ((target as NeckTracker).calibrationPassed) {
                            (target as NeckTracker).handler!!.sendMessageDelayed(
                                (target as NeckTracker).handler!!.obtainMessage(
                                    17,
                                    (target as NeckTracker).euler
                                ), 1000
                            )
                        }
                    }
                    24 -> {
                        SppSendHelper.sendCalibrationGuide(
                            (target as NeckTracker).neckManager,
                            (target as NeckTracker).address,
                            (target as NeckTracker).frontCalibrated
                        )
                    }
                    // Message 19 is accepted and ignored, so it does not reach the wrong-message
                    // log.
                    19 -> {}
                    // Starting from case 5: step 1 shows guide 2 at about 0 s, step 2 shows guide
                    // 3 at 5 s, and step 3 sends 6 at 10 s. Setting guideStopped ends the chain at
                    // the next step.
                    18 -> if (!(target as NeckTracker).guideStopped) {
                        if ((target as NeckTracker).guideStep == 1) {
                            ((target as NeckTracker).calibratorHolder!!.callback as NeckCalibrationState?)?.onGuideUpdated(2)
                            (target as NeckTracker).handler!!.sendEmptyMessageDelayed(18, 5000)
                            (target as NeckTracker).guideStep = 2
                        } else if ((target as NeckTracker).guideStep == 2) {
                            ((target as NeckTracker).calibratorHolder!!.callback as NeckCalibrationState?)?.onGuideUpdated(3)
                            (target as NeckTracker).handler!!.sendEmptyMessageDelayed(18, 5000)
                            (target as NeckTracker).guideStep = 3
                        } else if ((target as NeckTracker).guideStep == 3) {
                            (target as NeckTracker).handler!!.sendEmptyMessage(6)
                        }
                    }
                    // Sends the tracker's current euler triple with type 7, whatever the message
                    // carried.
                    17 -> if ((target as NeckTracker).sppSendHelper != null) {
                        SppSendHelper.sendEuler(
                            (target as NeckTracker).address,
                            (target as NeckTracker).neckManager,
                            7.toByte(),
                            (target as NeckTracker).euler
                        )
                    }
                    // Only the first sampleCount triples of obj are used. copyOf pads with zeros
                    // when obj is shorter.
                    13 -> if ((target as NeckTracker).calibratorHolder != null) {
                        val resizedPsi = (msg.obj as FloatArray).copyOf((target as NeckTracker).sampleCount * 3)
                        val sampleCount = (target as NeckTracker).sampleCount
                        val cal = (target as NeckTracker).calibratorHolder!!.core as CalibratorCore?
                        if (cal != null && !cal.findingPsi) {
                            // No samples are taken while a psi search is running. findingPsi is
                            // cleared by kind 3 message 3.
                            val psiFinder = cal.psiFinder
                            if (psiFinder != null) {
                                val psiCallback = cal.callback
                                // Once accCount reaches maxSamples - 1 (899 of 900), the next
                                // batch starts the search instead of being stored. Its samples are
                                // not added.
                                if (psiFinder.accCount >= CallbackHolder.maxSamples - 1) {
                                    ZenithHelper.logInfo(
                                        "hpt_CalibratorCore",
                                        "START FindPsi thread: " + cal.secCount + ", AccNum(" + cal.psiFinder!!.accCount + ")"
                                    )
                                    // The search runs on a daemon thread, so it does not keep the
                                    // process alive. Message 10 then tells the buds calibration
                                    // state 0.
                                    cal.findingPsi = true
                                    val finder = cal.psiFinder!!
                                    finder.thread = FindPsiThread(finder)
                                    finder.thread.isDaemon = true
                                    finder.thread.start()
                                    (psiCallback!!.owner as NeckTracker).handler!!.obtainMessage(10).sendToTarget()
                                    cal.secCount = 0
                                } else {
                                    // The loop stops early when the limit is reached part way
                                    // through a batch, so accCount never goes past maxSamples - 1.
                                    for (i in 0 until sampleCount) {
                                        val finder = cal.psiFinder!!
                                        val accIndex = finder.accCount
                                        if (accIndex >= CallbackHolder.maxSamples - 1) {
                                            break
                                        }
                                        val sample = FloatArray(3)
                                        val samples = finder.accSamples
                                        samples[accIndex] = sample
                                        val base = i * 3
                                        sample[0] = resizedPsi[base]
                                        sample[1] = resizedPsi[base + 1]
                                        sample[2] = resizedPsi[base + 2]
                                        ZenithHelper.logInfo(
                                            "hpt_FindPsi",
                                            String.format(
                                                "CAL_ACC %.3f, %.3f, %.3f, %d",
                                                sample[0],
                                                samples[finder.accCount][1],
                                                samples[finder.accCount][2],
                                                finder.accCount
                                            )
                                        )
                                        finder.accCount++
                                        if (cal.psiFinder!!.accCount % 50 == 0) {
                                            // At one sample per 20 ms, every 50 samples is one
                                            // second. Progress 2 is reported after 50 samples and
                                            // progress 3 after 350.
                                            cal.secCount++
                                            ZenithHelper.logInfo(
                                                "hpt_CalibratorCore",
                                                "mSecCount: " + cal.secCount + ", accNum(" + cal.psiFinder!!.accCount + ")"
                                            )
                                            if (cal.secCount == 1) {
                                                psiCallback!!.notifyProgress(2)
                                            } else if (cal.secCount == 7) {
                                                psiCallback!!.notifyProgress(3)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Message 14 only logs, on both paths.
                    14 -> {
                        if (msg.obj as Boolean) {
                            if ((target as NeckTracker).calibratorThread != null) {
                                ZenithHelper.logInfo("NeckPostureTrackingImpl", "Stop calibration")
                            }
                        } else {
                            ZenithHelper.logInfo(
                                "NeckPostureTrackingImpl",
                                "calibration \uc2e4\ud328. \ubc84\ud2bc \ub2e4\uc2dc \uc2dc\uc791 \uc694\ub9dd"
                            )
                        }
                    }
                    // The result is sent with the third euler value. On success, all three values
                    // are saved as preferences keyed by the last Bluetooth address, which case 1
                    // later reads back.
                    11 -> if ((target as NeckTracker).sppSendHelper != null) {
                        SppSendHelper.sendCalibrationResult(
                            (target as NeckTracker).address,
                            (target as NeckTracker).neckManager,
                            msg.obj as Boolean,
                            (target as NeckTracker).euler[2]
                        )
                        if (msg.obj as Boolean) {
                            ZenithHelper.logInfo(
                                "NeckPostureTrackingImpl",
                                String.format(
                                    "Save euler(Deg) %.3f, %.3f, %.3f",
                                    (target as NeckTracker).euler[0] * 57.295776f,
                                    (target as NeckTracker).euler[1] * 57.295776f,
                                    (target as NeckTracker).euler[2] * 57.295776f
                                )
                            )
                            val calibArray = (target as NeckTracker).euler
                            // The preferences are written only when neckManager is set. The result
                            // above is sent whether or not they are saved.
                            if ((target as NeckTracker).neckManager != null) {
                                val values = arrayOf(calibArray[0], calibArray[1], calibArray[2])
                                com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "putPreferenceCalibration()")
                                BaseScreen.putPreference("preference_neck_stretch_value0", values[0], BaseScreen.getLastBtAddress(), false)
                                BaseScreen.putPreference("preference_neck_stretch_value1", values[1], BaseScreen.getLastBtAddress(), false)
                                BaseScreen.putPreference("preference_neck_stretch_value2", values[2], BaseScreen.getLastBtAddress(), false)
                            }
                        }
                    }
                    // The state arrives as an Int obj and goes to the calibration callback
                    // unchanged.
                    12 -> if ((target as NeckTracker).calibratorHolder != null) {
                        val state: Int = msg.obj as Int
                        val calibrationState = (target as NeckTracker).calibratorHolder!!.callback as NeckCalibrationState?
                        calibrationState?.onStateUpdated(state)
                    }
                    // A repeated warning (state 1 while contextState is 1) is not applied but is
                    // still acknowledged with byte 9. A new state 1 is acked with 9 and state 2
                    // with 10. Other values update the state without an ack.
                    15 -> {
                        val state = msg.obj as Short
                        val contextUpdater = (target as NeckTracker).contextUpdater
                        if (contextUpdater != null) {
                            if ((target as NeckTracker).contextState == 1 && state == 1.toShort()) {
                                ZenithHelper.logInfo(
                                    "NeckPostureTrackingImpl",
                                    "prev state is already WARNING. Denied context update"
                                )
                                (target as NeckTracker).handler!!.obtainMessage(25, 9.toByte()).sendToTarget()
                            } else {
                                contextUpdater.onStateChanged(state)
                                (target as NeckTracker).contextState = state.toInt()
                                if (state == 1.toShort()) {
                                    (target as NeckTracker).handler!!.obtainMessage(25, 9.toByte()).sendToTarget()
                                } else if (state == 2.toShort()) {
                                    (target as NeckTracker).handler!!.obtainMessage(25, 10.toByte()).sendToTarget()
                                } else {
                                    ZenithHelper.logInfo(
                                        "NeckPostureTrackingImpl",
                                        "Get not defined context from earbuds, " + state.toInt()
                                    )
                                }
                            }
                        }
                    }
                    // Sends the ack as a single-byte payload.
                    25 -> {
                        val data3 = msg.obj as Byte
                        ZenithHelper.logInfo(
                            "hpt_SppSendHelper",
                            "Send Ack for Context Event, " + data3.toInt()
                        )
                        SppSendHelper.send((target as NeckTracker).address, (target as NeckTracker).neckManager, byteArrayOf(data3))
                    }
                    else -> Log.e(
                        "NeckPostureTrackingImpl",
                        ZenithHelper.versionInfo + "Handler : wrong msg"
                    )
                }

            }
            // Kind 3 translates CalibratorCore events into NeckTracker messages. 1 becomes 5, 3
            // becomes 8 after a reset, 6 becomes 19, 7 becomes 20, 8 becomes 21, 9 becomes 22 and
            // 10 becomes 23. Messages 4 and 5 deliver the psi result.
            3->{
                super.handleMessage(msg)
                val i2 = msg.what
                when (i2) {
                    // Codes 1, 3 and 6 check the callback for null first. Codes 7 to 10 use !! and
                    // throw when no callback is set.
                    1 ->if ((target as CalibratorCore).callback != null) {
                        ZenithHelper.logInfo("hpt_CalibratorCore", "CalibrationStart")
                        ((target as CalibratorCore).callback!!.owner as NeckTracker).handler!!.obtainMessage(5).sendToTarget()

                    }
                    // This reset clears findingPsi, which lets case 13 of the tracker accept
                    // samples again, and zeroes secCount and psi before asking the tracker to
                    // start collection (8).
                    3 ->{(target as CalibratorCore).findingPsi = false
                    (target as CalibratorCore).secCount = 0
                    (target as CalibratorCore).psi = 0f
                    if ((target as CalibratorCore).callback != null) {
                        ((target as CalibratorCore).callback!!.owner as NeckTracker).handler!!.obtainMessage(8).sendToTarget()
                    }
                    }
                    // Message 5 stores psi, and message 4 reports it. So 5 must come before a
                    // successful 4, or psi is still 0 from the last reset.
                    5 -> (target as CalibratorCore).psi = msg.obj as Float
                    // A failed result is reported with -1000 in place of psi.
                    4 -> if (msg.obj as Boolean) {
                        CalibratorCore.notifyResult(target as CalibratorCore, true, (target as CalibratorCore).psi)
                    } else {
                        CalibratorCore.notifyResult(target as CalibratorCore, false, -1000.0f)
                    }
                    6 -> {
                        if ((target as CalibratorCore).callback != null) {
                            ((target as CalibratorCore).callback!!.owner as NeckTracker).handler!!.sendEmptyMessage(19)
                        }
                    }
                    8 -> {
                        ((target as CalibratorCore).callback!!.owner as NeckTracker).handler!!.sendEmptyMessage(21)
                    }
                    7 -> {
                        ((target as CalibratorCore).callback!!.owner as NeckTracker).handler!!.sendEmptyMessage(20)
                    }
                    9 -> ((target as CalibratorCore).callback!!.owner as NeckTracker).handler!!.sendEmptyMessage(22)
                    10 -> ((target as CalibratorCore).callback!!.owner as NeckTracker).handler!!.sendEmptyMessage(23)
                }

            }
            // Kind 4 handles CoreService timeouts. The log shows the low byte in hex, so 34
            // appears as "22". Only 34, 38 and 41 resend their debug request; other codes are just
            // logged.
            4->{
                Logger2.logError("TimeOut Message:", Integer.toHexString(msg.what and 0xff), "Zenith_CoreService")
                if(msg.what==34){
                   (target as CoreService).sendSppMessage(MsgDebugSKU())
                }else if(msg.what==38){
                    (target as CoreService).sendSppMessage(MsgDebugData())
                }else if(msg.what==41){
                    (target as CoreService).sendSppMessage(MsgDebugSerialNumber())
                }
            }
            // Kinds 5 to 16 each hand the whole message to one private method and do nothing else.
            5->{
                this.handleDeviceLog(msg)
            }
            6 -> this.handleFotaTransfer(msg)
            7 -> this.handleShtCore(msg)
            8 -> this.handleAudioPath(msg)
            9 -> this.handleCompassWindow(msg)
            10 -> this.handleGyroCalWindow(msg)
            11 -> this.handleMultimedia(msg)
            12 -> this.handleRelativeQuat(msg)
            13 -> this.handleDatePicker(msg)
            14 -> this.handleHoverScroll(msg)
            15 -> this.handleNotification(msg)
            16 -> this.handleBudsQuickPanel(msg)
            else->{
                Logger2.appendAndLog(StringBuilder("mTTSControlHandler() : "), msg.what, "Zenith_NotificationTTSCore")
                when (msg.what) {
                    0 -> {
                        com.bumptech.glide.e_2.s("Zenith_NotificationTTSCore", "TTS_START")
                        (this.target as AlarmQueue).startSpeaking(true)
                        return
                    }
                    1 -> {
                        com.bumptech.glide.e_2.s("Zenith_NotificationTTSCore", "TTS_STOP")
                        // A queued start (0) is removed first, so a start posted before this stop
                        // cannot run after it. Speaking is stopped only if it is active.
                        this.removeMessages(0)
                        if ((this.target as AlarmQueue).isSpeaking()) {
                            (this.target as AlarmQueue).stopSpeaking(true)
                        }
                        return
                    }
                    else -> return
                }
            }
        }

    }
}
