/*
 * Static helpers for an earbuds companion app: reflection lookups that log failures and return
 * null, routing of settings-search clicks to activities, fragments or an internal event provider,
 * and reading and writing an auto-update option through a content provider. It also holds two
 * Compose widget-preview entry points, packed size-constraint math, index and range checks, and
 * host canonicalization backed by an IPv6 literal parser. The reflection helpers chain:
 * classForNameOrNull feeds findMethod and findPublicMethodByName, and the Method they return goes
 * to invokeMethod, so the exceptions each step catches become logged nulls. Search clicks flow
 * from onSettingsItemClick to launchSearchItem, then to launchFragmentItem or
 * handleSearchResultClick. The only shared mutable state is versionInfo and modelCode in the
 * companion, which initialize rewrites and the logging helpers read.
 */
package app.zenith

import E.m0_2
import E.r_2
import E.t_2
import M1.s_2
import P.l_2
import version.PackageVersionUtils
import analytics.Analytics
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.v_2
import androidx.activity.w_2
import androidx.compose.ui.platform.O_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity
import core.AppContext
import db.DatabaseHelper
import app.bluetooth.helper.DeviceUtils
import java.io.Closeable
import java.io.DataInputStream
import java.io.InputStream
import java.lang.annotation.Annotation
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import k0.A_2
import k0.a0_2
import kotlin.reflect.KClass
import logging.AppLog
import com.samsung.accessory.hearablemgr.Feature
import app.res.MultiRoleHolder
import app.res.StringRes
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem
import app.prefs.BaseScreen
import app.device.address.KeyNames
import app.device.address.SettingsUri
import app.bluetooth.manager.AppUtils
import w1.k_2
import modifier.ModifierChain
import modifier.EmptyModifier
import sizes.WidgetSize
import hostlocals.HostLocals
import widgetoptions.OptionLocals
import colorproviders.ColorSource
import colorconv.ColorInts

abstract class ZenithHelper {

    abstract fun handle(first: String, second: String, third: String)

    abstract fun reset()

    abstract fun matches(target: com.bumptech.glide.g_2): Boolean

    abstract fun extract(target: com.bumptech.glide.g_2): Any?

    abstract fun update(target: Z5.t_2, x: Float, y: Float)

    companion object {
        // Prefix put in front of every message logged by logInfo, getModelCode and initialize; it
        // reads "(2.0.02)" until initialize runs and adds the model code in front.
        @JvmField
        var versionInfo: String = "(2.0.02)"

        // Stays null until initialize assigns it, so getModelCode returns null before that call.
        @JvmField
        var modelCode: String? = null

        @JvmField
        var initialized = false

        @JvmStatic
        fun <T : Any> getJavaClass(autoDropFrom: KClass<T>): Class<T> = autoDropFrom.java

        @JvmStatic
        fun <T : Any> getKotlinClass(autoDropFrom: Class<T>): KClass<T> = autoDropFrom.kotlin

        // Maps a boxed Java type to its primitive: Integer gives int, Void gives void, a class
        // that is already primitive is returned as is, and any other class such as String gives
        // null.
        @JvmStatic
        fun toPrimitiveClass(autoDropFrom: KClass<*>): Class<*>? {
            val cls: Class<*> = getJavaClass(autoDropFrom)
            if (cls.isPrimitive) {
                return cls
            }
            val className = cls.name
            return when (className) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Void" -> Void.TYPE
                "java.lang.Double" -> Double::class.javaPrimitiveType
                else -> null
            }
        }

        // Inverse of toPrimitiveClass: int gives Integer, void gives Void, and a non-primitive
        // class comes back unchanged, so the result is never null.
        @JvmStatic
        fun toWrapperClass(autoDropFrom: KClass<*>): Class<*> {
            val cls: Class<*> = getJavaClass(autoDropFrom)
            if (!cls.isPrimitive) {
                return cls
            }
            val className = cls.name
            return when (className) {
                "double" -> Double::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "void" -> Void::class.java
                "boolean" -> Boolean::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "short" -> Short::class.javaObjectType
                else -> cls
            }
        }

        // Logs at info level with versionInfo prepended, so messages written after initialize
        // carry the model code as well as the version.
        @JvmStatic
        fun logInfo(tag: String, msg: String) {
            Log.i(tag, versionInfo + msg)
        }

        // Logs the current value at error level on every call, even when it is still null, then
        // returns it.
        @JvmStatic
        fun getModelCode(): String? {
            Log.e("HptLog", versionInfo + modelCode)
            return modelCode
        }

        // Reads a property by reflection on android.os.SemSystemProperties.get(String); returns
        // null when the class or method is missing, when the call fails, or when the result isn't
        // a String.
        @JvmStatic
        fun getSystemProperty(key: String): String? {
            // From API 29 the lookup goes through findMethod, which uses getDeclaredMethod and
            // setAccessible; older releases use findPublicMethodByName, which sees only public
            // methods.
            val getMethod: Method? =
                if (Build.VERSION.SDK_INT >= 29) {
                    findMethod(
                        "android.os.SemSystemProperties",
                        "get",
                        String::class.java
                    )
                } else {
                    findPublicMethodByName(
                        "android.os.SemSystemProperties",
                        "get",
                        String::class.java
                    )
                }
            if (getMethod != null) {
                // The receiver is null because get is called as a static method.
                val res = invokeMethod(null, getMethod, key)
                if (res is String) {
                    return res
                }
            }

            return null
        }

        // Sets the fixed model code and rebuilds versionInfo from it, e.g. "(R510)(2.0.02)";
        // calling it again yields the same value because it starts from literals, not from the
        // current versionInfo.
        @JvmStatic
        fun initialize() {
            val prefix = "("
            modelCode = "R510"

            val init = " Model Code Set : "
            versionInfo = prefix + modelCode + ")" + "(2.0.02)"

            Log.e("HptLog", versionInfo + init + modelCode)
        }

        // Calls TextUtils' prefix-char method for spans by reflection, with a name that depends on
        // the API level, passing paint, text and the char array.
        @JvmStatic
        fun getPrefixCharForSpan(paint: TextPaint, str: String, cArr: CharArray): CharArray? {
            val method: Method?
            val charArr: Array<Class<*>>
            if (Build.VERSION.SDK_INT >= 29) {
                charArr = arrayOf(
                    TextPaint::class.java,
                    CharSequence::class.java,
                    CharArray::class.java
                )
                method = findDeclaredMethod(
                    TextUtils::class.java,
                    "hidden_semGetPrefixCharForSpan",
                    *charArr
                )
            } else {
                charArr = arrayOf(
                    TextPaint::class.java,
                    CharSequence::class.java,
                    CharArray::class.java
                )
                method = findPublicMethod(TextUtils::class.java, "semGetPrefixCharForSpan", *charArr)
            }
            // Results differ by failure: a method that can't be found gives an empty array, while
            // a call that fails or returns a non-CharArray gives null.
            if (method != null) {
                val res = invokeMethod(null, method, paint, str, cArr)
                return res as? CharArray
            }

            return CharArray(0)
        }

        // True only when the reflected key exists (API 31 and up) and Settings.System holds 1
        // under that key; a missing setting reads as 0 and gives false.
        @JvmStatic
        fun isReduceTransparencyEnabled(context: Context): Boolean {
            val method: Method?

            var result: Any? = null
            if (Build.VERSION.SDK_INT >= 31) {
                method = findDeclaredMethod(
                    Settings.System::class.java,
                    "hidden_SEM_ACCESSIBILITY_REDUCE_TRANSPARENCY"
                )
            } else {
                method = null
            }

            if (method != null) {
                result = invokeMethod(null, method)
            }

            // "not_supported" marks the case where no key name was obtained, so Settings.System is
            // never queried on older releases or when the lookup fails.
            val REDUCE_TRANSPARENCY: String = if (result is String) result else "not_supported"
            return (REDUCE_TRANSPARENCY != "not_supported" && Settings.System.getInt(
                context.contentResolver,
                REDUCE_TRANSPARENCY,
                0
            ) == 1)
        }

