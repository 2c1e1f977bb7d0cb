/*
 * Packs many small, unrelated jobs into one Runnable: an integer kind chooses the branch in run,
 * and two untyped slots carry that branch's inputs, which are cast back to the expected types only
 * when it runs. The branches resume a coroutine with a failure, retry a Bluetooth SPP connection,
 * and drive steps of background work: starting a worker after a future, collecting its result,
 * scheduling, constraint tracking and foreground notification updates. Others handle messenger IPC
 * connections and timeouts, API client connection and sign-in results, and serial task queues, and
 * turn posted notifications and call events into broadcast messages. A kind that does not match
 * its slot types fails with a ClassCastException inside run, not at construction, so each instance
 * must be built with the kind that fits its arguments. Only the serial-queue branch rewrites the
 * second slot, so that it can re-post itself with the next task.
 */
package app.task

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.os.StrictMode
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.work.Worker
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothHeadsetStatic
import com.samsung.accessory.hearablemgr.core.notification.NotificationListener
import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity
import app.prefs.BaseScreen
import app.prefs.ForegroundInfo
import app.prefs.ListenableWorkResult
import app.prefs.WorkLogger
import app.welnetix.action.WorkForegroundUpdater
import app.welnetix.action.WorkerWrapper
import app.welnetix.action.ExecutionHolder
import app.welnetix.action.SerialExecutor
import app.welnetix.action.WelnetixActionTask
import futures.WorkFuture
import futures.CancelledState
import futures.ResultCompleter
import app.work.runner.WorkerRunner
import app.work.scheduler.WorkScheduler
import app.work.schedule.ScheduleHolder
import app.work.constraint.ConstraintTracking
import app.work.model.WorkSpec
import app.work.model.MessengerProxy
import app.dialog.AlertDialogHolder
import app.font.TypefaceReceiver
import app.pelletia.ResultConsumer
import app.execution.ExecutionRequest
import app.execution.ExecutionFailureHandler
import app.execution.ExecutionLogTag
import app.execution.ExecutionCallback
import app.execution.ExecutionCoordinator
import app.task.sub.SubTask
import app.queue.serial.SerialTaskQueue
import app.queue.item.QueuedTask
import app.queue.TaskQueueHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import app.lifecycle.ActivityLifecycleCallback
import app.lifecycle.ActivityRecreator
import app.log.Logger2
import app.error.RequestException
import app.bluetooth.helper.BluetoothAddressUtil
import app.bluetooth.helper.DebugLog
import com.samsung.accessory.hearablemgr.common.util.Util
import app.res.StringRes
import app.callstate.AlarmConstants
import app.callstate.AlarmQueue
import app.callstate.AlarmSettings
import app.callstate.MissedCallHandler
import app.callstate.NotificationCoreService
import app.callstate.NotificationMessage
import com.samsung.accessory.hearablemgr.core.service.CoreService
import com.samsung.accessory.hearablemgr.necklibrary.NeckPostureTrackingInterface
import app.auth.ApiKey
import app.auth.ApiClientConnection
import app.auth.ClientRegistry
import app.auth.SignInCoordinator
import app.auth.callback.ClientCallbacks
import app.auth.client.ServiceBroker
import app.auth.result.ConnectionResult
import app.auth.account.AccountAccessor
import app.auth.account.AccountAccessorProxy
import app.auth.account.AccountAccessorConstants
import signin.SignInUtils
import app.auth.response.SignInResponse
import app.ipc.MessengerConnection
import app.ipc.MessengerTask
import app.ipc.MessengerRequest
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import app.executor.DispatchTask
import app.executor.ExecutorDispatcher
import app.strict.StrictModeGuard
import text.LogUtil
import strings.StringUtil
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService

class DispatchRunnable : Runnable {

    /**
     * Selects the branch run takes; values 0 to 28 have their own cases and any other value falls
     * through to the notification alert.
     */
    @JvmField
    val kind: Int

