/*
 * One class implements many unrelated callback interfaces, and each method casts `value` to the
 * type it needs: a RelativeQuat, BluetoothDevice, AppBarLayout, constraint list,
 * SearchResultActivity, CompletableFuture and so on. An instance therefore only serves the methods
 * that match the object it was built with; any other call fails with a ClassCastException. The
 * secondary constructors fix `kind` and build a matching `value`. The cache helpers form one path:
 * writeCacheFile names the file with buildCacheFileName, puts it in the directory
 * getNetworkCacheDir prepares, and streams the input into it. onDeviceRegistered runs in order:
 * push registration, then the download-expiry check, then polling or resuming, then a device-info
 * check.
 */
package app.dispatch2

import K5.h
import O2.B_2
import W6.j_2
import strings.SettingsSaver
import strings.StringUtil
import app.connection.ConnectionResultCallback
import quickpanel.QuickPanelManager
import app.defaults.FotaRequestController
import app.fota.FotaManager2
import app.fota.callback.DeviceReadyCallback
import app.update.UpdateState
import app.xuievent.XuiEvents
import app.fota.expiry.ExpirationChecker
import app.fota.format.DeviceIdFormatter
import app.fotaactions.JobIds
import app.job.JobEnqueuer
import logging.AppLog
import app.fota.register.RegisterType
import app.status.FumoStatusStore
import app.fota.task.DeviceInfoCallback
import app.xuitype.XEvent
import com.samsung.accessory.hearablemgr.Application
import app.headtracking.HeadTrackingTask
import com.samsung.sht.log.ShtLog
import app.spatial.SpatialAudioController
import app.spatial.command.SpatialCommandSender
import app.system.CommonUtils2
import app.bluetooth.manager.AppUtils
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.J_2
import androidx.work.impl.WorkDatabase
import com.google.android.material.appbar.AppBarLayout
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity
import com.samsung.android.fotaagent.FotaRegisterJobIntentService
import com.samsung.sht.sensor.RelativeQuat
import insets.InsetsListener
import insets.WindowInsetsState
import app.dispatch2.b_2
import jb.w_2
import n.g_2
import nc.F_2
import o.x0_2
import sb.k_2
import sb.m_2
import xa.n_2
import xa.o_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.util.Optional
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue

/**
 * Callback shared by several components; [kind] selects the role and [value] holds its target.
 */