        // Looks up a method declared on cls itself, whatever its visibility, and makes it
        // accessible; a null name or NoSuchMethodException is logged and gives null.
        @JvmStatic
        fun findDeclaredMethod(cls: Class<*>, str: String?, vararg clsArr: Class<*>): Method? {
            if (str == null) {
                Log.d("SeslBaseReflector", "classT = $cls, methodName = $str")
                return null
            }
            return try {
                val getMethod = cls.getDeclaredMethod(str, *clsArr)
                getMethod?.setAccessible(true)
                getMethod
            } catch (e: NoSuchMethodException) {
                val sb = StringBuilder()
                sb.append("Reflector did not find method = ")
                sb.append(str)
                Log.w("SeslBaseReflector", sb.toString())
                null
            }
        }

        // getField finds only public fields, inherited ones included; a missing field is logged
        // and gives null.
        @JvmStatic
        fun findPublicField(cls: Class<*>, str: String): Field? {
            return try {
                cls.getField(str)
            } catch (e: NoSuchFieldException) {
                val sb = StringBuilder()
                sb.append("Reflector did not find field = ")
                sb.append(str)
                Log.w("SeslBaseReflector", sb.toString())
                null
            }
        }

        // Resolves the class by name first, so an unknown or null class name gives null before any
        // field lookup.
        @JvmStatic
        fun findFieldByClassName(className: String?, str: String): Field? {
            val cls: Class<*>? = classForNameOrNull(className)
            return if (cls != null) {
                try {
                    cls.getField(str)
                } catch (e: NoSuchFieldException) {
                    val sb = StringBuilder()
                    sb.append("Reflector did not find field = ")
                    sb.append(str)
                    Log.w("SeslBaseReflector", sb.toString())
                    null
                }
            } else null
        }

        // getDeclaredField sees fields of any visibility declared on cls itself, not inherited
        // ones; setAccessible lets getFieldValue and setIntegerField reach private fields.
        @JvmStatic
        fun findDeclaredField(cls: Class<*>, str: String): Field? {
            return try {
                val declaredField = cls.getDeclaredField(str)
                declaredField?.setAccessible(true)
                declaredField
            } catch (e: NoSuchFieldException) {
                val sb = StringBuilder()
                sb.append("Reflector did not find field = ")
                sb.append(str)
                Log.w("SeslBaseReflector", sb.toString())
                null
            }
        }

        // Stores owner as a view tag under that resource id, so a later lookup on this view with
        // the same key returns it; an earlier tag under the key is replaced.
        @JvmStatic
        fun setViewTreeOnBackPressedDispatcherOwner(view: View, owner: v_2) {
            view.setTag(w_2.view_tree_on_back_pressed_dispatcher_owner, owner)
        }

        // Public lookup counterpart of findDeclaredMethod: inherited public methods are found, but
        // no setAccessible call is made.
        @JvmStatic
        fun findPublicMethod(cls: Class<*>, str: String, vararg clsArr: Class<*>): Method? {
            return try {
                cls.getMethod(str, *clsArr)
            } catch (e: NoSuchMethodException) {
                val sb = StringBuilder()
                sb.append("Reflector did not find method = ")
                sb.append(str)
                Log.w("SeslBaseReflector", sb.toString())
                null
            }
        }

        // A null class name is logged and gives null before Class.forName is tried; a class that
        // can't be loaded also gives null through classForNameOrNull.
        @JvmStatic
        fun findPublicMethodByName(className: String?, methodName: String, vararg parameterTypes: Class<*>): Method? {
            if (className == null) {
                Log.d("SeslBaseReflector", "className = $className, methodName = $methodName")
                return null
            }

            val cls: Class<*>? = classForNameOrNull(className)
            return if (cls == null) {
                null
            } else {
                try {
                    cls.getMethod(methodName, *parameterTypes)
                } catch (e: NoSuchMethodException) {
                    val sb = StringBuilder()
                    sb.append("Reflector did not find method = ")
                    sb.append(methodName)
                    Log.w("SeslBaseReflector", sb.toString())
                    null
                }
            }
        }

        // Calls method on obj, null for a static method, and turns access, argument and target
        // exceptions into a logged null, so a caller can't tell a failed call from a method that
        // returned null.
        @JvmStatic
        fun invokeMethod(obj: Any?, method: Method, vararg values: Any?): Any? {
            return try {
                method.invoke(obj, *values)
            } catch (e: IllegalAccessException) {
                val sb = StringBuilder()
                sb.append(method.name)
                sb.append(" IllegalAccessException")
                val sb2 = sb.toString()
                Log.e("SeslBaseReflector", sb2, e)
                null
            } catch (e2: IllegalArgumentException) {
                val sb3 = StringBuilder()
                sb3.append(method.name)
                sb3.append(" IllegalArgumentException")
                val sb4 = sb3.toString()
                Log.e("SeslBaseReflector", sb4, e2)
                null
            } catch (e3: InvocationTargetException) {
                val sb5 = StringBuilder()
                sb5.append(method.name)
                sb5.append(" InvocationTargetException")
                val sb6 = sb5.toString()
                Log.e("SeslBaseReflector", sb6, e3)
                null
            }
        }

        // Writes num through Field.set; for a primitive int field a null num raises
        // IllegalArgumentException, which is logged rather than thrown.
        @JvmStatic
        fun setIntegerField(obj: Any?, field: Field, num: Int?) {
            try {
                field.set(obj, num)
            } catch (e: IllegalAccessException) {
                val sb = StringBuilder()
                sb.append(field.name)
                sb.append(" IllegalAccessException")
                val sb2 = sb.toString()
                Log.e("SeslBaseReflector", sb2, e)
            } catch (e2: IllegalArgumentException) {
                val sb3 = StringBuilder()
                sb3.append(field.name)
                sb3.append(" IllegalArgumentException")
                val sb4 = sb3.toString()
                Log.e("SeslBaseReflector", sb4, e2)
            }
        }

