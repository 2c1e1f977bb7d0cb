/*
 * An adapter class implements a dozen unrelated callback interfaces, and the constructor picks
 * what target holds (a bundle, a lock, a device, a view helper, a pointer cache, an activity and
 * so on) along with an integer kind. Each method casts target to the one type it needs, so it only
 * works on an adapter built for that use; any other target throws ClassCastException. Only
 * onApplyInsets and m branch on kind. The notification getters all go through getParam on a bundle
 * copy. buildSnapshot keeps per-pointer state in target between calls, so successive events must
 * reach the same instance.
 */
package app.adapter

import android.bluetooth.BluetoothDevice
import android.content.res.Resources
import android.graphics.Typeface
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import android.view.WindowInsetsController
import androidx.activity.result.b_2
import androidx.appcompat.widget.SeslSeekBar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.F_2
import androidx.fragment.app.J_2
import androidx.work.multiprocess.RemoteListenableWorker
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity
import com.samsung.accessory.hearablemgr.module.aboutgalaxybuds.AboutGalaxyBudsActivity
import app.bluetooth.helper.DebugLog
import app.bluetooth.helper.TouchExpansion
import app.fota.service.UpdateCallback
import app.prefs.WorkLogger
import app.res.IdRes
import app.res.MultiRoleHolder
import app.ui.TitleTextHelper
import app.neck.NeckTracker
import delegate.WindowDelegate
import events.PointerEventBatch
import fonts.FontCallback
import java.util.function.Function
import javamodel.JavaClassModel
import javapackages.JavaPackageModel
import javaproviders.PackageProvider
import locking.SimpleLock
import menu.MenuCallback
import n.i_2
import panel.InsetPanel
import parcel.ParcelableWrapper
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerState
import pointer.ScreenPositionMapper
import widgetbase.WidgetSettingBaseActivity
import app.neck.calibration.CalibratorCore
import util.Utils
import com.samsung.sht.log.ShtLog
import viewaction.ViewCommand
import viewcompat.InsetsControllerHolder
import insets.InsetsListener
import insets.WindowInsetsState
import widget.SeekBarListener
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.concurrent.locks.Lock
import org.json.JSONArray
import org.json.JSONException
import zenith.widget.WidgetUtil
import com.samsung.accessory.hearablemgr.common.util.Util

/**
 * kind is fixed, but target is var and is read on every call, so replacing it redirects every
 * later callback.
 */