class AppViewHolder(@JvmField val kind: Int, @JvmField var value: Any?) : InsetsListener,
    DeviceReadyCallback, x0_2, j_2, h, app.task.Callback, Kc.l_2, ConnectionResultCallback,
    fonts.FontCallback, g_2, m_2, androidx.activity.result.b_2, c0.b_2, com.bumptech.glide.manager.l_2 {

    /**
     * Kind 24 keeps the WorkDatabase itself as `value`.
     */
    constructor(workDatabase: WorkDatabase) : this(24, workDatabase)

    /**
     * Kind 27; `value` is whatever E.t_2.A returns for c0.a_2(value) and E.U_2.x.
     */
    constructor(value: Int) : this(27, E.t_2.A(c0.a_2(value), E.U_2.x))

    /**
     * Kind 21 holds a list of seven constraint objects, five of them built from `trackers.c`.
     * checkConstraints reads this list back by casting `value` to List.
     */
    constructor(trackers: X2.j_2) : this(
        21,
        o_2.z0(
            arrayOf<W2.d>(
                W2.a_2(trackers.a, 0),
                W2.a_2(trackers.b),
                W2.a_2(trackers.d, 4),
                W2.a_2(trackers.c, 2),
                W2.a_2(trackers.c, 3),
                W2.f_2(trackers.c),
                W2.e_2(trackers.c)
            )
        )
    )

    /**
     * `marker` is never read; the Byte parameter only gives this overload a signature that differs
     * from the primary (Int, Any?) constructor.
     */
    constructor(marker: Byte, kind: Int) : this(
        kind,
        when (kind) {
            // Kind 5 starts with an empty list.
            5 -> ArrayList<Any?>()
            // Kind 7 gets a queue bounded at 25 elements; any other kind leaves `value` null.
            7 -> LinkedBlockingQueue<Any?>(25)
            else -> null
        }
    )

    /**
     * Posts a HeadTrackingTask in mode 1 to the RelativeQuat's handler, so the switch runs on that
     * handler's thread. If a listener is attached, command 6 also goes to the controller's target;
     * enableHeadTracking mirrors this with mode 0 and command 5.
     */
    fun disableHeadTracking() {
        ShtLog.i("RelativeQuat", "OnHeadTracking Off")
        val relativeQuat = this.value as RelativeQuat
        relativeQuat.handler.post(HeadTrackingTask(this, 1))
        val listener = relativeQuat.listener
        if (listener != null) {
            val controller = listener.value as SpatialAudioController
            SpatialCommandSender.send(controller.target, 6)
        }
    }

    fun enableHeadTracking() {
        ShtLog.i("RelativeQuat", "OnHeadTracking On")
        val relativeQuat = this.value as RelativeQuat
        relativeQuat.handler.post(HeadTrackingTask(this, 0))
        val listener = relativeQuat.listener
        if (listener != null) {
            val controller = listener.value as SpatialAudioController
            SpatialCommandSender.send(controller.target, 5)
        }
    }

    /**
     * Tries three sources in turn, each only while the result is still null: semGetAlias, then
     * getAlias, then the device name. If a method is absent, getMethod throws
     * NoSuchMethodException; that is caught as a Throwable, reported to X6.d.p, and the next
     * source is tried. The result is null only when all three fail or return null.
     */
    fun getDeviceAlias(): String? {
        val bluetoothDevice = this.value as BluetoothDevice
        var alias: String? = try {
            BluetoothDevice::class.java.getMethod("semGetAlias").invoke(bluetoothDevice) as String
        } catch (th: Throwable) {
            X6.d.p(th)
            null
        }
        if (alias == null) {
            alias = try {
                BluetoothDevice::class.java.getMethod("getAlias").invoke(bluetoothDevice) as String
            } catch (th2: Throwable) {
                X6.d.p(th2)
                null
            }
        }
        if (alias == null) {
            alias = try {
                bluetoothDevice.name
            } catch (th3: Throwable) {
                X6.d.p(th3)
                null
            }
        }
        return alias
    }

    /**
     * A regular file with the directory's name is deleted first, because mkdirs cannot create a
     * directory over a file. The result of mkdirs is not checked, so callers get the File even if
     * creation failed.
     */
    fun getNetworkCacheDir(): File {
        val provider = this.value as R2.n_2
        val file = File(provider.u.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun registerSplitInfoCallback(obj: Any, clazz: Ra.c_2, b2: B_2) {
        val loader = this.value as ClassLoader
        // getMethod matches parameter types by exact Class object, so Consumer is loaded through
        // the given loader rather than taken from this class's own loader.
        val method = obj.javaClass.getMethod("setSplitInfoCallback", loader.loadClass("java.util.function.Consumer"))
        val handler = N2.c_2(clazz, b2)
        // The proxy implements Consumer, and each call on it is routed to the N2.c_2 handler built
        // from `clazz` and `b2`.
        val proxy = Proxy.newProxyInstance(loader, arrayOf(loader.loadClass("java.util.function.Consumer")), handler)
        method.invoke(obj, proxy)
    }

    @Throws(IOException::class)
    fun writeCacheFile(
        key: String,
        stream: InputStream,
        cacheKey: b_2
    ): File {
        // The name is built with the temp flag set, so the extension gets the ".temp" prefix.
        val fileName = buildCacheFileName(key, cacheKey, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val fos: OutputStream = FileOutputStream(file)
            try {
                // Copies in 1024-byte chunks until read returns -1. The nested finally blocks
                // close the output even if a write fails. They also close the input even if
                // opening the output throws.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fos.write(buffer, 0, read)
                }
                fos.flush()
            } finally {
                fos.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    /**
     * The stored inset pair `o0`/`p0` is refreshed only when either value has changed. Only then
     * does the behavior rerun M, Y and the update on C. Repeated identical insets therefore cost
     * no extra work.
     */
    override fun onApplyInsets(view: View, p_2Var: WindowInsetsState): WindowInsetsState {
        val sysInsets = p_2Var.impl.getInsets(7)
        val tappableInsets = p_2Var.impl.getInsets(64)
        val appBarLayout = this.value as AppBarLayout

        if (tappableInsets != appBarLayout.o0 || sysInsets != appBarLayout.p0) {
            Log.d("AppBarLayout", "[onApplyWindowInsets] sysInsets : " + sysInsets + ", tappableInsets : " + tappableInsets)
            if (AppBarLayout.a(appBarLayout) != null) {
                val behavior = AppBarLayout.a(appBarLayout)
                if (behavior.C != null) {
                    behavior.M()
                    behavior.Y()
                    behavior.C.g(behavior.t())
                }
            }
            appBarLayout.p0 = sysInsets
            appBarLayout.o0 = tappableInsets
        }

        // The state is kept only when the bar fits system windows; otherwise null is stored. A
        // change triggers a redraw decision based on `O` and topInset, followed by a relayout. The
        // same state object is returned to the caller.
        val p_2Var2: WindowInsetsState? = if (appBarLayout.fitsSystemWindows) p_2Var else null
        if (appBarLayout.z != p_2Var2) {
            appBarLayout.z = p_2Var2
            appBarLayout.setWillNotDraw(!(appBarLayout.O != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return p_2Var
    }

    /**
     * A constraint is collected when it applies to the spec (`b`) and its tracker's current value
     * satisfies `c`. All collected constraints are logged together. The method returns true only
     * when none were collected, so an empty constraint list always returns true.
     */
    fun checkConstraints(workSpec: Z2.q_2): Boolean {
        val constraints = this.value as List<*>
        val failedConstraints = ArrayList<Any?>()
        for (constraint in constraints) {
            val d2 = constraint as W2.d
            if (d2.b(workSpec) && d2.c(d2.a.e())) {
                failedConstraints.add(constraint)
            }
        }

        if (!failedConstraints.isEmpty()) {
            Q2.t_2.d().a(
                V2.j_2.a,
                "Work " + workSpec.a + " constrained by " + n_2.W0(failedConstraints, null,
                    null, null, V2.f_2.u, 31)
            )
        }

        return failedConstraints.isEmpty()
    }

    override fun onDeviceNotReady() {
        AppLog.info("Device is not ready yet")
    }

    /**
     * Always returns false for any menu item.
     */
    override fun j(i_2Var: n.i_2, menuItem: MenuItem): Boolean {
        return false
    }

    override fun onDeviceRegistered() {
        AppLog.info("Device is registered, so start everything")
        // Push registration is enqueued as a background job with RegisterType.PUSH when it is not
        // yet registered. Either way, execution continues.
        if (!CommonUtils2.isPushRegistered()) {
            AppLog.info("push is not registered - try to register push")
            val registerType = RegisterType.PUSH
            val intent = Intent(Application.instance, FotaRegisterJobIntentService::class.java)
            intent.addFlags(32)
            intent.putExtra("registerType", registerType)
            JobEnqueuer.enqueue(Application.instance, FotaRegisterJobIntentService::class.java, JobIds.INSTANCE.registerJobId, intent)
        } else {
            AppLog.info("push is already registered")
        }

        // The expiry check runs only for status 200 with non-empty download info; otherwise
        // control goes straight to the polling decision.
        if (FumoStatusStore.getStatus() == 200) {
            if (!TextUtils.isEmpty(FumoStatusStore.getDownloadInfo())) {
                val currentTimeMillis = System.currentTimeMillis()
                AppLog.info("Current: " + DeviceIdFormatter.format(currentTimeMillis))
                val z = try {
                    val expTime = SettingsSaver.getDownloadExpirationTime()
                    // A zero or negative time counts as not set. Example: with expTime = now − 1
                    // the download counts as passed; with expTime = 0 it does not. A
                    // ParseException is treated as not passed.
                    val isPassed = expTime > 0L && expTime <= currentTimeMillis
                    AppLog.info("passed DL expiration time: " + isPassed)
                    isPassed
                } catch (e: ParseException) {
                    AppLog.info("not passed because DL expiration time is not available")
                    false
                }

                if (z) {
                    // compareAndSet lets only the first caller mark the download as expired. That
                    // caller sets result code 510 and status 241, sends the DM connect event and
                    // flags connecting. Any later caller skips these steps.
                    if (ExpirationChecker.inProgress.compareAndSet(false, true)) {
                        AppLog.info("")
                        FumoStatusStore.setResultCode("510")
                        FumoStatusStore.setStatus(241)
                        XuiEvents.sendEvent(XEvent.XEVENT_DM_CONNECT, null)
                        FotaRequestController.setConnecting(true)
                    }
                    // In both expired cases, returning here skips polling and the device-info
                    // check below.
                    return
                }
                // The download has not expired, so a later expiry check is scheduled and startup
                // continues.
                ExpirationChecker.schedule()
            }
        }

        AppLog.info("")
        com.bumptech.glide.e_2.t0(Application.instance)

        // A status that isPushInProgressStatus accepts, or status 60, resumes through
        // CHECK_CURRENT_STATUS. Any other status starts polling only when e_2.a0() returns true.
        val status = FumoStatusStore.getStatus()
        if (!CommonUtils2.isInProgressStatus(status)) {
            AppUtils.logValue(status, "fumo status: ")
            if (status != 60) {
                if (com.bumptech.glide.e_2.a0()) {
                    AppLog.info("passed polling time and it is not in progress, start polling")
                    com.bumptech.glide.d.g(UpdateState.INITIALIZE_POLLING)
                } else {
                    AppLog.info("not passed polling time and it is not in progress, do nothing")
                }
            } else {
                AppLog.info("it is in progress, continue FOTA if previous status is existed")
                com.bumptech.glide.d.g(UpdateState.CHECK_CURRENT_STATUS)
            }
        } else {
            AppLog.info("it is in progress, continue FOTA if previous status is existed")
            com.bumptech.glide.d.g(UpdateState.CHECK_CURRENT_STATUS)
        }

        // Reached on every path except the expired-download return.
        val manager = QuickPanelManager.INSTANCE.delegate
        manager.checkDeviceInfo(DeviceInfoCallback(0))
    }

    /**
     * An empty query resets the view and restarts loader 4. It marks the search cleared and drops
     * all of the presenter's pending messages, so no delayed search fires.
     */
    override fun n(newText: String) {
        ShtLog.i("SearchResultActivity", "onQueryTextChange: newText: " + newText)
        val activity = this.value as SearchResultActivity
        activity.queryText = newText

        if (newText.isEmpty()) {
            ShtLog.i("SearchResultActivity", "searchView cancel button clicked")
            activity.resetSearchView(true)
            val loaderCallbacks = activity.loaderCallbacks
            loaderCallbacks.loaderManager.K(4, null, loaderCallbacks)
            activity.isCleared = true
            val presenter = activity.presenter
            ShtLog.i("Zenith_SearchResultPresenter", "stopSearch()")
            val handler = presenter.handler
            if (handler != null) {
                handler.removeCallbacksAndMessages(null)
            }
        } else {
            ShtLog.i("SearchResultActivity", "startSearch: inside")
            // Uses Android visibility values: 8 is GONE and 0 is VISIBLE. Only the progress layout
            // stays shown while searching.
            activity.recentLayout.setVisibility(8)
            activity.progressLayout.setVisibility(0)
            activity.emptyLayout.setVisibility(8)
            activity.noResultLayout.setVisibility(8)
            activity.suggestionLayout.setVisibility(8)
            activity.resultLayout.setVisibility(8)
            val list = activity.viewsDataList
            if (list.size > 0) {
                ShtLog.i("SearchResultActivity", "handleIntent: inside viewsDataList is not empty")
                list.clear()
                if (activity.adapter != null) {
                    ShtLog.i("SearchResultActivity", "handleIntent: going to notify the adapter")
                    activity.adapter.d()
                }
            } else {
                ShtLog.i("SearchResultActivity", "viewsDataList : " + list.size)
            }
            val presenter = activity.presenter
            ShtLog.i("Zenith_SearchResultPresenter", "startSearch: query: " + newText)
            // Debounce: any pending message 0 is removed before a new one is posted 500 ms later.
            // Typing "a", then "ab" within 500 ms searches only "ab".
            presenter.query = newText
            presenter.handler.removeMessages(0)
            presenter.handler.sendEmptyMessageDelayed(0, 500L)
            activity.isCleared = false
        }
        // The suggestion layout is hidden in both branches.
        activity.suggestionLayout.setVisibility(8)
    }

    override fun r(query: String) {
        ShtLog.i("SearchResultActivity", "onQueryTextSubmit Going to save the query")
        (this.value as SearchResultActivity).saveQuery(query)
    }

    /**
     * Maps each boolean to an Android grant code: 0 for granted and -1 for denied.
     */
    override fun m(result: Any?) {
        val map = result as Map<String, Boolean>
        val permissions = map.keys.toTypedArray()
        val values = ArrayList(map.values)
        val grantResults = IntArray(values.size)
        for (i in values.indices) {
            grantResults[i] = if (values[i]) 0 else -1
        }
        val fragmentManager = this.value as J_2
        // Takes the oldest pending request from the queue `F`. A null entry, or a `who` that `c`
        // does not know, is only logged as a warning.
        val info = fragmentManager.F.pollFirst() as androidx.fragment.app.F_2?
        if (info == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this)
        } else {
            val who = info.t
            if (fragmentManager.c.l(who) == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who)
            }
        }
    }

    /**
     * The title is recalculated only when applyTypeface reports that the typeface was applied.
     */
    override fun applyFont(typeface: Typeface) {
        val helper = this.value as app.ui.TitleTextHelper
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    override fun c() {
    }

    /**
     * Both callbacks settle the same future. A CompletableFuture settles only once, so whichever
     * callback runs second has no effect.
     */
    override fun onFailure(call: app.task.Call, t: Throwable) {
        val completableFuture = this.value as CompletableFuture<Any?>
        completableFuture.completeExceptionally(t)
    }

    override fun onResponse(call: app.task.Call, response: app.task.Response) {
        val completableFuture = this.value as CompletableFuture<Any?>
        completableFuture.complete(response)
    }

    /**
     * Calls `g` before `f` on the controller.
     */
    override fun onDataReady(data: Any?) {
        val controller = this.value as C9.b_2
        controller.g()
        controller.f()
    }

    override fun q(i_2Var: n.i_2) {
    }

    /**
     * Only kind 28 adds the fragment held in `value` to the default text.
     */
    override fun toString(): String {
        return when (this.kind) {
            28 -> super.toString() + "{fragment=" + this.value + "}"
            else -> super.toString()
        }
    }

    /**
     * Sets the flag's `t` only when the action is w_2.b. Every call returns null.
     */
    override fun f(action: zb.b_2?, source: fb.a_2): k_2? {
        if (action == w_2.b) {
            val flag = this.value as La.q_2
            flag.t = true
        }
        return null
    }

    /**
     * Delegates to the wrapped converter in `value`. Optional.ofNullable turns a null result into
     * an empty Optional instead of failing.
     */
    override fun g(body: Any?): Any? {
        val responseBody = body as F_2
        return Optional.ofNullable((this.value as Kc.l_2).g(responseBody))
    }

    /**
     * Sends the three values as one float array in message 10 to the controller's handler, so they
     * are handled on that handler's thread.
     */
    fun sendOrientation(x: Float, y: Float, z: Float) {
        (this.value as SpatialAudioController).handler.obtainMessage(10, floatArrayOf(x, y, z)).sendToTarget()
    }

    companion object {
        // Fails on the first element; an empty list passes.
        @JvmStatic
        fun requireFirst(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                AppUtils.checkItem(iterator.next())
                throw NullPointerException()
            }
        }

        /**
         * `\W+` strips every character other than letters, digits and underscore. The key may use
         * up to 242 characters minus the extension length. A longer key is replaced by its MD5
         * digest as 32 lowercase hex characters; `%02x` gives two digits per byte, including for
         * negative bytes. If MD5 is unavailable, the key is truncated instead. Example: with a
         * 10-character extension the limit is 232, so a 300-character key becomes 32 hex
         * characters. The result is the "lottie_cache_" prefix, then the key, then the extension.
         */
        @JvmStatic
        fun buildCacheFileName(key: String, cacheKey: b_2, appendTempSuffix: Boolean): String {
            var extension = cacheKey.t
            if (appendTempSuffix) {
                extension = StringUtil.concat(".temp", extension)
            }
            var sanitizedKey = key.replace("\\W+".toRegex(), "")

            val filenameMax = 242 - extension.length
            if (sanitizedKey.length > filenameMax) {
                try {
                    val digest = MessageDigest.getInstance("MD5").digest(sanitizedKey.toByteArray())
                    val sb = StringBuilder()
                    for (b in digest) {
                        sb.append(String.format("%02x", b))
                    }
                    sanitizedKey = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    sanitizedKey = sanitizedKey.substring(0, filenameMax)
                }
            }

            return StringUtil.concat("lottie_cache_", sanitizedKey, extension)
        }
    }
}