    /**
     * First input of the chosen branch; its type depends entirely on kind, for example a
     * CoreService for kind 1 or a WorkerRunner for kinds 7 and 8.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        // The Boolean argument plays no part in the stored state; only kind and the two slots are
        // kept.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same three values as the first constructor, but secondary comes first; swapping the two
     * object arguments would make run cast the wrong objects.
     */
    constructor(secondary: Any?, kind: Int, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Builds the SPP auto-reconnect job (kind 1) with no device yet; secondary is a var and is
     * read as the target device when the job runs.
     */
    constructor(coreService: CoreService) {
        this.kind = 1
        this.primary = coreService
        this.secondary = null
    }

    override fun run() {
        when (kind) {
            // Resumes through intercepted() so the failure is delivered on the continuation's own
            // dispatcher rather than on whatever thread runs this task.
            0 -> (secondary as Continuation<Any?>).intercepted().resumeWith(
                Result.failure(primary as Exception)
            )

            1 -> {
                // While the reconnect condition holds and the connection state is 0, the job
                // attempts a connection and leaves itself scheduled; once the condition fails it
                // cancels itself.
                Log.i("Zenith_CoreService", "AutoReConnectSppRunnable.run()")

                val service = primary as CoreService
                val device = secondary as BluetoothDevice?

                if (service.checkAutoReConnectSppCondition(device)
                    && service.connectionState == 0
                ) {
                    // The retry counter is stored per device address and starts at 0, so a
                    // device's first attempt records 1, its second 2, and so on.
                    var retryCount = BaseScreen.getIntPreference(
                        "preference_auto_reserve_reconnect_spp_count",
                        (secondary as BluetoothDevice).address,
                        0
                    )

                    BaseScreen.putPreference(
                        "preference_auto_reserve_reconnect_spp_count",
                        retryCount + 1,
                        (secondary as BluetoothDevice).address,
                        false
                    )

                    // Returning here skips the cancellation below, so any copies of this runnable
                    // still posted to the worker stay queued for another attempt.
                    service.connectSppByProfile(secondary as BluetoothDevice?)
                    return
                }
                Log.i("Zenith_CoreService", "cancelAutoReConnectSpp()")
                // Removes every pending post of this exact instance from the service's worker,
                // which ends the reconnect cycle.
                service.worker.removeCallbacks(this)
            }

            2 -> {
                // A null queue makes this a no-op; otherwise the queue is refreshed with the
                // context held by the SupportApi in primary.
                val queue = secondary as AlarmQueue?
                if (queue != null) {
                    queue.refresh((primary as NeckPostureTrackingInterface.SupportApi).context, false)
                }
            }

            // Stores primary, which here is an activity object, on the lifecycle callback; the
            // next case is the matching unregister step.
            3 -> (secondary as ActivityLifecycleCallback).activity = primary
            4 -> (secondary as android.app.Application)
                .unregisterActivityLifecycleCallbacks(primary as ActivityLifecycleCallback)

            // Kinds 5 to 28 that need more than one call are handled by the private methods below;
            // the simple ones are written inline.
            5 -> stopOldActivity()
            6 -> runExpeditedWorkerWithoutForeground()
            7 -> runWorkerAfterForegroundReady()
            8 -> copyWorkerResultWhenReady()
            9 -> {
                val logger = WorkLogger.get()
                val tag = WorkScheduler.TAG
                val workSpec = secondary as WorkSpec
                // Logs before calling the scheduler, so the log entry appears even if schedule
                // throws.
                logger.log(tag, "Scheduling work " + workSpec.id)
                (primary as WorkScheduler).scheduler.schedule(workSpec)
            }
            10 -> {
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the keyboard opens for the
                // activity's device-name field.
                val editText = (primary as NordaVioActivity).deviceNameEdit
                (secondary as InputMethodManager).showSoftInput(editText, 1)
            }

            11 -> updateReadyState()
            // The safe call makes this a no-op when the dialog holder has no typeface receiver
            // set.
            12 -> ((secondary as AlertDialogHolder).typefaceReceiver as TypefaceReceiver?)
                ?.onTypefaceLoaded(primary as Typeface)
            // Hands primary, which can be any object, unchanged to the consumer.
            13 -> (secondary as ResultConsumer).accept(primary)
            14 -> runAndScheduleNextSerialTask()
            15 -> updateForegroundNotification()
            // Dispatches the task in secondary through the dispatcher in primary; kind 20 uses the
            // slots the other way round for sub-tasks.
            16 -> (primary as ExecutorDispatcher).dispatch(secondary as DispatchTask)
            17 -> runExecutionRequest()
            18 -> handleServiceConnected()
            19 -> timeOutRequest()
            20 -> (secondary as ExecutorDispatcher).dispatchSubTask(primary as SubTask)
            21 -> {
                val editText = (primary as HomeOneUI8xActivity).deviceNameEdit
                (secondary as InputMethodManager).showSoftInput(editText, 1)
            }

            22 -> handleConnectionResult()
            23 -> handleSignInResponse()
            24 -> runSerialQueueTasks()
            25 -> enqueueRequest()
            26 -> runWithStrictMode()
            27 -> postIncomingCallNotification()
            28 -> postMissedCallNotification()
            else -> postAudioNotificationAlert()
        }
    }

    /**
     * Stops an activity through reflected methods stored on ActivityRecreator: primary is the
     * activity token and secondary the activity thread that receives the call.
     */
    private fun stopOldActivity() {
        try {
            // When the method that takes a reason string exists it is used with a fixed reason;
            // otherwise the shorter stop method is called without one.
            val stopActivityMethod = ActivityRecreator.stopWithReasonMethod
            val activityToken = primary
            val activityThread = secondary

            if (stopActivityMethod != null) {
                stopActivityMethod.invoke(activityThread, activityToken, false, "AppCompat recreation")
            } else {
                ActivityRecreator.stopMethod.invoke(activityThread, activityToken, false)
            }
        } catch (error: RuntimeException) {
            // Only the platform's own "Unable to stop" failure is passed on.
            if (error.javaClass == RuntimeException::class.java
                && error.message?.startsWith("Unable to stop") == true
            ) {
                // Any other RuntimeException, including a subclass carrying the same message, is
                // swallowed here without logging, because the first matching catch wins.
                throw error
            }
        } catch (error: Throwable) {
            // Non-RuntimeException failures, such as reflection errors, are only logged, so
            // recreation goes on.
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", error)
        }
    }

    /**
     * Starts the worker only after the future in secondary completes, and passes the worker's own
     * future on to the runner's completer.
     */
    private fun runWorkerAfterForegroundReady() {
        val wrapper = primary as WorkerRunner
        // A completer that is already cancelled means the work was stopped while waiting, so the
        // worker is never started.
        if (wrapper.completer.state is CancelledState) return

        try {
            (secondary as WorkFuture<*>).get()
            WorkLogger.get().log(WorkerRunner.TAG, "Starting work for " + wrapper.workSpec.workerClassName)
            wrapper.completer.set(wrapper.worker.startWork())
        } catch (error: Throwable) {
            // Catches failures from both the wait and startWork, so the completer is always either
            // set or failed once this passes the cancellation check.
            wrapper.completer.setException(error)
        }
    }

    /**
     * Waits for the worker's result and copies it to the runner; secondary holds the work name
     * used only in log messages.
     */
    private fun copyWorkerResultWhenReady() {
        val tag = secondary as String
        val wrapper = primary as WorkerRunner

        try {
            val result = wrapper.completer.get() as ListenableWorkResult?
            if (result == null) {
                // A null result is only logged: wrapper.result keeps whatever value it already
                // had, and the finally block still finishes the work.
                WorkLogger.get().error(WorkerRunner.TAG, wrapper.workSpec.workerClassName + " returned a null result. Treating it as a failure.")
            } else {
                WorkLogger.get().log(WorkerRunner.TAG, wrapper.workSpec.workerClassName + " returned a " + result + ".")
                wrapper.result = result
            }
        } catch (cancelled: CancellationException) {
            val logger = WorkLogger.get()
            // Level 4 matches Log.INFO, so the cancellation is printed only when the logger's
            // threshold is INFO or more verbose.
            if (logger.level <= 4) {
                Log.i(WorkerRunner.TAG, "$tag was cancelled", cancelled)
            }
        } catch (failed: InterruptedException) {
            WorkLogger.get().errorWithThrowable(WorkerRunner.TAG, "$tag failed because it threw an exception/error", failed)
        } catch (failed: ExecutionException) {
            WorkLogger.get().errorWithThrowable(WorkerRunner.TAG, "$tag failed because it threw an exception/error", failed)
        } finally {
            // Runs on every path (success, null, cancellation, interruption or execution failure),
            // so the runner is always told the work ended.
            wrapper.onWorkFinished()
        }
    }

    /**
     * Starts constraint tracking for a work id: primary is the schedule holder and secondary the
     * id.
     */
    private fun updateReadyState() {
        val holder = primary as ScheduleHolder
        val processor = holder.workManager.processor
        val workId = secondary as String

        // The runner is read under the processor's lock; a missing runner gives a null spec, and
        // the method then does nothing.
        val workSpec = synchronized(processor.lock) {
            processor.getRunner(workId)?.workSpec
        }

        // Work without constraints needs no tracking, so only constrained specs are recorded.
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized(holder.lock) {
                // Both maps use the same key, the value returned by com.bumptech.glide.d.w for the
                // spec, so the spec and its tracking job can later be found together; holder.lock
                // keeps the two writes atomic for other readers of that lock.
                holder.trackedWorkSpecs[com.bumptech.glide.d.w(workSpec)] = workSpec
                val trackedWork = ConstraintTracking.listen(holder.constraintsTracker, workSpec, holder.taskExecutor.dispatcher, holder)
                holder.trackedJobs[com.bumptech.glide.d.w(workSpec)] = trackedWork
            }
        }
    }