class DispatchAdapter(val kind: Int, var target: Any?) :
    InsetsListener,
    ViewCommand,
    b_2,
    SimpleLock,
    FontCallback,
    UpdateCallback,
    SeekBarListener,
    Function<Any?, Any?>,
    MenuCallback,
    ViewPager2.PageTransformer {

    // --- Constructors (dispatch on kind) ---

    constructor(kind: Int, z: Boolean) : this(kind, null)

    /**
     * Kind 12 holds the device that connectAllProfiles invokes.
     */
    constructor(device: BluetoothDevice) : this(12, device)

    /**
     * Kind 23 gets a LongSparseArray, which buildSnapshot uses as its pointer cache; every other
     * kind gets a SparseArray with initial capacity 10.
     */
    constructor(kind: Int) : this(kind, if (kind == 23) LongSparseArray<Any>() else SparseArray<Any>(10))

    /**
     * Kind 20 wraps the root view: on API 30 and above in an InsetsControllerHolder with its view
     * field set, below that in a TouchExpansion.
     */
    constructor(root: View) : this(
        20,
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerHolder(root, 1).also { it.view = root }
        } else {
            TouchExpansion(root, 1)
        }
    )

    /**
     * Kind 11 holds the lock that lock and unlock forward to.
     */
    constructor(lockable: Lock) : this(11, lockable)

    /**
     * Kind 1 stores a copy of the bundle's mappings, so later puts or removes on the caller's
     * bundle are not seen by the getters or filterBundle.
     */
    constructor(bundle: Bundle) : this(1, Bundle(bundle))

    /**
     * Also kind 20, but with no view: the holder keeps only the given controller.
     */
    constructor(controller: WindowInsetsController) : this(
        20,
        InsetsControllerHolder(null, 1).also { it.controller = controller }
    )

    /**
     * Kind 24, the home header pager: a page fades as it slides away from the centre.
     */
    override fun transformPage(page: View, position: Float) {
        // Alpha is 1 minus the distance from centre, floored at 0: position 0 gives 1, -0.3 gives
        // 0.7, and any |position| of 1 or more gives 0.
        page.alpha = 1f - minOf(1f, Math.abs(position))
    }

    override fun onMenuClosed(menu: i_2, z10: Boolean) {
        (target as WindowDelegate).closeMenu(menu)
    }

    /**
     * Turns the parcel bytes into a ParcelableWrapper, releases the worker's service binding, then
     * returns the wrapped value.
     */
    override fun apply(obj: Any?): Any? {
        val wrapper = Utils.unmarshall(obj as ByteArray, ParcelableWrapper.CREATOR) as ParcelableWrapper
        WorkLogger.get().log(RemoteListenableWorker.A, "Cleaning up")
        val client = (target as RemoteListenableWorker).y
        // The null check and the clearing happen under the client's lock, so only one caller
        // unbinds, and any later call finds null and skips unbindService.
        synchronized(client.lock) {
            val connection = client.connection
            if (connection != null) {
                client.context.unbindService(connection)
                client.connection = null
            }
        }
        return wrapper.value
    }

    /**
     * Because the cast to Int also happens inside the try, a missing method, a failed invocation
     * or a null or non-Int result is logged and returned as -1.
     */
    fun connectAllProfiles(): Int {
        val intValue: Int = try {
            Log.e("Zenith_BluetoothDeviceApi", "invokeConnectAllProfile")
            val result = BluetoothDevice::class.java.getMethod("semConnect").invoke(target as BluetoothDevice)
            result as Int
        } catch (e: Throwable) {
            Log.e("Zenith_BluetoothDeviceApi", "invokeConnectAllProfile error: $e")
            DebugLog.logException(e)
            -1
        }
        return intValue
    }

    fun getParam(str: String): String? {
        val bundle2: BaseBundle = target as Bundle
        var str2 = str
        // Notification keys may also be stored under the long "gcm.notification." prefix
        if (!bundle2.containsKey(str2) && str2.startsWith("gcm.n.")) {
            val string =
                if (str2.startsWith("gcm.n.")) str2.replace("gcm.n.", "gcm.notification.") else str2
            if (bundle2.containsKey(string)) {
                str2 = string
            }
        }
        // Returns null when neither key exists or when the value is not a String.
        return bundle2.getString(str2)
    }

    /**
     * "1" and any casing of "true" give true; a missing key gives false, since parseBoolean(null)
     * is false.
     */
    fun getBoolean(str: String): Boolean {
        val v = getParam(str)
        return "1" == v || java.lang.Boolean.parseBoolean(v)
    }

    /**
     * Both a missing or empty value and malformed JSON return null, so callers cannot tell the two
     * apart; only the malformed case logs.
     */
    fun getJsonArray(str: String): JSONArray? {
        val v = getParam(str)
        if (!TextUtils.isEmpty(v)) {
            try {
                return JSONArray(v)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripPrefix(str) + ": " + v + ", falling back to default"
                )
                return null
            }
        }
        return null
    }

    /**
     * "12" returns 12, while "1.5" or "abc" logs a warning and returns null, as does a missing
     * key.
     */
    fun getInteger(str: String): Int? {
        val v = getParam(str)
        if (!TextUtils.isEmpty(v)) {
            try {
                return Integer.parseInt(v)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripPrefix(str) + "(" + v + ") into an int"
                )
                return null
            }
        }
        return null
    }

    override fun onStartTrackingTouch(seekBar: SeslSeekBar) {
    }

    /**
     * Kind 0 serves a CollapsingToolbarLayout; every other kind feeds an InsetPanel.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        when (kind) {
            0 -> {
                val u1 = target as CollapsingToolbarLayout
                val insets1: WindowInsetsState? = if (u1.fitsSystemWindows) insets else null
                // Layout is requested only when the stored insets actually change, so repeated
                // dispatches of equal insets cost no relayout.
                if (u1.T != insets1) {
                    u1.T = insets1
                    u1.requestLayout()
                }
                // Returning consumed insets stops system window insets from reaching the toolbar's
                // children.
                return insets.consumeSystemWindowInsets()
            }

            else -> {
                // Only the left, top and right insets are copied; the bottom one is ignored, and
                // the insets pass on unchanged.
                val left = insets.leftInset
                val u1 = target as InsetPanel
                u1.insetLeft = left
                u1.insetTop = insets.topInset
                u1.insetRight = insets.rightInset
                u1.update()
                return insets
            }
        }
    }

    override fun perform(view: View): Boolean {
        val u1 = target as SwipeDismissBehavior<*>
        // A true result from the behavior's t check is the only case in which the view is
        // dismissed and true is returned.
        if (u1.t(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = u1.e
            val z2 =
                (direction == 0 && isRtl) || (direction == 1 && !isRtl)
            val i: Int = if (z2) {
                -view.width
            } else {
                view.width
            }
            view.offsetLeftAndRight(i)
            // The view is hidden after being moved a full width off, and the listener is told only
            // if one is set.
            view.alpha = 0f
            val aVar = u1.b
            aVar?.onDismiss(view)
            return true
        } else {
            return false
        }
    }

    override fun onProgressChanged(seekBar: SeslSeekBar, i: Int) {
        // Integer arithmetic gives i*25 + 50: step 0 gives 50, 1 gives 75 and 2 gives 100, shown
        // as "75%" and so on.
        val nextValue = i * 50 / 2 + 50
        val activity = target as WidgetSettingBaseActivity
        activity.widgetSetting!!.transparency = nextValue
        val text = String.format(Util.getLocale(), "%d%%", nextValue)
        activity.transparencyText!!.text = text

        // The style is reapplied before the shadow, and the shadow is computed from the setting
        // just updated.
        activity.applyStyle()
        val layout = activity.previewContainer
        activity.applicationContext
        WidgetUtil.applyTextShadow(layout, WidgetUtil.isWidgetUnavailable(activity.widgetSetting!!))
    }

    /**
     * Returns true even when the window has no callback to notify.
     */
    override fun onSubMenuOpened(menu: i_2): Boolean {
        val callback = (target as WindowDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    override fun onStopTrackingTouch(seekBar: SeslSeekBar) {
    }

    override fun onComplete() {
        val progressAppUpdate = IdRes.progress_app_update
        val target1 = target as AboutGalaxyBudsActivity
        // INVISIBLE hides the progress view but keeps its layout space.
        target1.findViewById<View>(progressAppUpdate).visibility = View.INVISIBLE
        target1.refreshUpdateState()
    }

    override fun lock() = (target as Lock).lock()

    override fun m(obj: Any?) {
        when (kind) {
            // Kind 3: a query is handed to the search activity only for RESULT_OK (-1) with a
            // non-null intent that carries a "query" extra.
            3 -> {
                val aVar = obj as androidx.activity.result.a_2
                if (aVar.u != null) {
                    val resultCode = aVar.t
                    ShtLog.i("SearchResultActivity", "onActivityResult::getResultCode: $resultCode")
                    if (resultCode == -1) {
                        val data = aVar.u
                        if (data != null) {
                            val query = data.getStringExtra("query")
                            if (query != null) {
                                (target as SearchResultActivity).onClickHistoryActivity(query)
                                ShtLog.i("SearchResultActivity", "query : $query")
                            }
                        }
                    }
                }
            }

            else -> {
                val activityResult = obj as androidx.activity.result.a_2
                val manager = target as J_2
                // pollLast takes the most recent pending request and removes it even when no
                // fragment matches, so an unmatched result still uses up its record.
                val requestIntentData = manager.F.pollLast() as F_2?
                if (requestIntentData == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this)
                } else {
                    val who = requestIntentData.t
                    val fragment = manager.c.findByWho(who)
                    if (fragment == null) {
                        Log.w(
                            "FragmentManager",
                            "Activity result delivered for unknown Fragment " + who
                        )
                    } else {
                        // The fragment receives the request code stored with the request, together
                        // with the result code and data from the activity result.
                        fragment.w(requestIntentData.u, activityResult.t, activityResult.u)
                    }
                }
            }
        }
    }

    /**
     * A direct value wins; otherwise str + "_loc_key" names a string resource, formatted with the
     * items of str + "_loc_args". Example: "gcm.n.body" absent, "gcm.n.body_loc_key" = "welcome"
     * and args ["3"] give getString(id, "3").
     */
    fun getLocalizedString(
        resources: Resources?,
        packageName: String?,
        str: String,
    ): String? {
        val v = getParam(str)
        if (!TextUtils.isEmpty(v)) {
            return v
        }

        val v1 = getParam(str + "_loc_key")
        var string: String? = null
        if (!TextUtils.isEmpty(v1)) {
            // resources must be non-null whenever a loc key is present, or the !! throws.
            val identifier: Int = resources!!.getIdentifier(
                v1,
                "string",
                packageName
            )
            // An unknown resource name yields identifier 0, and the method returns null.
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    stripPrefix(str + "_loc_key") + " resource not found: " + str + " Default value will be used."
                )
            } else {
                val jsonArray: JSONArray? = getJsonArray(str + "_loc_args")
                val ss: Array<String?>?
                if (jsonArray == null) {
                    ss = null
                } else {
                    val length = jsonArray.length()
                    val arr = arrayOfNulls<String>(length)
                    for (index in 0 until length) {
                        arr[index] = jsonArray.optString(index)
                    }
                    ss = arr
                }
                if (ss == null) {
                    string = resources.getString(identifier)
                } else {
                    try {
                        // A format string that needs more arguments than given logs a warning and
                        // leaves the result null rather than unformatted.
                        string = resources.getString(identifier, *ss)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w(
                            "NotificationParams",
                            "Missing format argument for " + stripPrefix(str) + ": " + Arrays.toString(ss) +
                                " Default value will be used.",
                            e
                        )
                    }
                }
            }
        }
        return string
    }

    override fun applyFont(typeface: Typeface?) {
        val helper = target as TitleTextHelper
        // Recalculation runs only when the helper reports that the typeface was applied.
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * The value travels boxed as the message object under code 12.
     */
    fun sendIntMessage(value: Int) {
        (target as NeckTracker).handler.obtainMessage(12, (value as Number).toInt()).sendToTarget()
    }

    fun sendFloatMessage(value: Float) {
        val h = target as CalibratorCore
        // -1000f means there is no value to show
        if (value == -1000.0f) {
            h.handler.obtainMessage(4, false).sendToTarget()
        } else {
            // The value message is queued first, and the code-4 true message follows 20 ms later,
            // so it is handled after the value.
            h.handler.obtainMessage(5, value).sendToTarget()
            h.handler.sendMessageDelayed(h.handler.obtainMessage(4, true), 20L)
        }
    }

    fun filterBundle(): Bundle {
        val bundle = target as Bundle
        // Keys are removed from the copy while the original's key set is iterated, so the set
        // being walked never changes.
        val a = Bundle(bundle)
        for (key in bundle.keySet()) {
            // Only "from" and keys starting with "google.c.a." survive.
            if (!key.startsWith("google.c.a.") && key != "from") {
                a.remove(key)
            }
        }
        return a
    }

    /**
     * Pairs each pointer's current data with its previous state from the target cache, producing
     * the changes list for one event.
     */
    fun buildSnapshot(holder: MultiRoleHolder, owner: ScreenPositionMapper): PointerEventBatch {
        val list = holder.primary as List<*>
        val changes = LongSparseArray<Any>(list.size)
        val count = list.size
        for (index in 0 until count) {
            val l = list[index] as PointerEventData
            val id = l.id
            val cache = target as LongSparseArray<Any>
            val existing = cache.get(id) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer not in the cache uses its own current uptime and position as its previous
            // values, with previousDown false, so a new press reads as a fresh down.
            if (existing == null) {
                previousUptime = l.uptime
                previousPosition = l.position
                previousDown = false
            } else {
                // The cache holds screen positions, so the owner's x maps them before they are
                // used as the previous position.
                previousPosition = (owner as AndroidComposeView).x(existing.positionOnScreen)
                previousUptime = existing.uptime
                previousDown = existing.down
            }
            changes.put(
                l.id,
                PointerChange(
                    l.id,
                    l.uptime,
                    l.position,
                    l.down,
                    l.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    l.type,
                    l.historical,
                    l.scrollDelta,
                    l.originalPosition
                )
            )
            // Only pointers that are still down are remembered for the next event
            if (l.down) {
                // The screen position is stored, not the local one. After removal, a later event
                // with the same id starts fresh.
                cache.put(l.id, PointerState(l.uptime, l.positionOnScreen, l.down))
            } else {
                cache.remove(l.id)
            }
        }
        return PointerEventBatch(changes, holder)
    }

    override fun unlock() = (target as Lock).unlock()

    /**
     * A nested class is resolved by first resolving its declaring class, then looking up its
     * simple name in that class's scope; this recurses once per nesting level.
     */
    fun resolveClassDescriptor(n: JavaClassModel): ab.e_2? {
        val fqName = n.qualifiedName()
        val klass = n.klass
        val declaringClass = klass.declaringClass
        var result: ab.e_2? = null
        val outer: JavaClassModel? = if (declaringClass != null) JavaClassModel(declaringClass) else null
        if (outer != null) {
            val scope = resolveClassDescriptor(outer)?.m0()
            val classifier = scope?.e(zb.f_2(klass.simpleName), ib.b_2.FROM_JAVA_LOADER)
            // If the outer class cannot be resolved, or the classifier found is not an ab.e_2, the
            // result is null.
            return if (classifier is ab.e_2) classifier else result
        }
        val parent = fqName.parent()
        // A top-level class is looked up in the first package the provider returns for the parent
        // name; with no package, the result is null.
        val pVar = (target as PackageProvider).packagesFor(parent).firstOrNull() as JavaPackageModel?
        if (pVar != null) {
            result = pVar.packageScope.javaScope.findClassByJavaClass(zb.f_2(klass.simpleName), n)
        }
        return result
    }

    companion object {
        /**
         * The 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys are
         * returned unchanged.
         */
        @JvmStatic
        fun stripPrefix(str: String): String =
            if (str.startsWith("gcm.n.")) str.substring(6) else str

        /**
         * True when the flag is "1" under either the short key "gcm.n.e" or its long form
         * "gcm.notification.e".
         */
        @JvmStatic
        fun isNotificationEvent(bundle: Bundle): Boolean =
            "1" == bundle.getString("gcm.n.e") ||
                    "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
    }
}