        // Returns the first active focus state found on the node itself or its focus-target descendants.
        @JvmStatic
        fun findFocusState(node: k0.d): T.f_2 {
            // The cast throws ClassCastException when node isn't an l_2; t is the node checked
            // first, before any descendant.
            val delegate = node as l_2
            val self = delegate.t
            if (self is T.g_2) {
                val state = self.y()
                val ordinal = state.ordinal
                // Ordinals 0, 1 and 2 count as a found state and end the search at once; any other
                // ordinal falls through to the descendant walk.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    return state
                }
            }
            val root = delegate.t
            // Walking children of a node whose F flag is false is refused with
            // IllegalStateException.
            if (!root.F) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val stack = G.h(arrayOfNulls<l_2>(16))
            val firstChild = root.y
            // With no y link on the root, A_2.b receives the root itself; otherwise that first
            // node is pushed on the stack directly.
            if (firstChild == null) {
                A_2.b(stack, root)
            } else {
                stack.b(firstChild)
            }
            // Depth-first: each round reads the entry at position v - 1 through k, the one most
            // recently pushed.
            while (stack.j()) {
                var current: l_2? = stack.k(stack.v - 1) as l_2
                // When a node's w bits lack 0x400, its chain isn't walked; A_2.b is called on it
                // and the loop goes to the next round.
                if ((current!!.w and 0x400) == 0) {
                    A_2.b(stack, current)
                    continue
                }
                // Follows y links until a node whose v bits carry 0x400; only that node's state is
                // tested, and the walk of this chain stops there whether it matched or not.
                while (current != null) {
                    if ((current.v and 0x400) != 0) {
                        if (current is T.g_2) {
                            val state = current.y()
                            val ordinal = state.ordinal
                            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                return state
                            }
                        }
                        break
                    }
                    current = current.y
                }
            }
            // Reached when no node on the stack held ordinal 0, 1 or 2.
            return T.f_2.Inactive
        }

        // Walks up the ancestors; a focus event node reached here is not expected.
        @JvmStatic
        fun refreshFocusEventNodes(focusTarget: T.g_2) {
            // Climbs from focusTarget through each layout node's chain; the start must be attached
            // or IllegalStateException is thrown.
            val start = focusTarget.t
            if (!start.F) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var layoutNode: androidx.compose.ui.node.a_2? = A_2.o(focusTarget)
            var current: l_2? = start
            while (layoutNode != null) {
                // A layout node whose chain head w bits miss both 0x400 and 0x1000 is skipped
                // without walking its nodes.
                if (((layoutNode.O.f as l_2).w and 0x1400) != 0) {
                    while (current != null) {
                        val kindSet = current.v
                        if ((kindSet and 0x1400) != 0) {
                            // Another node carrying 0x400 above the start ends the climb, so only
                            // nodes between the start and that node are examined.
                            if (current !== start && (kindSet and 0x400) != 0) {
                                return
                            }
                            // A 0x1000 node that is a k0.d has its state computed by
                            // findFocusState and then raises IllegalStateException, so reaching
                            // one ends the call with that exception.
                            if ((kindSet and 0x1000) != 0) {
                                if (current is k0.d) {
                                    findFocusState(current)
                                    throw IllegalStateException("onFocusEvent called on wrong node")
                                }
                            }
                        }
                        current = current.x
                    }
                }
                // Moves to the parent layout node; its chain's e field becomes the next start, and
                // a null parent ends the loop.
                layoutNode = layoutNode.n()
                val chain = layoutNode?.O
                current = if (chain != null) chain.e as a0_2 else null
            }
        }

        // Routes a search result by item.clickId. A null item or an empty key is only logged, and
        // nothing is started.
        @JvmStatic
        fun handleSearchResultClick(
            context: Context,
            item: SearchItem?,
            newTask: Boolean
        ) {
            var clickId: String
            var className: String?
            if (item != null) {
                // An empty or null clickId is logged and nothing is started; className is read
                // only once a clickId is present.
                if (!TextUtils.isEmpty(item.clickId)) {
                    clickId = item.clickId
                    className = item.fragment
                    com.bumptech.glide.e_2.P("Zenith_ActionUtil", "onActivityResult: SEARCH_RESULT_ACTIVITY_REQUEST_CODE $clickId")
                    when (clickId) {
                        "layout_item_software_update" -> {
                            com.bumptech.glide.e_2.P("Zenith_ActionUtil", "click id : software update")
                            // The dedicated update activity opens only when the feature is present
                            // and the terms are agreed; otherwise the request goes out as an
                            // internal "softwareUpdate" event through sendSoftwareUpdateBroadcast.
                            if (MultiRoleHolder.hasFeature(Feature.BACKGROUND_AUTO_FOTA) && TermsAndConditionsActivity.isAgreed()) {
                                com.bumptech.glide.e_2.s("Zenith_ActionUtil", "background auto fota enable")
                                try {
                                    val softwareUpdateIntent =
                                        Intent(context, EarbudsSoftwareUpdateActivity::class.java)
                                    if (newTask) {
                                        // The flag is added only when newTask is set, for callers
                                        // whose context may not be an activity.
                                        softwareUpdateIntent.addFlags(268435456)
                                    }
                                    context.startActivity(softwareUpdateIntent)
                                } catch (e4: ClassNotFoundException) {
                                    e4.printStackTrace()
                                }
                            } else {
                                sendSoftwareUpdateBroadcast(Application.instance)
                                com.bumptech.glide.e_2.s("Zenith_ActionUtil", "send broadcast : SOFTWARE_UPDATE")
                            }
                        }

                        "layout_item_diagnostics" -> {
                            com.bumptech.glide.e_2.P("Zenith_ActionUtil", "click id : diagnostics")
                            try {
                                // Opens a view intent for that URI; any failure to start it, such
                                // as no activity handling the scheme, is caught and logged.
                                val parse: Uri =
                                    Uri.parse("voc://view/main?tab=GETHELP&referer=BUDS_PLUGIN")
                                val h: Intent = Intent("android.intent.action.VIEW", parse)
                                if (newTask) {
                                    h.addFlags(268435456)
                                }
                                context.startActivity(h)

                            } catch (e: java.lang.Exception) {
                                SDLog.e(
                                    "Zenith_ActionUtil",
                                    "startDiagnostics",
                                    "exception occurred " + e.message
                                )
                            }
                        }

                        "layout_item_find_my_earbuds" -> {
                            com.bumptech.glide.e_2.P("Zenith_ActionUtil", "click id : find my earbuds")
                            // Offline finding with the connected device's address needs both the
                            // address-based support check and the feature; context must be an
                            // Activity on this path and the next, or the cast throws.
                            if (AppContext.supportsOfflineFinding(Application.instance, BaseScreen.getLastBtAddress()) &&
                                MultiRoleHolder.hasFeature(Feature.OFFLINE_FINDING)
                            ) {
                                SamsungAnalyticsUtil.sendEvent("2307", "102", null, "a")
                                val service = Application.coreService
                                val device = service.getConnectedDevice()
                                val address = device.address
                                AppContext.startOfflineFinding(context as Activity, address)
                            } else if (PackageVersionUtils.isOfflineSupported(false)) {
                                SamsungAnalyticsUtil.sendEvent("2307", "102", null, null)
                                AppContext.startOfflineFinding(
                                    context as android.app.Activity,
                                    BaseScreen.getLastBtAddress()
                                )
                            } else {
                                // Fallback when neither offline path applies: the in-app find
                                // activity, again flagged only when newTask is set.
                                SamsungAnalyticsUtil.sendEvent("2307", "102", null, "b")
                                val intent =
                                    Intent(context, FindMyEarbudsActivity::class.java)
                                if (newTask) {
                                    intent.addFlags(268435456)
                                }
                                context.startActivity(intent)
                            }
                        }

                        else -> {
                            // Any other clickId opens the second-level screen for the class named
                            // by item.fragment; a missing class or a null name surfaces as an
                            // exception that is logged here.
                            try {
                                context.startActivity(
                                    BaseScreen.getSecondLevelIntent(
                                        context,
                                        Class.forName(className)
                                    )
                                )
                            } catch (e5: java.lang.Exception) {
                                com.bumptech.glide.e_2.P("Zenith_ActionUtil", "onActivityResult: Exception")
                                e5.printStackTrace()
                            }
                        }
                    }
                } else {
                    com.bumptech.glide.e_2.P(
                        "Zenith_ActionUtil",
                        "onActivityResult: SEARCH_RESULT_ACTIVITY_REQUEST_CODE clickId is not present"
                    )
                }

            } else
                com.bumptech.glide.e_2.t("Zenith_ActionUtil", "onActivityResult: data is null")
        }

        // Builds constraints with zero minimums; bit 2 of i3 makes the max width Integer.MAX_VALUE
        // and bit 8 does the same for the max height, e.g. (100, 50, 2) becomes
        // createConstraints(0, MAX_VALUE, 0, 50).
        @JvmStatic
        fun createConstraintsDefault(i: Int, height: Int, i3: Int): Long {
            val i4 = if ((i3 and 2) != 0) Integer.MAX_VALUE else i
            return createConstraints(
                0, i4,
                0,
                if ((i3 and 8) != 0) Integer.MAX_VALUE else height
            )
        }

        // Packs the same float into both 32-bit halves of a long.
        @JvmStatic
        fun packFloatPair(x: Float): Long {
            // Both halves hold the raw IEEE bits: for 1.0f, bits are 0x3F800000 and the result is
            // 0x3F8000003F800000; the low half is masked so a negative bit pattern can't smear
            // into the high half.
            val bits2: Int = x.toRawBits()
            val bits: Int = x.toRawBits()
            val packed = ((bits2.toLong()) shl 32) or (bits.toLong() and 0xFFFFFFFFL)

            return packed
        }

        // Composable preview entry: each parameter owns a three-bit slot in changed and dirty
        // (masks 0xe, 0x70, 0x380 up to 0x380000), and set bits in defaultMask mark parameters to
        // be replaced by defaults.
        @JvmStatic
        fun AppWidgetPreview(
            autoDropFrom: String,
            modifier: ModifierChain?,
            autoDropTo: G1.a_2?,
            receiver: x1.a_2?,
            autoItemsBelowTo: String?,
            buttonStatesTo: Ka.n_2<*, *, *>,
            composer: r_2,
            changed: Int,
            defaultMask: Int
        ) {
            composer.V(-1653483472)
            // The first slot is taken from changed when defaultMask bit 1 is set; otherwise
            // composer.g on the value picks 4 or 2 while that slot of changed is still empty.
            var dirty: Int = if ((defaultMask and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.g(autoDropFrom)) 4 else 2) or changed
            } else {
                changed
            }
            var modifierValue: ModifierChain? = modifier
            // Modifier is compared only when its slot in changed is empty; a defaulted modifier
            // always takes 16.
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if ((defaultMask and 2) == 0 && composer.g(modifier)) 32 else 16)
            }
            val colorsDefault = defaultMask and 4
            var colors: G1.a_2? = autoDropTo
            if (colorsDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(autoDropTo)) 256 else 128)
            }
            if ((defaultMask and 8) != 0) {
                dirty = dirty or 0x400
            }
            val receiverDefault = defaultMask and 0x10
            if (receiverDefault != 0) {
                dirty = dirty or 0x2000
            }
            val labelDefault = defaultMask and 0x20
            var label: String? = autoItemsBelowTo
            if (labelDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.g(autoItemsBelowTo)) 131072 else 65536)
            }
            if ((defaultMask and 0x40) != 0) {
                dirty = dirty or 1572864
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.i(buttonStatesTo)) 1048576 else 524288)
            }
            // The skip branch needs both defaultMask bits 8 and 0x10 set, the masked dirty value
            // to equal 599186, and composer.B() to be true; the caller's receiver is then kept as
            // passed.
            var receiverValue: x1.a_2?
            if ((defaultMask and 0x18) == 24 && (dirty and 0x2db6db) == 599186 && composer.B()) {
                composer.O()
                receiverValue = receiver
            } else {
                composer.Q()
                // With bit 1 of changed set and composer.A() false, the given values are kept;
                // otherwise the defaults below replace the parameters whose defaultMask bits are
                // set.
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.O()
                    receiverValue = receiver
                } else {
                    // Defaults: modifier becomes EmptyModifier.INSTANCE, while colors, receiver
                    // and label become null.
                    if ((defaultMask and 2) != 0) {
                        modifierValue = EmptyModifier.INSTANCE
                    }
                    if (colorsDefault != 0) {
                        colors = null
                    }
                    receiverValue = if (receiverDefault != 0) null else receiver
                    if (labelDefault != 0) {
                        label = null
                    }
                }
                composer.v()
                composer.U(-1424407093)
                // When the value read for M1.e_2.c isn't M1.r_2.b, an error is shown and the
                // function returns early after registering a restart built from the current values
                // with a trailing 0.
                if (composer.m(M1.e_2.c) != M1.r_2.b) {
                    Analytics.showError(
                        "The transmitted parameters are not appropriate. Use a different method to configure preview layout.",
                        composer,
                        6
                    )
                    composer.u(false)
                    val scope = composer.w()
                    if (scope != null) {
                        scope.d = R1.c_2(
                            autoDropFrom, modifierValue, colors, receiverValue, label,
                            buttonStatesTo, changed, defaultMask, 0
                        )
                    }
                    return
                }
                composer.u(false)
                // colors, or N1.a_2.b when colors is null, is used only when J1.d.a returns true
                // for the value read from M1.e_2.e with argument 1; otherwise N1.a_2.c is used.
                ZenithLog.provideColors(
                    if (J1.d.a((composer.m(M1.e_2.e) as J1.d).a, 1)) (colors ?: N1.a_2.b) else N1.a_2.c,
                    L.h.b(composer, 1555823257, R1.d(autoDropFrom, modifierValue, label, receiverValue, buttonStatesTo)),
                    composer,
                    48,
                    0
                )
            }
            // Registers the restart with the resolved values and a trailing 1, the value passed on
            // normal completion.
            val scope = composer.w()
            if (scope != null) {
                scope.d = R1.c_2(
                    autoDropFrom, modifierValue, colors, receiverValue, label,
                    buttonStatesTo, changed, defaultMask, 1
                )
            }
        }

        // Preview entry for a real widget id: resolves the size mode from the AppWidgetManager
        // options, then provides seven local values to the content, following the same dirty-bit
        // scheme as AppWidgetPreview.
        @JvmStatic
        fun WidgetPreviewWithOptions(
            appWidgetId: Int,
            defaultMode: Int,
            label: String?,
            modifier: ModifierChain?,
            colors: G1.a_2?,
            content: Ka.n_2<*, *, *>,
            composer: r_2,
            changed: Int,
            defaultMask: Int
        ) {
            composer.V(-171501704)
            // Slot layout is the same as in AppWidgetPreview, but ints go through composer.e and
            // references through composer.g.
            var dirty: Int = if ((defaultMask and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.e(appWidgetId)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaultMask and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.e(defaultMode)) 32 else 16)
            }
            val labelDefault = defaultMask and 4
            var labelValue: String? = label
            if (labelDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(label)) 256 else 128)
            }
            var modifierValue: ModifierChain? = modifier
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if ((defaultMask and 8) == 0 && composer.g(modifier)) 2048 else 1024)
            }
            val colorsDefault = defaultMask and 0x10
            var colorsValue: G1.a_2? = colors
            if (colorsDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.g(colors)) 16384 else 8192)
            }
            val extraDefault = defaultMask and 0x20
            if (extraDefault != 0) {
                dirty = dirty or 0x10000
            }
            if ((defaultMask and 0x40) != 0) {
                dirty = dirty or 1572864
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composer.i(content)) 1048576 else 524288)
            }
            // Skipping needs bit 0x20 set in defaultMask, the masked dirty value to equal 599186
            // and composer.B() to be true.
            if (extraDefault == 32 && (dirty and 0x2db6db) == 599186 && composer.B()) {
                composer.O()
            } else {
                composer.Q()
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.O()
                } else {
                    if (labelDefault != 0) {
                        labelValue = null
                    }
                    if ((defaultMask and 8) != 0) {
                        modifierValue = EmptyModifier.INSTANCE
                    }
                    if (colorsDefault != 0) {
                        colorsValue = null
                    }
                }
                composer.v()
                // Any value for M1.e_2.c other than M1.r_2.c returns early after registering a
                // restart with a trailing 0, without reading widget options.
                if (composer.m(M1.e_2.c) != M1.r_2.c) {
                    val scope = composer.w()
                    if (scope != null) {
                        scope.d = R1.e_2(
                            appWidgetId, defaultMode, labelValue, modifierValue, colorsValue,
                            content, changed, defaultMask, 0
                        )
                    }
                    return
                }
                val contextLocal = O_2.b
                val systemService = (composer.m(contextLocal) as Context).getSystemService("appwidget")
                val manager = systemService as AppWidgetManager
                // The options are fetched twice for the same id: one bundle feeds the size mode,
                // the other the provided values and the content.
                val options = manager.getAppWidgetOptions(appWidgetId)
                val modeOptions = manager.getAppWidgetOptions(appWidgetId)
                var mode = BaseScreen.getWidgetSize(modeOptions)
                com.bumptech.glide.e_2.s("GWT:AppWidgetManager", "(id=" + appWidgetId + ") mode=" + WidgetSize.describe(mode) + " from options")
                // A mode equal to 0 from options falls back to defaultMode, and to 8 when that is
                // also 0; e.g. stored 0 with defaultMode 0 gives 8, stored 0 with defaultMode 4
                // gives 4.
                if (WidgetSize.same(mode, 0)) {
                    com.bumptech.glide.e_2.s("GWT:AppWidgetManager", "(id=" + appWidgetId + ") default=" + WidgetSize.describe(defaultMode))
                    mode = if (WidgetSize.same(defaultMode, 0)) 8 else defaultMode
                }
                // Slot 0 of the provided values holds k_2.d.a applied to y1.e_2 built from the
                // widget id; slot 1 holds OptionLocals.bundle.a applied to the options bundle.
                val hostNameData = k_2.d.a(y1.e_2(appWidgetId))
                val displaySizeInPixel = OptionLocals.bundle.a(options!!)
                // validMode becomes 8 when either WidgetSize.compare check fails. Only slot 2 gets
                // validMode; F0.p_2 receives mode itself.
                val validMode = if (WidgetSize.compare(mode, 1) >= 0 && WidgetSize.compare(mode, 64) <= 0) mode else 8
                // The array size matches the seven slots filled below, and every slot is set
                // before t_2.b receives it.
                val providedValues = arrayOfNulls<m0_2>(7)
                providedValues[0] = hostNameData
                providedValues[1] = displaySizeInPixel
                providedValues[2] = HostLocals.widgetSize.a(WidgetSize(validMode))
                providedValues[3] = M1.e_2.e.a(J1.d(1))
                // Missing keys fall back to true for the icon label and false for the widget label
                // and the shadow.
                providedValues[4] = M1.e_2.f.a(
                    s_2(
                        options.getBoolean("hsIconLabelEnabled", true),
                        options.getBoolean("hsWidgetLabelEnabled", false),
                        options.getBoolean("setShadow", false), 8
                    )
                )
                providedValues[5] = M1.e_2.a.a(AppContext.wrapContext(composer.m(contextLocal) as Context))
                val theme = BaseScreen.getHostType(options)
                providedValues[6] = M1.e_2.b.a(J1.a_2(theme))
                // The content lambda receives the unclamped mode, the options bundle and the
                // resolved label, modifier and colors.
                t_2.b(
                    providedValues,
                    L.h.b(
                        composer,
                        -1482073032,
                        F0.p_2(colorsValue, appWidgetId, labelValue, modifierValue, mode, options, content)
                    ),
                    composer,
                    56
                )
            }
            // Restart registered with the trailing 1, as on normal completion.
            val scope = composer.w()
            if (scope != null) {
                scope.d = R1.e_2(
                    appWidgetId, defaultMode, labelValue, modifierValue, colorsValue,
                    content, changed, defaultMask, 1
                )
            }
        }

        // Applies blur with a color-curve preset to the view; returns false without touching the
        // view when the theme-package setting is non-null, reduce transparency is on, or
        // y9.b_2.F() returns null.
        @JvmStatic
        fun applyBlurColorCurve(view: View, i: Int, blurDown: Int?, blurUp: Float?): Boolean {
            val context = view.context
            // Any non-null value under this key, even an empty string, disables the blur.
            if (Settings.System.getString(
                    context.contentResolver,
                    "current_sec_active_themepackage"
                ) != null) {
                return false
            }
            return if (isReduceTransparencyEnabled(context)) {
                false
            } else {
                val semBlurInfo = y9.b_2.F()
                if (semBlurInfo != null) {
                    // The preset setter exists only from API 31 on; below that the preset i is
                    // skipped, but the blur values are still applied and true is returned.
                    val method: Method?
                    method = if (Build.VERSION.SDK_INT >= 31) {
                        findMethod(
                            "android.view.SemBlurInfo\$Builder",
                            "setColorCurvePreset",
                            Integer.TYPE
                        )
                    } else null
                    if (method != null) {
                        method.setAccessible(true)
                        invokeMethod(semBlurInfo, method, i)
                    }
                    // blurDown is optional and applied only when given.
                    if (blurDown != null) {
                        y9.b_2.G(blurDown, semBlurInfo)
                    }

                    // blurUp must be non-null here, or the !! throws NullPointerException after
                    // the preset has already been set.
                    y9.b_2.H(semBlurInfo, blurUp!!)
                    y9.b_2.E(view, semBlurInfo)
                    true
                } else {
                    false
                }
            }
        }

        // Chooses how to open a search result; the order of the checks decides the target, and
        // only a ClassNotFoundException from the class lookups is caught and logged.
        @JvmStatic
        fun launchSearchItem(mContext: Context, item: SearchItem, isEasySetup: Boolean) {
            val className: String? = item.fragment
            val menuType: Int = item.menuType
            val depth: Int = Integer.valueOf(item.depth)
            com.bumptech.glide.e_2.s(
                "Zenith_ActionUtil",
                "launchSearchItem() menuType: $menuType depth: $depth"
            )
            try {
                // The ambient sound level item is only logged; nothing is opened for it.
                if (item.clickId == "ambient_sound_level") {
                    com.bumptech.glide.e_2.s("Zenith_ActionUtil", "click id is ambient_sound_level")
                } else if (!TextUtils.isEmpty(className)) {
                    // Above that version every item with a class name goes to the page that holds
                    // the menu, with clickId used for highlighting, and depth and menuType aren't
                    // looked at.
                    if (DeviceUtils.isVersionAtLeast(80000)) {
                        com.bumptech.glide.e_2.E0(
                            "Zenith_ActionUtil",
                            "Go to the page where the menu is placed and highlight it wihtout going down to the detail page: $className"
                        )
                        BaseScreen.startSearchActivity(mContext, Class.forName(className), item.clickId)
                    } else if (depth != 0 || item.clickId == "layout_item_reset" || item.clickId == "layout_anc") {
                        com.bumptech.glide.e_2.E0(
                            "Zenith_ActionUtil",
                            "Go to the page where the menu is placed and highlight it wihtout going down to the detail page: $className"
                        )
                        BaseScreen.startSearchActivity(mContext, Class.forName(className), item.clickId)
                    } else if (item.menuType == 2) {
                        launchFragmentItem(mContext, item, isEasySetup)
                    } else {
                        com.bumptech.glide.e_2.E0(
                            "Zenith_ActionUtil",
                            "open the detail activity with item on Home or Settings if it has been tapped: $className"
                        )
                        handleSearchResultClick(mContext, item, isEasySetup)
                    }
                }
            } catch (e: ClassNotFoundException) {
                com.bumptech.glide.e_2.t(
                    "Zenith_ActionUtil",
                    "ClassNotFoundException $className"
                )
            }
        }

        // Navigates to the class named by item.fragment, then sends a search analytics event with
        // the item title; the event is skipped when navigation throws, and the exception is
        // logged.
        @JvmStatic
        fun launchFragmentItem(mContext: Context, item: SearchItem, isEasySetup: Boolean) {
            val className: String? = item.fragment
            com.bumptech.glide.e_2.E0("Zenith_ActionUtil", "launchFragmentItem : $className")
            try {
                BaseScreen.navigateToFragment(mContext, Class.forName(className), isEasySetup)
                SamsungAnalyticsUtil.sendEvent("SRCH0208", "SRCH01", null, item.title)
            } catch (e: Exception) {
                com.bumptech.glide.e_2.P("Zenith_ActionUtil", "onActivityResult: Exception")
                e.printStackTrace()
            }
        }

        // A search result's switch acts on the earbuds, so it can be used only while they are connected.
        @JvmStatic
        fun canClickMainItem(): Boolean = Application.coreService.isConnected()

        // Entry for a tapped settings search item: while disconnected, only menuType 2 items and
        // the about item go through; every other item shows a toast and stops.
        @JvmStatic
        fun onSettingsItemClick(context: Context, itemdata: SearchItem) {
            com.bumptech.glide.e_2.E0("Zenith_ActionUtil", "onSettingsItemClick inside")
            // menuType 2 items open fragments without earbud access, so the connection check is
            // skipped for them.
            if (itemdata.menuType != 2) {
                val clickId = itemdata.clickId
                if (clickId != "layout_item_about_earbuds" && !Application.coreService.isConnected()) {
                    AppUtils.showToastMessage(
                        context,
                        context.getString(
                            if (DeviceUtils.isTablet()) StringRes.search_not_available_in_disconnect_tablet else StringRes.search_not_available_in_disconnect
                        )
                    )
                    return
                }
            }
            com.bumptech.glide.e_2.P("Zenith_ActionUtil", "item clicked : " + itemdata.fragment)
            launchSearchItem(context, itemdata, false)
        }

        // Returns the stored option parsed as an int, or defaultOption when no row matches, the
        // query fails, or the value isn't a number; e.g. a stored "2" gives 2, "abc" gives
        // defaultOption.
        @JvmStatic
        fun getAutoUpdateOption(mContentResolver: ContentResolver, defaultOption: Int): Int {
            var str: String? = null
            val columnNames = arrayOf("auto_update_option")
            var cur: Cursor? = null
            var option = defaultOption
            try {
                // The array holds the selection argument, not a projection: null projection
                // returns all columns, and keyNames[0] must equal "auto_update_option".
                cur = mContentResolver.query(
                    SettingsUri.settingsUri,
                    null,
                    KeyNames.keyNames[0] + "=?",
                    columnNames,
                    null
                )
                if (cur == null || cur.count <= 0) {
                    Log.w("SettingsDBProvider", "Field Entry not present in the DB !!")
                } else {
                    cur.moveToFirst()
                    // Only the first matching row is read, from the column named keyNames[1].
                    str = cur.getString(cur.getColumnIndex(KeyNames.keyNames[1]))
                }

                // With no row, str is still null here, and option stays at defaultOption.
                if (str != null) option = str.toInt()

            } catch (e: Exception) {
                e.printStackTrace()
                Log.w("SettingsDBProvider", "Exception occurs, can't execute requested query")
            }
            // Closing happens after the try, so the cursor is released on both the success and the
            // exception paths.
            cur?.close()
            return option
        }

        // Upsert: updates the row keyed by "auto_update_option" when one exists, otherwise inserts
        // a key/value pair; the value is stored as a decimal string, matching the parse in
        // getAutoUpdateOption.
        @JvmStatic
        fun setAutoUpdateOption(mContentResolver: ContentResolver, option: Int) {
            val columnNames = arrayOf("auto_update_option")
            var cursor: Cursor? = null
            try {
                cursor = mContentResolver.query(
                    SettingsUri.settingsUri,
                    null,
                    KeyNames.keyNames[0] + "=?",
                    columnNames,
                    null
                )
                // A null cursor counts as no row, which leads to an insert.
                val z = (cursor?.count ?: 0) > 0
                val initialValues: ContentValues
                // Update path: only the value column is written, and the row is selected the same
                // way as in the query.
                if (z) {
                    initialValues = ContentValues()
                    initialValues.put(
                        KeyNames.keyNames[1],
                        option.toString()
                    )
                    mContentResolver.update(
                        SettingsUri.settingsUri,
                        initialValues,
                        KeyNames.keyNames[0] + "=?",
                        columnNames
                    )
                } else {
                    initialValues = ContentValues()
                    initialValues.put(
                        KeyNames.keyNames[0],
                        "auto_update_option"
                    )
                    initialValues.put(
                        KeyNames.keyNames[1],
                        option.toString()
                    )
                    mContentResolver.insert(
                        SettingsUri.settingsUri,
                        initialValues
                    )
                }
            } catch (e: Exception) {
                Log.w("SettingsDBProvider", "Exception occurs, can't execute requested query")
                e.printStackTrace()
            }
            cursor?.close()
        }

        // Sends the "softwareUpdate" event with no argument or extras, after an empty info log.
        @JvmStatic
        fun sendSoftwareUpdateBroadcast(context: Context) {
            AppLog.info("")
            callInternalEvent(context, "softwareUpdate", null as String?, null as Bundle?)
        }

        // Calls method event on this app's InternalEventProvider through ContentResolver.call;
        // nothing is sent while the user is still locked.
        @JvmStatic
        fun callInternalEvent(
            context: Context,
            event: String,
            extra: String?,
            bundle: Bundle?
        ) {
            // Before the user unlocks, the call returns early with only a log line, so the event
            // is dropped, not queued.
            if (!DeviceUtils.isUserUnlocked(context)) {
                AppLog.info("Device is locked, do nothing")
                return
            }
            // The authority is the application package name plus ".InternalEventProvider", so it
            // follows the installed package.
            val parse =
                Uri.parse("content://" + context.applicationContext.packageName + ".InternalEventProvider")
            context.applicationContext.contentResolver.call(parse, event, extra, bundle)
        }

        // Same as findPublicMethodByName but with getDeclaredMethod and setAccessible, so private
        // and hidden methods declared on the class itself are found and callable.
        @JvmStatic
        fun findMethod(autoDropFrom: String?, autoItemsBelowTo: String, vararg autoDropTo: Class<*>): Method? {
            if (autoDropFrom == null) {
                Log.d(
                    "SeslBaseReflector",
                    "className = $autoDropFrom, methodName = $autoItemsBelowTo"
                )
                return null
            }

            val cls: Class<*>? = classForNameOrNull(autoDropFrom)
            return if (cls == null) {
                null
            } else {
                try {
                    val getMethod = cls.getDeclaredMethod(autoItemsBelowTo, *autoDropTo)
                    getMethod?.setAccessible(true)
                    getMethod
                } catch (e: NoSuchMethodException) {
                    val sb = StringBuilder()
                    sb.append("Reflector did not find method = ")
                    sb.append(autoItemsBelowTo)
                    Log.w("SeslBaseReflector", sb.toString())
                    null
                }
            }
        }

        // Reads the field from obj, null for a static field; access and argument errors are logged
        // and give null, the same as a stored null.
        @JvmStatic
        fun getFieldValue(obj: Any?, field: Field): Any? {
            return try {
                field.get(obj)
            } catch (e: IllegalAccessException) {
                val sb = StringBuilder()
                sb.append(field.name)
                sb.append(" IllegalAccessException")
                val sb2 = sb.toString()
                Log.e("SeslBaseReflector", sb2, e)
                null
            } catch (e2: IllegalArgumentException) {
                val sb3 = StringBuilder()
                sb3.append(field.name)
                sb3.append(" IllegalArgumentException")
                val sb4 = sb3.toString()
                Log.e("SeslBaseReflector", sb4, e2)
                null
            }
        }

        // Loads a class by name; a null name or a class that can't be found is logged and gives
        // null.
        @JvmStatic
        fun classForNameOrNull(autoDropFrom: String?): Class<*>? {
            if (autoDropFrom == null) {
                Log.d("SeslBaseReflector", "className = $autoDropFrom")
                return null
            }

            return try {
                Class.forName(autoDropFrom)
            } catch (e: ClassNotFoundException) {
                val sb = StringBuilder()
                sb.append("Fail to get class = ")
                sb.append(autoDropFrom)
                Log.w("SeslBaseReflector", sb.toString())
                null
            }
        }

        // Returns the declared constructor with those parameter types without calling
        // setAccessible; a missing class or constructor is logged at error level and gives null.
        @JvmStatic
        fun getDeclaredConstructorOrNull(
            className: String,
            vararg paramTypes: Class<*>?
        ): Constructor<*>? {
            return try {
                Class.forName(className)
                    .getDeclaredConstructor(*paramTypes)
            } catch (e: ClassNotFoundException) {
                val sb = StringBuilder()
                sb.append("failed to get reflection - ")
                sb.append(e)
                Log.e("SeslBaseReflector", sb.toString())
                null
            } catch (e2: NoSuchMethodException) {
                val sb3 = StringBuilder()
                sb3.append("failed to get reflection - ")
                sb3.append(e2)
                Log.e("SeslBaseReflector", sb3.toString())
                null
            }
        }

        // Each require throws IllegalArgumentException with its message, e.g.
        // createConstraints(10, 5, 0, 0) fails the width check; the packing is left to e_2.r.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) { "maxHeight($maxHeight) must be >= than minHeight($minHeight)" }
            require(minWidth >= 0 && minHeight >= 0) { "minWidth($minWidth) and minHeight($minHeight) must be >= 0" }
            return com.bumptech.glide.e_2.r(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Fits the packed width/height of toConstraints into the bounds of fromConstraints.
        @JvmStatic
        fun combineSizeConstraints(fromConstraints: Long, toConstraints: Long): Long {
            // The high 32 bits of toConstraints are passed to d.o with C0.a_2.h and C0.a_2.f of
            // fromConstraints, the low 32 bits with g and e, and vc.d.c joins the two results.
            return vc.d.c(
                com.bumptech.glide.d.o(
                    (toConstraints shr 32).toInt(),
                    C0.a_2.h(fromConstraints),
                    C0.a_2.f(fromConstraints)
                ),
                com.bumptech.glide.d.o(
                    (toConstraints and 0xffffffffL).toInt(),
                    C0.a_2.g(fromConstraints),
                    C0.a_2.e(fromConstraints)
                )
            )
        }

        // Valid indices run from 0 to size - 1: index 3 on a three-element list throws, and any
        // index on an empty list throws.
        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        // Order is checked before bounds, so fromIndex 5 with toIndex 2 gives
        // IllegalArgumentException even when both are past the end; toIndex may equal size.
        @JvmStatic
        fun checkSubListIndices(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        // Unlike checkSubListIndices, bounds are checked first, so (-1, -3, 5) gives
        // IndexOutOfBoundsException rather than the ordering error.
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        // No check that min is at most max; with min 5 and max 1, a value of 3 returns 5; a NaN
        // value fails both comparisons and is returned as NaN.
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        // Same order as clampFloat: the lower bound is tested first, so reversed bounds make min
        // win for values below it.
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        // Closes the closeable, attaching a close failure to the given cause if there is one.
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            // Without a cause, an exception from close propagates; with one, it is added to the
            // cause as suppressed and not thrown.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        // Builds a debug string from twelve of the color slots, each formatted by describeColor.
        @JvmStatic
        fun describeColorProviders(colors: G1.a_2, composer: r_2): String {
            composer.U(1179041181)
            val primary = describeColor(colors.a, composer)
            val onPrimary = describeColor(colors.b, composer)
            val primaryContainer = describeColor(colors.c, composer)
            val onPrimaryContainer = describeColor(colors.d, composer)
            val background = describeColor(colors.q, composer)
            val onBackground = describeColor(colors.r, composer)
            val surface = describeColor(colors.s, composer)
            val onSurface = describeColor(colors.t, composer)
            val surfaceVariant = describeColor(colors.u, composer)
            val onSurfaceVariant = describeColor(colors.v, composer)
            val inverseOnSurface = describeColor(colors.x, composer)
            val inverseSurface = describeColor(colors.y, composer)
            val result = "ColorProviders(primary=" + primary + ", onPrimary=" + onPrimary +
                    ", primaryContainer=" + primaryContainer + ", onPrimaryContainer=" + onPrimaryContainer +
                    ", background=" + background + ", onBackground=" + onBackground +
                    ", surface=" + surface + ", onSurface=" + onSurface +
                    ", surfaceVariant=" + surfaceVariant + ", onSurfaceVariant=" + onSurfaceVariant +
                    ", inverseOnSurface=" + inverseOnSurface + ", inverseSurface=" + inverseSurface
            composer.u(false)
            return result
        }

        // Formats a color source by its type: fixed colors as one hex value, day/night pairs as
        // two, resource colors resolved with the current Context, and any other type as "[]".
        @JvmStatic
        fun describeColor(provider: ColorSource, composer: r_2): String {
            composer.U(1153678756)
            val description: String
            if (provider is a2.h) {
                // toHexString drops leading zeros, so a toArgb result of 0x00FF0000 prints as
                // "ff0000" and an opaque red as "ffff0000".
                description = "[fixedColor=" + Integer.toHexString(ColorInts.toArgb(provider.a)) + "]"
            } else if (provider is G1.c_2) {
                description = "[day=" + Integer.toHexString(ColorInts.toArgb(provider.a)) +
                        " night=" + Integer.toHexString(ColorInts.toArgb(provider.b)) + "]"
            } else if (provider !is a2.i_2) {
                description = "[]"
            } else {
                val context = composer.m(O_2.b) as Context
                description = "[resColor=" + Integer.toHexString(ColorInts.toArgb(provider.resolve(context))) + "]"
            }
            composer.u(false)
            return description
        }

        // Close failures are logged, not rethrown.
        @JvmStatic
        fun closeDatabase(database: SQLiteDatabase) {
            try {
                database.close()
            } catch (e: Exception) {
                AppLog.error(e.toString())
            }
        }

        // Each call builds a new DatabaseHelper with version 2 on the application context; an open
        // failure is logged and gives null.
        @JvmStatic
        fun openReadableDatabase(): SQLiteDatabase? {
            return try {
                DatabaseHelper(Application.instance, 2).readableDatabase
            } catch (e: Exception) {
                AppLog.error(e.toString())
                null
            }
        }

        // Same as openReadableDatabase but asks for a writable database.
        @JvmStatic
        fun openWritableDatabase(): SQLiteDatabase? {
            return try {
                DatabaseHelper(Application.instance, 2).writableDatabase
            } catch (e: Exception) {
                AppLog.error(e.toString())
                null
            }
        }

        // Parses an IPv6 literal, including "::" compression and an embedded IPv4 suffix.
        @JvmStatic
        fun parseIpv6Address(input: String, pos: Int, limit: Int): InetAddress? {
            // Decodes input[pos, limit) into 16 bytes; any malformed input returns null rather
            // than throwing, and destOffset counts the bytes written so far.
            val address = ByteArray(16)
            var destOffset = 0
            var colonPosition = -1
            var groupStart = -1
            var i = pos
            decode@ while (i < limit) {
                // A ninth group, with 16 bytes already filled, is rejected.
                if (destOffset == 16) return null
                val afterColons = i + 2
                // "::" counts as one zero group; colonPosition remembers where the later groups
                // start so they can be moved to the end afterwards.
                if (afterColons <= limit && input.startsWith("::", i)) {
                    // A second "::" is rejected, since the gap size would be ambiguous.
                    if (colonPosition != -1) return null
                    // The two bytes skipped here stay zero from the array allocation.
                    destOffset += 2
                    colonPosition = destOffset
                    // A trailing "::" ends the parse, e.g. "1::" leaves the rest zero-filled by
                    // the move below.
                    if (afterColons == limit) break@decode
                    groupStart = afterColons
                } else {
                    // After the first group, each group must be preceded by a single colon; a dot
                    // instead switches to dotted-quad parsing.
                    if (destOffset != 0) {
                        if (!input.startsWith(":", i)) {
                            if (input.startsWith(".", i)) {
                                // The last 32 bits are written as a dotted IPv4 address.
                                val ipv4Start = destOffset - 2
                                // The group just read as hex is discarded: parsing restarts at
                                // groupStart as decimal, writing over its two bytes.
                                var b = ipv4Start
                                var start = groupStart
                                while (start < limit) {
                                    // More bytes than fit before the end of the address are
                                    // rejected.
                                    if (b == 16) return null
                                    if (b != ipv4Start) {
                                        if (input[start] != '.') return null
                                        start++
                                    }
                                    var value = 0
                                    var end = start
                                    while (end < limit) {
                                        val c = input[end]
                                        if (c < '0' || c > '9') break
                                        // A leading zero followed by more digits, such as "01", is
                                        // rejected.
                                        if (value == 0 && start != end) return null
                                        value = value * 10 + c.code - '0'.code
                                        // Octets above 255 are rejected, e.g. "256".
                                        if (value > 255) return null
                                        end++
                                    }
                                    if (end - start == 0) return null
                                    address[b] = value.toByte()
                                    b++
                                    start = end
                                }
                                // Exactly four octets are required: b must sit four bytes past
                                // ipv4Start, so "1.2.3" fails.
                                if (b == destOffset + 2) {
                                    destOffset += 2
                                    break@decode
                                }
                            }
                            // Any separator other than ':' or a complete dotted quad ends in null.
                            return null
                        }
                        // Skips the single colon; the next character then starts a new group.
                        i++
                    }
                    groupStart = i
                }
                i = groupStart
                var value = 0
                while (i < limit) {
                    // Reading stops at the first character for which oc.c_2.q returns -1; each
                    // earlier result is shifted in four bits at a time.
                    val hexDigit = oc.c_2.q(input[i])
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupStart
                // Each group needs one to four characters, so "12345" or an empty group between
                // colons is rejected.
                if (groupLength == 0 || groupLength > 4) return null
                address[destOffset++] = (value ushr 8 and 0xff).toByte()
                address[destOffset++] = (value and 0xff).toByte()
            }
            if (destOffset != 16) {
                // A short address without "::" is incomplete and rejected.
                if (colonPosition == -1) return null

                // Move the groups after "::" to the end and zero-fill the gap.
                val groupLength = destOffset - colonPosition
                // For "::1", destOffset ends at 4 and colonPosition at 2, so the group at bytes 2
                // and 3 moves to bytes 14 and 15.
                System.arraycopy(
                    address,
                    colonPosition,
                    address,
                    16 - groupLength,
                    groupLength
                )
                // Clears the gap from colonPosition up to where the moved groups begin, in the
                // "::1" case bytes 2 to 13, leaving only byte 15 set to 1.
                Arrays.fill(
                    address,
                    colonPosition,
                    16 - destOffset + colonPosition,
                    0.toByte()
                )
            }

            // The JDK returns an Inet4Address for an IPv4-mapped address, which is why
            // canonicalizeHost also handles a 4-byte result.
            return InetAddress.getByAddress(address)
        }

        // Returns a lowercase canonical host, or null when it can't be parsed or holds forbidden
        // characters; any host containing a colon is treated as an IPv6 literal.
        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            if (host.contains(":")) {
                // Square brackets are stripped only when both are present; the parser then sees
                // the text between them.
                val inetAddress: InetAddress? = if (host.startsWith("[") && host.endsWith("]")) {
                    parseIpv6Address(
                        host,
                        1,
                        host.length - 1
                    )
                } else {
                    parseIpv6Address(host, 0, host.length)
                }

                // A colon-bearing host that fails IPv6 parsing is rejected outright, with no
                // fallback to the domain path.
                if (inetAddress == null) {
                    return null
                }

                val address: ByteArray = inetAddress.address

                if (address.size == 16) {
                    // Find the longest run of zero groups (at least two groups) to compress.
                    var longestCompressionStart = -1
                    var longestCompressionLength = 0
                    var start = 0
                    while (start < address.size) {
                        var end = start
                        while (end < 16 && address[end].toInt() == 0 && address[end + 1].toInt() == 0) {
                            end += 2
                        }
                        val curCompressionLength = end - start
                        // Runs must span at least two groups (four bytes), and a tie keeps the
                        // earlier run: 2001:db8:0:0:1:0:0:1 becomes "2001:db8::1:0:0:1".
                        if (curCompressionLength > longestCompressionLength && curCompressionLength >= 4) {
                            longestCompressionStart = start
                            longestCompressionLength = curCompressionLength
                        }
                        // The extra two bytes skip the non-zero group that ended the run, or move
                        // past the end.
                        start = end + 2
                    }
                    val result = okio.Buffer()
                    var i = 0
                    while (i < address.size) {
                        // One colon here plus the separator written before the next group forms
                        // "::"; at the very end a second colon is added, e.g. "1::".
                        if (i == longestCompressionStart) {
                            result.writeByte(':'.code)
                            i += longestCompressionLength
                            if (i == 16) {
                                result.writeByte(':'.code)
                            }
                        } else {
                            if (i > 0) {
                                result.writeByte(':'.code)
                            }
                            // Groups are written in hex without leading zeros, so bytes 0x0d 0xb8
                            // print as "db8".
                            result.writeHexadecimalUnsignedLong(
                                ((address[i].toInt() and 0xff shl 8) or
                                        (address[i + 1].toInt() and 0xff)).toLong()
                            )
                            i += 2
                        }
                    }
                    return result.readUtf8()
                }
                // Only a 4-byte address may reach this point; any other length is treated as
                // impossible and raises AssertionError.
                if (address.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
                return inetAddress.hostAddress
            }

            try {
                // IDN.toASCII converts internationalized labels to their ASCII form and throws
                // IllegalArgumentException for invalid ones, which yields null below;
                // "Example.COM" becomes "example.com".
                val result =
                    IDN.toASCII(host).lowercase(Locale.US)

                if (result.isEmpty())
                    return null
                // Control characters, DEL and anything non-ASCII are rejected, as is any of the
                // listed delimiters, so "a b" or "host:80" without the IPv6 path give null.
                for (element in result) {
                    if (element <= '\u001F' || element >= '\u007F') {
                        return null
                    }
                    if (" #%/:?@[\\]".indexOf(element) != -1) {
                        return null
                    }

                }
                return result
            } catch (e: IllegalArgumentException) {
                return null
            }

        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        // Linear scan returning a wrapper for the first annotation whose class, passed through
        // gb.c_2.a and then b(), equals fqName; null when none match or the array is empty.
        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: zb.c_2): gb.d? {
            val count =
                annotations.size
            for (index in 0 until count) {
                val annotation = annotations[index]
                if (gb.c_2.a(
                        getJavaClass(
                            getAnnotationClass(
                                annotation
                            )
                        )
                    ).b() == fqName
                )
                    return gb.d(annotation)
            }
            return null
        }

        // Turns the annotation's Java type into a KClass through getKotlinClass, for use with
        // getJavaClass in findAnnotation.
        @JvmStatic
        fun getAnnotationClass(annotation: Annotation): KClass<out Annotation> {
            val annotationType: Class<out Annotation> = annotation.annotationType() as Class<out Annotation>
            return getKotlinClass(annotationType)
        }

        // Wraps every annotation in gb.d, keeping input order; an empty array gives an empty list.
        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<gb.d> {
            val list = ArrayList<gb.d>(annotations.size)
            for (annotation in annotations) {
                list.add(gb.d(annotation))
            }
            return list
        }

        // Returns -1 for null data and -2 when offset + length runs past the array; a negative
        // result can also come from the bytes themselves, e.g. FF FF FF FF reads as -1.
        @JvmStatic
        fun readLittleEndianInt(data: ByteArray?, offset: Int, length: Int): Int {
            if (data == null) {
                return -1
            }

            if (data.size < offset + length) {
                return -2
            }

            var result = 0

            // Byte i lands at bit 8 * i, so [0x34, 0x12] with length 2 gives 0x1234 = 4660; past
            // four bytes the Int shift distance wraps modulo 32.
            for (i in 0..<length) {
                result += (data[offset + i].toInt() and 0xFF) shl (i * 8)
            }

            return result
        }

        // Writes surrounding text and the selection bounds into editorInfo.extras under the
        // EditorInfoCompat keys.
        @JvmStatic
        fun putSurroundingText(
            editorInfo: EditorInfo,
            text: CharSequence?,
            selStart: Int,
            selEnd: Int
        ) {
            // The extras bundle may be null on a fresh EditorInfo, so one is created before the
            // puts below.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }

            var truncated: CharSequence? = null
            if (text != null) {
                // A null text leaves the stored value null; otherwise the text is copied into a
                // SpannableStringBuilder with its spans.
                truncated = SpannableStringBuilder(text)
            }

            editorInfo.extras
                .putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", truncated)

            editorInfo.extras
                .putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart)

            editorInfo.extras
                .putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd)
        }

        // Reads a count followed by that many ints and builds a version from them.
        @JvmStatic
        fun readBlocks(inputStream: InputStream): vb.a_2 {
            // Both the count and the values are big-endian ints, as DataInputStream reads them; a
            // stream that ends early throws EOFException.
            val dataStream = DataInputStream(inputStream)
            // A count of 0 or less makes 1..count empty, so no values are read and the version is
            // built from an empty array; counts 3 then 1, 2, 5 give (1, 2, 5).
            val values = (1..dataStream.readInt()).map { dataStream.readInt() }
            return vb.a_2(*values.toIntArray())
        }
    }
}