    /**
     * Runs an execution request through the holder's coordinator, reporting results to the
     * holder's callback.
     */
    private fun runExecutionRequest() {
        val holder = primary as ExecutionHolder
        try {
            (holder.coordinator as ExecutionCoordinator).execute(
                secondary as ExecutionRequest,
                holder.callback as ExecutionCallback
            )
        } catch (throwable: Throwable) {
            // Any failure is logged and then passed to the callback, so the caller is notified
            // even when execute throws before using the callback.
            WorkLogger.get().errorWithThrowable(ExecutionLogTag.TAG, "Unable to execute", throwable)
            ExecutionFailureHandler.reportFailure(holder.callback as ExecutionCallback, throwable)
        }
    }

    /**
     * Completes a messenger service connection; primary is the binder from the connection callback
     * and secondary the connection it belongs to.
     */
    private fun handleServiceConnected() {
        val connection = secondary as MessengerConnection
        val binder = primary as IBinder?
        synchronized(connection) {
            if (binder != null) {
                try {
                    // Building the proxy can throw RemoteException; the connection then fails with
                    // that message and its state is left as it was.
                    connection.messenger = MessengerProxy(binder)
                } catch (e: RemoteException) {
                    connection.fail(0, e.message)
                    return
                }
                // The state is set before the follow-up task is queued, so that task sees the
                // connected state when it runs on the client's executor.
                connection.state = 2
                (connection.client.executor as ScheduledExecutorService).execute(MessengerTask(connection, 1))
                return
            }
            // Reached only when the binder is null.
            connection.fail(0, "Null service connection")
        }
    }

    /**
     * Times out one pending request; primary is the request and only its id is used to look it up
     * again on the connection in secondary.
     */
    private fun timeOutRequest() {
        val connection = secondary as MessengerConnection
        val requestId = (primary as MessengerRequest).requestId
        synchronized(connection) {
            // A request that already got a response is no longer in the map, so a timeout firing
            // late finds null and does nothing.
            val request = connection.requests.get(requestId) as MessengerRequest?
            if (request != null) {
                Log.w("MessengerIpcClient", StringBuilder(31).append("Timing out request: ").append(requestId).toString())
                // The request is removed before it is failed, so a reply arriving afterwards
                // cannot complete it a second time.
                connection.requests.remove(requestId)
                request.fail(RequestException("Timed out waiting for response"))
                connection.unbindIfIdle()
            }
        }
    }

    /**
     * Applies a client connection result, working together with handleSignInResponse: whichever of
     * the two runs second finds both the connected flag and the account accessor set and requests
     * the remote service.
     */
    private fun handleConnectionResult() {
        val callbacks = primary as ClientCallbacks
        // With no connection registered for this API key the result is dropped.
        val connection = (callbacks.manager as ClientRegistry).clients.get(callbacks.apiKey as ApiKey) as ApiClientConnection?
        if (connection == null) return

        val result = secondary as ConnectionResult
        if (result.errorCode == 0) {
            callbacks.connected = true
            val client = callbacks.client as ServiceBroker
            // For sign-in clients the service is requested only once an account accessor has been
            // stored; if sign-in has not finished yet, handleSignInResponse makes the call later.
            if (client.requiresSignIn()) {
                if (callbacks.connected) {
                    val accessor = callbacks.accountAccessor as AccountAccessor?
                    if (accessor != null) {
                        client.getRemoteService(accessor, callbacks.scopes)
                    }
                }
                return
            }
            try {
                // Clients that need no sign-in get the service at once with a null accessor and
                // their default scopes.
                client.getRemoteService(null, client.getDefaultScopes())
                return
            } catch (e: SecurityException) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                client.disconnect("Failed to get service from broker.")
                // A SecurityException from the broker disconnects the client and reports a failure
                // built with code 10 on the connection.
                connection.onConnectionFailed(ConnectionResult(10), null)
                return
            }
        }
        // Any non-zero error code is passed on unchanged to the connection.
        connection.onConnectionFailed(result, null)
    }

    /**
     * Turns a sign-in response into an account accessor and scopes for the waiting client
     * callbacks; primary is the sign-in coordinator and secondary the response.
     */
    private fun handleSignInResponse() {
        val response = secondary as SignInResponse
        val connectionResult = response.connectionResult
        val coordinator = primary as SignInCoordinator

        if (connectionResult.errorCode == 0) {
            val resolveResponse = response.resolveAccountResponse
            // A successful sign-in must carry a resolve-account response; checkNotNull guards that
            // before it is read.
            SignInUtils.checkNotNull(resolveResponse)
            val resolveResult = resolveResponse.connectionResult
            if (resolveResult.errorCode != 0) {
                val resultText = resolveResult.toString()
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + resultText, Exception())
                coordinator.callbacks.onSignInFailed(resolveResult)
                // This path disconnects and returns early; every other path reaches the single
                // disconnect at the end, so the sign-in client is disconnected once on all paths.
                coordinator.signInClient.disconnect()
                return
            }

            val callbacks = coordinator.callbacks
            val binder = resolveResponse.accountAccessorBinder
            val accessor: AccountAccessor?
            if (binder == null) {
                accessor = null
            } else {
                val interfaceCode = AccountAccessorConstants.interfaceCode
                // queryLocalInterface returns the local object when the binder lives in this
                // process; otherwise calls go through a proxy built on the binder.
                val localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                accessor = if (localInterface is AccountAccessor) localInterface else AccountAccessorProxy(binder)
            }

            val scopes = coordinator.scopes
            // The accessor and scopes are saved even while not yet connected, so
            // handleConnectionResult can use them when the connection arrives.
            if (accessor != null && scopes != null) {
                callbacks.accountAccessor = accessor
                callbacks.scopes = scopes
                if (callbacks.connected) {
                    (callbacks.client as ServiceBroker).getRemoteService(accessor, scopes)
                }
            } else {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", Exception())
                // A missing binder or missing scopes is reported as a failure built with code 4.
                callbacks.onSignInFailed(ConnectionResult(4))
            }
        } else {
            coordinator.callbacks.onSignInFailed(connectionResult)
        }
        coordinator.signInClient.disconnect()
    }

    /**
     * Drains a serial task queue on the current thread: secondary holds the task to run next and
     * primary the queue.
     */
    @OptIn(InternalCoroutinesApi::class)
    private fun runSerialQueueTasks() {
        var runCount = 0
        var queue: SerialTaskQueue
        // After 16 tasks the thread is handed back whenever the target asks for a new dispatch.
        do {
            try {
                (secondary as Runnable).run()
            } catch (throwable: Throwable) {
                // A throwing task is reported to the coroutine exception handler and does not stop
                // the remaining tasks.
                handleCoroutineException(EmptyCoroutineContext, throwable)
            }
            queue = primary as SerialTaskQueue
            // An empty queue ends the loop without re-dispatching, so this runnable is not posted
            // again until new work arrives.
            val next = queue.pollTask() ?: return
            // The polled task is kept in secondary before the loop condition is checked, so when
            // the loop exits it is not lost: the re-posted runnable runs it first.
            secondary = next
        } while (++runCount < 16 || !queue.target.needsDispatch(queue))
        queue.target.dispatch(queue, this)
    }

    /**
     * Decides whether a posted notification should alert and, if so, broadcasts a message with the
     * app name, text and audio usage; primary is the listener and secondary the notification.
     */
    private fun postAudioNotificationAlert() {
        val listener = primary as NotificationListener
        e_2.s("Zenith_NotificationListener", "sendAudioNotification()")

        val statusBarNotification = secondary as StatusBarNotification
        e_2.s(
            "Zenith_NotificationListener",
            "uid = " + statusBarNotification.user.hashCode()
        )
        // Notifications from a dual-app user get the "_DUAL" suffix, so filters and per-app
        // settings below treat them as a separate app; the package-manager lookups and the
        // title-format check use the plain package name.
        val packageName = if (AlarmSettings.isDualAppUser(statusBarNotification.user.hashCode())) {
            statusBarNotification.packageName + "_DUAL"
        } else {
            statusBarNotification.packageName
        }
        if (AlarmConstants.ignoredPackage == packageName || AlarmConstants.otherIgnoredPackage == packageName) return

        val runningAndroidVersion = Build.VERSION.SDK_INT
        val notificationRanking = NotificationListenerService.Ranking()
        // Fills the ranking object for this notification's key from the listener's current ranking
        // map.
        listener.currentRanking.getRanking(statusBarNotification.key, notificationRanking)

        // Notifications from suspended packages, reported from API 28 on, are dropped.
        if (runningAndroidVersion >= 28 && notificationRanking.isSuspended) {
            e_2.s(
                "Zenith_NotificationListener",
                "$packageName is suspended"
            )
            return
        }

        // Stays 0 when the channel or its audio attributes cannot be read; the value is sent
        // unchanged as an intent extra.
        var usage = 0
        try {
            usage = notificationRanking.channel.audioAttributes.usage
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        e_2.s("Zenith_NotificationListener", "Usage = $usage")

        val notification = statusBarNotification.notification
        e_2.s("Zenith_NotificationUtil", "noti.sound :" + notification.sound)

        // Vibration counts as empty when the pattern is null or every entry is 0: [0, 0] is empty,
        // while [0, 200] is not.
        var vibrationEmpty = true
        if (notification.vibrate != null) {
            var zeroCount = 0
            for (i in notification.vibrate.indices) {
                if (notification.vibrate[i] == 0L) {
                    zeroCount++
                }
            }
            Logger2.appendAndLog(LogUtil.buildMessage("noti.vibrate :", "  ", zeroCount), notification.vibrate.size, "Zenith_NotificationUtil")
            if (zeroCount == notification.vibrate.size) {
                vibrationEmpty = true
            } else {
                vibrationEmpty = false
            }
        }
        var appName = " "
        e_2.s(
            "Zenith_NotificationUtil",
            "noti.vibrate :" + Arrays.toString(notification.vibrate) + " $vibrationEmpty"
        )
        e_2.s("Zenith_NotificationUtil", "noti.defaults :" + notification.defaults)
        e_2.s("Zenith_NotificationUtil", "noti.ledARGB :" + notification.ledARGB)
        e_2.s("Zenith_NotificationUtil", "noti.ledOffMS :" + notification.ledOffMS)
        Logger2.appendAndLog(StringBuilder("noti.ledOnMS :"), notification.ledOnMS, "Zenith_NotificationUtil")

        var isAlertNeed = false
        // Only the first four entries of the always-alert list are checked; a match skips every
        // sound, vibration, channel and bubble check below.
        for (arrayIndex in 0 until 4) {
            if (AlarmConstants.alwaysAlertPackages[arrayIndex] == packageName) {
                Logger2.logInfo("AlertNeed :", packageName, "Zenith_NotificationUtil")
                isAlertNeed = true
                break
            }
        }
        if (!isAlertNeed) {
            val defaults = notification.defaults
            // The legacy test says no alert only when there is no sound, no default-sound bit (1),
            // an empty vibration pattern, no default-vibrate bit (2) and all three LED fields are
            // 0.
            isAlertNeed = !(notification.sound == null && (defaults and 1) == 0
                    && vibrationEmpty && (defaults and 2) == 0
                    && notification.ledARGB == 0 && notification.ledOffMS == 0 && notification.ledOnMS == 0)
            e_2.s("Zenith_NotificationUtil", "isAlertNeed1 :" + isAlertNeed)
            val channel = notificationRanking.channel
            try {
                val sound = channel.sound
                val shouldVibrate = channel.shouldVibrate()
                val importanceVal = channel.importance
                // 0x200 is the group-summary flag; a summary whose group alert behavior is 2, or a
                // child whose behavior is 1, is the part of a group that should stay silent.
                val withGroup = notification.group != null && (notification.flags and 0x200) != 0 && notification.groupAlertBehavior == 2
                val withoutGroup = notification.group != null && (notification.flags and 0x200) == 0 && notification.groupAlertBehavior == 1
                var isGrouping: Boolean
                if (withGroup || withoutGroup) isGrouping = true else isGrouping = false

                if (sound != null) e_2.s("Zenith_NotificationUtil", "noti.sound :" + sound.toString())
                e_2.s("Zenith_NotificationUtil", "noti.vibe :" + shouldVibrate)
                e_2.s("Zenith_NotificationUtil", "noti.importanceVal :" + importanceVal)
                e_2.s("Zenith_NotificationUtil", "noti.isGrouping :" + isGrouping)

                // At channel importance 3 or above the channel decides, replacing the legacy
                // answer: a non-empty sound or vibration alerts. Example: importance 4 with no
                // sound and no vibration gives false even if the notification set LEDs.
                if (importanceVal >= 3) {
                    isAlertNeed = !((sound == null || sound.toString().length <= 0) && !shouldVibrate)
                }
                // The grouping check overrides the importance result; if reading the channel
                // throws, the legacy result from above is kept.
                if (isGrouping) isAlertNeed = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // On API levels above 29 a bubble that suppresses its notification cancels the
                // alert; a null bubbleMetadata throws here, is caught, and leaves the result
                // unchanged.
                if (Build.VERSION.SDK_INT > 29 && notification.bubbleMetadata!!.isNotificationSuppressed) {
                    e_2.s("Zenith_NotificationUtil", "noti.suppressed")
                    isAlertNeed = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger2.logValue("isAlertNeed2 :", "Zenith_NotificationUtil", isAlertNeed)
        }

        // Alerts that pass the checks above are still dropped for excluded apps and apps whose
        // notifications are disabled in the settings.
        if (!isAlertNeed || AlarmSettings.isAppExcluded(packageName) || !AlarmSettings.isNotificationEnabled(packageName)) {
            return
        }

        var isAlertAlreadyReady = false
        // Compares against the snapshot stored by the previous call, taken before it is refreshed
        // below, so a key found here belongs to a notification that was already showing.
        val storedNotifications = listener.activeNotification
        if (storedNotifications != null) {
            for (storedNotification in storedNotifications) {
                if (storedNotification.key == statusBarNotification.key) {
                    isAlertAlreadyReady = true
                    break
                }
            }
        }
        try {
            listener.activeNotification = listener.activeNotifications
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Flag 0x8 is FLAG_ONLY_ALERT_ONCE: an update to a notification that was already showing
        // and carries this flag is not announced again.
        if (isAlertAlreadyReady && (statusBarNotification.notification.flags and 0x8) != 0) {
            e_2.s(
                "Zenith_NotificationListener",
                "has FLAG_ONLY_ALERT_ONCE"
            )
            return
        }

        e_2.s("Zenith_NotificationListener", "makeNotificationTTSMessage()")
        val notification2 = statusBarNotification.notification
        val timestamp = statusBarNotification.postTime
        val packageManager = listener.applicationContext.packageManager

        var applicationInfo: ApplicationInfo?
        try {
            // A package that cannot be found leaves applicationInfo null; the label lookup below
            // then throws on the null assertion, and appName stays a single space.
            applicationInfo = packageManager.getApplicationInfo(statusBarNotification.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            applicationInfo = null
        }

        if (AlarmConstants.emailPackage == packageName) {
            e_2.s("Zenith_NotificationListener", "email package name on Z should be switch -email")
            appName = listener.applicationContext.resources.getString(StringRes.notification_email)
        } else {
            var label: String?
            try {
                label = packageManager.getApplicationLabel(applicationInfo!!).toString()
            } catch (t: Exception) {
                t.printStackTrace()
                label = null
            }
            // An empty label is ignored, so the single-space default is kept.
            if (label != null && label != "") {
                appName = label
            }
        }

        e_2.s("Zenith_NotificationListener", "appName = " + appName)
        e_2.s("Zenith_NotificationListener", "pkgName = " + packageName)
        e_2.s("Zenith_NotificationListener", "postTime = " + timestamp)

        val pkgName = statusBarNotification.packageName
        e_2.s("Zenith_NotificationListener", "parseBundle()")
        var text: String? = ""

        // Builds the spoken text: the title and body extras joined with ", ", or the ticker text
        // (which may be null) when both are empty; if reading the extras throws, text keeps its
        // initial empty string.
        run parseBundle@{
            var title = ""
            var contents = ""
            try {
                val extras = notification2.extras
                val cs = if (extras.containsKey("android.title")) extras.getCharSequence("android.title") else null
                title = cs?.toString() ?: ""
                val cs2 = if (extras.containsKey("android.text")) extras.getCharSequence("android.text") else null
                contents = cs2?.toString() ?: ""
                if (AlarmConstants.titleFormatPackage == pkgName) {
                    // For the title-format package the title goes through the listener's
                    // arrangeCaller before it is used.
                    title = listener.arrangeCaller(title)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@parseBundle
            }
            if (title == "" && contents == "") {
                e_2.s("Zenith_NotificationListener", "text is null")
                text = notification2.tickerText?.toString()
            } else {
                text = StringUtil.concat(title, ", ", contents)
            }
        }
        if (text != null) e_2.s("Zenith_NotificationListener", " ticker string length is " + text!!.length)

        val notificationType = AlarmSettings.getNotificationType(packageName)
        // Apps set to the summary type send no text, so the message carries only the app name and
        // time.
        if (notificationType == "summary") {
            e_2.s("Zenith_NotificationListener", "NOTIFICATION_TYPE_SUMMARY")
            text = null
        } else {
            e_2.s("Zenith_NotificationListener", "NOTIFICATION_TYPE_DETAIL")
        }
        val msgToBridge = NotificationMessage(4869, packageName, appName, text, null, timestamp)
        val intent = Intent("com.samsung.accessory.zenithmgr.service.UPDATE_VN_EVENT").apply {
            putExtra("vn_extra_msg", msgToBridge)
            putExtra("vn_extra_usage", usage)
        }
        // The message is sent as a broadcast through Util.sendPermissionBroadcast, together with
        // the audio usage found above.
        Util.sendPermissionBroadcast(listener.applicationContext, intent)
    }

    /**
     * Sends a missed-call message when the "missed call" setting is enabled; secondary holds the
     * caller text.
     */
    private fun postMissedCallNotification() {
        if (!AlarmSettings.isNotificationEnabled("missed call")) return

        val bridge = primary as MissedCallHandler
        val missedCallText = bridge.service.context.resources.getString(StringRes.notification_missed_call)
        val timestamp = System.currentTimeMillis()
        val appName = secondary as String
        val packageName = "missed call"
        // The localized missed-call label takes the app-name slot and the caller text the text
        // slot, the reverse of the notification path above.
        val notificationMessage = NotificationMessage(4869, packageName, missedCallText, appName, null, timestamp)
        // The intent is built without an action; NotificationCoreService.sendEvent receives it
        // with only the message extra.
        val intent = Intent().apply { putExtra("vn_extra_msg", notificationMessage) }
        NotificationCoreService.sendEvent(bridge.service, intent)
    }

    /**
     * Sends an incoming-call message only when in-band ringtone is supported and the
     * last-connected device reports headset setting 200 as 1; primary is the service and secondary
     * the caller text.
     */
    private fun postIncomingCallNotification() {
        val service = primary as NotificationCoreService
        var ttsText: String? = service.context
            .resources
            .getString(StringRes.notification_incoming_call)
        Logger2.logInfo("MESSAGE_SPEAK_CALL_TTS_appName", ttsText, "Zenith_NotificationCoreService")

        e_2.s("Zenith_NotificationUtil", "getInBandRingtone()")
        if (!AlarmSettings.isInBandRingtoneSupported()) {
            e_2.s("Zenith_NotificationUtil", "INBAND_RINGTONE not supported")
        } else {
            val headset = BluetoothHeadsetStatic.getProxy()
            val device = BluetoothAddressUtil.getRemoteDevice(BaseScreen.getLastBtAddress())
            if (headset != null && device != null) {
                var headsetSetting: Int?
                try {
                    // Two method names are tried by reflection; the second runs only when the
                    // first fails or returns nothing, and if both fail the setting stays null and
                    // is treated as -1, meaning no message.
                    headsetSetting = BluetoothHeadset::class.java
                        .getMethod("semGetHeadsetSetting", BluetoothDevice::class.java, Int::class.javaPrimitiveType)
                        .invoke(headset, device, 200) as Int
                } catch (throwable: Throwable) {
                    DebugLog.logException(throwable)
                    headsetSetting = null
                }
                if (headsetSetting == null) {
                    try {
                        headsetSetting = BluetoothHeadset::class.java
                            .getMethod("getHeadsetSettings", BluetoothDevice::class.java, Int::class.javaPrimitiveType)
                            .invoke(headset, device, 200) as Int
                    } catch (throwable: Throwable) {
                        DebugLog.logException(throwable)
                        headsetSetting = null
                    }
                }
                if (1 == (headsetSetting ?: -1)) {
                    // Returning here, or on the mute check below, skips the final "not support
                    // IBR" log.
                    if (!AlarmSettings.isNotificationEnabled("incoming call")) return

                    var title: String? = null
                    // In summary mode the message carries only the localized incoming-call label;
                    // in detail mode it carries the caller text as the title and no label.
                    if (AlarmSettings.getNotificationType("incoming call") == "summary") {
                        title = null
                    } else {
                        e_2.s("Zenith_NotificationCoreService", "details, removed app name")
                        title = secondary as String
                        ttsText = null
                    }

                    val message = "incoming call"
                    val timestamp = System.currentTimeMillis()
                    if (AlarmSettings.isNotificationMuted()) return

                    val tts = NotificationMessage(4866, message, ttsText, title, null, timestamp)
                    val intent = Intent("com.samsung.accessory.zenithmgr.service.UPDATE_VN_EVENT").apply { putExtra("vn_extra_msg", tts) }
                    NotificationCoreService.sendEvent(service, intent)
                    return
                }
            }
        }
        // Reached when in-band ringtone is unsupported, the headset proxy or device is missing, or
        // the setting is not 1.
        e_2.s("Zenith_NotificationCoreService", "not support IBR")
    }

    private fun enqueueRequest() {
        val executionRequest = primary as TaskQueueHolder
        try {
            // put blocks until the queue has room; if the thread is interrupted, the task is
            // dropped and the interrupt flag is restored for the caller.
            executionRequest.queue.put(secondary as QueuedTask)
        } catch (e2: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }

    private fun runWithStrictMode() {
        // When the guard asks for it, any network access on this thread kills the process; the
        // policy stays on the thread after this task ends.
        if ((primary as StrictModeGuard).strictNetworkPolicy) {
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
            )
        }
        // Failures from the wrapped task go to the guard's error handler instead of reaching the
        // thread.
        try {
            (secondary as Runnable).run()
        } catch (throwable: Throwable) {
            (primary as StrictModeGuard).errorHandler.handle(throwable)
        }
    }

    /**
     * Runs one task of a serial executor and then lets the executor start the next one.
     */
    private fun runAndScheduleNextSerialTask() {
        try {
            (primary as Runnable).run()
        } finally {
            // The finally block schedules the next task even when this one throws; the exception
            // still propagates after scheduling, and scheduleNext runs under the executor's lock.
            synchronized((secondary as SerialExecutor).lock) {
                (secondary as SerialExecutor).scheduleNext()
            }
        }
    }

    /**
     * Fails an expedited request whose worker provides no foreground info: the
     * IllegalStateException is thrown every time and lands in the completer in secondary.
     */
    private fun runExpeditedWorkerWithoutForeground() {
        try {
            (primary as Worker).javaClass
            throw IllegalStateException(
                "Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`"
            )
        } catch (throwable: Throwable) {
            (secondary as ResultCompleter<*>)
                .setException(throwable)
        }
    }

    /**
     * Once the worker's foreground info is ready, asks the foreground updater to apply it and
     * links the wrapper's future to that update.
     */
    private fun updateForegroundNotification() {
        val wrapper = primary as WorkerWrapper

        // Cancelled work gets no notification update.
        if (wrapper.future.state is CancelledState) return

        try {
            // Blocks until the foreground-info completer finishes; a failure there, or a null
            // value, fails the wrapper's future through the catch below.
            val foregroundInfo = (secondary as ResultCompleter<*>).get() as ForegroundInfo?
            if (foregroundInfo == null) {
                throw IllegalStateException(
                    "Worker was marked important (" +
                        wrapper.workSpec.workerClassName +
                        ") but did not provide ForegroundInfo"
                )
            }

            WorkLogger.get().log(
                WorkerWrapper.TAG,
                "Updating notification for " + wrapper.workSpec.workerClassName
            )

            val wrapperFuture = (primary as WorkerWrapper).future
            val updater = (primary as WorkerWrapper).foregroundUpdater as WorkForegroundUpdater
            val context = (primary as WorkerWrapper).context
            val workId = (primary as WorkerWrapper).worker.workerParams.a

            // A fresh completer is passed to the update task, so the wrapper's future completes
            // when that task completes it, not when this method returns.
            val resultCompleter = ResultCompleter<Void?>()
            updater.taskExecutor.execute(
                WelnetixActionTask(
                    updater,
                    resultCompleter,
                    workId,
                    foregroundInfo,
                    context,
                    0
                )
            )

            // The wrapper's future is set to the pending completer; it completes only when the
            // update task running on the updater's executor finishes.
            wrapperFuture.set(resultCompleter)
        } catch (throwable: Throwable) {
            (primary as WorkerWrapper).future.setException(throwable)
        }
    }
}
