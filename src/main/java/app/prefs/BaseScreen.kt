/*
 * Provides a screen base class whose updateToolbarTitle copies the header title into the host
 * activity's toolbars and then runs the four setup hooks, plus a companion object of shared static
 * helpers. Many of these helpers read and write per-device SharedPreferences files named after a
 * lowercased Bluetooth address. The shorthand getters and putters first look up the last used
 * address through getLastBtAddress, then pass it to getPreference or putPreference. Other helpers
 * build navigation intents, check network, roaming, account and permission state, create
 * executors, handlers and a request queue, and resolve text styles and JVM parameter types. The
 * companion's dialog field is its only mutable shared state.
 */
package app.prefs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.telephony.SubscriptionManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable

import annotations.ResolvedAnnotations

import app.bluetooth.HandsfreeUuids

import builtins.BuiltInChecks
import builtins.BuiltInNames

import cache.BufferPool
import cache.FileCache

import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity

import compat.AsyncHandlers

import container.ContainerNode
import container.ContainerNodes
import container.ContainerScope
import container.ContainerUpdates
import container.HorizontalAlign
import container.VerticalAlign

import content.ContentBlock

import coordinates.Coordinates

import defaults.ParagraphValues

import descriptors.CallableDecl
import descriptors.ClassDecl
import descriptors.Declaration
import descriptors.FragmentDelegate
import descriptors.FunctionDecl

import app.bluetooth.helper.ClientIdProvider
import app.bluetooth.helper.DeviceUtils
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil

import direction.LayoutDir

import drawing.DrawStyles

import font.FontFamilySpec
import font.FontStyleSpec
import font.FontSynthesisSpec
import font.FontWeightSpec

import geometry.Bounds

import graphics.ColorValues
import graphics.ShadowSpec

import header.HeaderModel

import host.ContentHostKey

import http.UrlConnectionStack

import java.io.StringReader
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javadecl.JavaClassDecl
import javadecl.JavaMethodDecl

import javax.xml.xpath.XPathExpressionException
import javax.xml.xpath.XPathFactory

import jvmtypes.JvmTypeFactory
import jvmtypes.JvmTypeRef
import jvmtypes.ObjectJvmType
import jvmtypes.PrimitiveJvmType
import jvmtypes.SignatureKey

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import layout.LayoutNodeCoordinates
import layout.NodeCoords

import lazyresolve.ResolveContext

import locale.LocaleProvider

import logging.AppLog

import logutil.LogFormat

import mapping.MappingConfig

import modifier.EmittableApplier
import modifier.EmptyModifier
import modifier.ModifierChain

import network.NetworkClient
import network.SourceContext

import org.xml.sax.InputSource

import overrides.BuiltinOverrides

import owners.AnnotationsOwner

import parameters.NamedDeclaration
import parameters.ParameterDeclaration
import parameters.TypedParameter

import primitives.PrimitiveKind

import queue.CacheWorker
import queue.NetworkWorker
import queue.RequestDispatchQueue

import render.DeclarationRenderer

import resolve.DescriptorLookup

import com.samsung.accessory.hearablemgr.R

import base.ToolbarActivity
import androidx.fragment.app.FragmentActivity

import semantics.SemanticsKey
import semantics.SemanticsValues

import signature.SignatureSpec

import signatures.FieldSignatureSpec
import signatures.MethodSignatureSpec

import storage.CacheDirProvider

import text.ParagraphDefaults
import text.ParagraphStyleSpec
import text.SpanDefaults
import text.SpanStyleSpec
import text.TextStyleSpec

import textstyle.BaselineShiftSpec
import textstyle.ColorForeground
import textstyle.DecorationSpec
import textstyle.GeometricTransform
import textstyle.IndentSpec
import textstyle.MotionSpec
import textstyle.UnspecifiedForeground

import threads.LabeledThreadFactory

import typemap.TypeMapper

import types.TypeConstructorRef
import types.TypeNullability

import units.IntValues
import units.UnitChecks

import app.setupwizard.AgeCheckCallback

/**
 * Subclasses supply the layout, views, toolbar text and visibility, and the base wires the toolbar
 * and back navigation through the activity returned by getToolbarHost. That activity must be a
 * ToolbarActivity whenever it is non-null, because updateToolbarTitle, handleUp and handleBack all
 * cast it.
 */
abstract class BaseScreen {
    // View Lifecycle
    abstract fun onPrepareLayout()
    abstract fun onResumeView()
    abstract fun onPauseView()

    // Setup Methods (Call in order)
    abstract fun getLayoutId(): Int
    /**
     * updateToolbarTitle calls this first, then setupListeners, setupData and setupAnimations, so
     * listeners set up later may rely on views created here.
     */
    abstract fun setupViews()
    abstract fun setupListeners()
    abstract fun setupData()
    abstract fun setupAnimations()

    // Toolbar/Header
    abstract fun setTitle(title: CharSequence)
    abstract fun setSubtitle(subtitle: String?)

    /**
     * Applies the header title to the toolbar of the host activity, then runs the setup methods in order.
     */
    open fun updateToolbarTitle() {
        AppLog.info("")
        // Both the host and the header must be present for the toolbar to change. When either is
        // null the toolbar is left untouched, but the setup hooks below still run.
        if (getToolbarHost() != null && getHeaderModel() != null) {
            val host = getToolbarHost()
            // getHeaderModel is called a second time here, so it must not turn null between the
            // check above and this line, or the !! throws.
            val title = getHeaderModel()!!.getTitle()
            // Throws ClassCastException when the host is a FragmentActivity that is not a
            // ToolbarActivity.
            val activity = host as ToolbarActivity
            val layout = activity.collapsingToolbar
            // The collapsing layout and the plain toolbar may each be absent, and whichever one
            // exists receives the same title.
            if (layout != null) {
                layout.title = title
            }
            val toolbar = activity.toolbar
            if (toolbar != null) {
                toolbar.title = title
            }
            // The toolbar is registered as the support action bar before supportActionBar is read,
            // so the up arrow is enabled on this toolbar rather than on any earlier bar.
            activity.setSupportActionBar(activity.toolbar)
            val actionBar = activity.supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
        // Runs whether or not the toolbar was updated, and always in this order.
        setupViews()
        setupListeners()
        setupData()
        setupAnimations()
    }

    abstract fun getHeaderModel(): HeaderModel?

    // Navigation
    open fun handleUp() {
        AppLog.info("")
        // Up and back both end in the activity's onBackPressed, so they behave the same unless a
        // subclass overrides one of them; with no host, nothing happens.
        if (getToolbarHost() != null) {
            (getToolbarHost() as ToolbarActivity).onBackPressed()
        }
    }

    open fun handleBack() {
        AppLog.info("")
        if (getToolbarHost() != null) {
            (getToolbarHost() as ToolbarActivity).onBackPressed()
        }
    }

    /**
     * Both return false unless a subclass overrides them.
     */
    open fun canHandleBack(): Boolean = false
    open fun shouldShowNavigation(): Boolean = false

    // UI Control
    abstract fun setVisible(visible: Boolean)
    abstract fun setMenuVisible(visible: Boolean)
    abstract fun setToolbarMenu(menuRes: Int)
    abstract fun setScrollable(scrollable: Boolean)
    abstract fun isScrollable(): Boolean

    // Styling
    abstract fun setIcon(icon: Drawable?)
    abstract fun setTypeface(typeface: Typeface, bold: Boolean)
    abstract fun setStatusBarColor(color: Int)

    // Events
    abstract fun onKeyAction(action: Int, event: KeyEvent): Boolean
    open fun onKeyDown(event: KeyEvent): Boolean = false
    abstract fun setEnabledState(enabled: Boolean)

    // Others
    abstract fun getToolbarHost(): FragmentActivity?

    // Optional
    open fun hasCustomBack(): Boolean = false
    open fun clearState() {}

    /**
     * Returns null unless a subclass overrides it.
     */
    open fun createFragmentDelegate(context: SourceContext): FragmentDelegate? = null
    abstract fun getContext(): Context
    companion object {
        /**
         * Holds the dialog last built by requestPermissionsOrShowDialog, which checks it so that
         * no second dialog is built while the first is still showing. Because it lives in the
         * companion, all screens share it, and it keeps its reference after the dialog closes.
         */
        @JvmField
        var dialog: AlertDialog? = null

        @JvmStatic
        fun startSearchActivity(context: Context, targetClass: Class<*>, highlightViewId: String) {
            // The extras mark the launch as coming from search and carry the id of the view to
            // highlight. The target class name also goes under "class", the same key that
            // navigateToFragment and getSecondLevelIntent use.
            val intent = Intent(context, targetClass)
            val extras = Bundle()
            extras.putBoolean("launch_type_search", true)
            extras.putString("click_id", highlightViewId)
            intent.putExtras(extras)
            intent.putExtra("class", targetClass.name)
            // These are the same two raw flag values that getSecondLevelIntent adds.
            intent.addFlags(262144)
            intent.addFlags(268435456)
            context.startActivity(intent)
        }

        @JvmStatic
        @Throws(XPathExpressionException::class)
        fun evaluateXPath(xmlString: String, xPathExpression: String): String {
            // The reader is closed in finally, so it is released even when evaluate throws
            // XPathExpressionException for a malformed expression.
            val reader = StringReader(xmlString)
            return try {
                val inputSource = InputSource(reader)
                // A new factory and XPath object are created on every call, so nothing is shared
                // between callers or threads.
                val xPath = XPathFactory.newInstance().newXPath()
                // Without a result type, evaluate returns the string value of the result, so an
                // expression that matches nothing yields an empty string rather than null.
                xPath.evaluate(xPathExpression, inputSource)
            } finally {
                reader.close()
            }
        }

        /**
         * Navigates to a fragment (second level screen).
         */
        @JvmStatic
        fun navigateToFragment(
            context: Context,
            fragmentClass: Class<*>,
            existingStack: Boolean
        ) {
            // Only this one class, matched by its exact name, is started directly as its own
            // activity. Every other class is hosted inside TipsAndUserManualActivity, which
            // receives the class name in the "class" extra.
            if (fragmentClass.name == "com.samsung.accessory.hearablemgr.module.tipsmanual.TipsListActivity") {
                context.startActivity(getSecondLevelIntent(context, fragmentClass))
            } else {
                val intent = Intent(context, TipsAndUserManualActivity::class.java).apply {
                    putExtra("class", fragmentClass.name)
                    com.bumptech.glide.e_2.P("Zenith_Navigator", "fragmentClass.getName() : " + fragmentClass.name)
                    addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                    // The new-task flag is added only when existingStack is true. Otherwise the
                    // platform requires context to be an Activity, because starting an activity
                    // from another kind of context without that flag fails.
                    if (existingStack) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun getSecondLevelIntent(context: Context, targetClass: Class<*>): Intent {
            com.bumptech.glide.e_2.s("Zenith_Navigator", "getSecondLvlIntent")
            // Unlike navigateToFragment, no flag here depends on a parameter: both raw values are
            // always added, and the intent is returned unstarted for the caller to launch.
            val intent = Intent(context, targetClass)
            intent.putExtra("class", targetClass.name)
            intent.addFlags(262144)
            intent.addFlags(268435456)
            return intent
        }

        @JvmStatic
        fun getBooleanPreferenceFor(prefKey: String, btAddress: String?, defValue: Boolean): Boolean {
            // getPreference returns null for a null address or a missing key, and the safe cast
            // turns that null into defValue. For example, getBooleanPreferenceFor(k, null, true)
            // returns true and logs an error.
            return getPreference(prefKey, Boolean::class.javaObjectType, btAddress, false) as? Boolean ?: defValue
        }
        /**
         * Gets a Boolean preference for the last used Bluetooth address
         */
        @JvmStatic
        fun getBooleanPreference(prefKey: String, defValue: Boolean): Boolean {
            // getLastBtAddress is read again on every call, so the result follows whichever device
            // address was stored last.
            return getBooleanPreferenceFor(prefKey, getLastBtAddress(), defValue)
        }
        /**
         * Gets an Int preference for the specified Bluetooth address
         */
        @JvmStatic
        fun getIntPreference(prefKey: String, btAddress: String?, defValue: Int): Int {
            // Same default rule as the Boolean variant: a missing key or a null address yields
            // defValue.
            return getPreference(prefKey, Int::class.javaObjectType, btAddress, false) as? Int ?: defValue
        }
        /**
         * Gets an Int preference for the last used Bluetooth address
         */
        @JvmStatic
        fun getIntPreferenceOrDefault(defValue: Int, prefKey: String): Int {
            // The parameters come in (default, key) order, the reverse of getIntPreference.
            return getIntPreference(prefKey, getLastBtAddress(), defValue)
        }
        /**
         * Gets a Long preference for the last used Bluetooth address
         */
        @JvmStatic
        fun getLongPreferenceForLastAddress(prefKey: String): Long {
            // A missing value reads as 0L, since this variant takes no caller default.
            return getLongPreference(0L, prefKey, getLastBtAddress())
        }
        /**
         * Gets a Long preference for the specified Bluetooth address
         */
        @JvmStatic
        fun getLongPreference(defValue: Long, prefKey: String, btAddress: String?): Long {
            // The argument order is (default, key, address), unlike the other typed getters.
            return getPreference(prefKey, Long::class.javaObjectType, btAddress, false) as? Long ?: defValue
        }

        @JvmStatic
        fun getPreference(prefKey: String, returnType: Class<*>, legacyAddress: String?, isSilent: Boolean): Any? {
            // Stays null unless the key exists and returnType is one of the five classes handled
            // below.
            var value: Any? = null
            // Handle null address
            if (legacyAddress == null) {
                Log.e("Zenith_Preferences", "[null.${prefKey}] null - failed!")
                return null
            }

            // The lowercased address names the SharedPreferences file, so "AA:BB:..." and
            // "aa:bb:..." share one file. putPreference, removePreference and
            // clearSharedPreferences2 derive the name the same way.
            val prefName = legacyAddress.lowercase(Locale.getDefault())
            val sharedPrefs = Application.instance
                .getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS)

            // Read the value based on the requested type; unsupported types stay null
            if (sharedPrefs.contains(prefKey)) {
                // Matches boxed classes, so callers must pass forms such as
                // Int::class.javaObjectType, and a primitive class matches no branch and yields
                // null. SharedPreferences throws ClassCastException when the stored value has a
                // different type from the one requested.
                when (returnType) {
                    String::class.java -> {
                        value = sharedPrefs.getString(prefKey, null)
                    }
                    Int::class.javaObjectType -> {
                        value = sharedPrefs.getInt(prefKey, 0)
                    }
                    Boolean::class.javaObjectType -> {
                        value = sharedPrefs.getBoolean(prefKey, false)
                    }
                    Long::class.javaObjectType -> {
                        value = sharedPrefs.getLong(prefKey, 0L)
                    }
                    Float::class.javaObjectType -> {
                        value = sharedPrefs.getFloat(prefKey, 0f)
                    }
                }
            }
            // Logs the masked file name and masked value unless isSilent is true, which only the
            // quiet String getter passes.
            if (!isSilent) {
                com.bumptech.glide.e_2.E0("Zenith_Preferences", "[${maskValue(prefName)}.${prefKey}] ${maskValue(value)}")
            }
            return value
        }
        /**
         * Retrieves the last used Bluetooth address from shared preferences.
         * This is commonly used to determine which device's preferences to access.
         */
        @JvmStatic
        fun getLastBtAddress(): String? {
            // The last address is kept under a fixed key in the file named "manager" rather than
            // in a device file, so this lookup never depends on itself. Each read is still logged
            // like any other.
            return getStringPreferenceFor("launch_activity.last_bt_address", null, "manager")
        }
        /**
         * Gets a String preference for the specified Bluetooth address
         */
        @JvmStatic
        fun getStringPreferenceFor(prefKey: String, defValue: String?, btAddress: String?): String? {
            // A null address or a missing key gives defValue, while a stored empty string is
            // returned as is.
            return getPreference(prefKey, String::class.java, btAddress, false) as? String ?: defValue
        }
        /**
         * Removes a preference for the specified legacy Bluetooth address.
         */
        @JvmStatic
        fun removePreference(prefKey: String, legacyAddress: String) {
            // Uses the same lowercased-address file name as getPreference and putPreference. apply
            // writes asynchronously, so the removal shows in memory at once but reaches disk
            // later.
            val prefName = legacyAddress.lowercase(Locale.getDefault())
            val sharedPrefs = Application.instance
                .getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS)

            // Remove the key and apply the change
            sharedPrefs.edit().remove(prefKey).apply()
        }
        /**
         * Gets a String preference for the last used Bluetooth address
         */
        @JvmStatic
        fun getStringPreference(prefKey: String, defValue: String?): String? {
                return getStringPreferenceFor(prefKey, defValue, getLastBtAddress())
        }

        /**
         * Gets a String preference for the last used Bluetooth address WITHOUT logging
         */
        @JvmStatic
        fun getQuietStringPreference(prefKey: String, defValue: String?): String? {
            return getQuietStringPreferenceFor(prefKey, defValue, getLastBtAddress())
        }

        /**
         * Gets a String preference for the specified Bluetooth address WITHOUT logging
         */
        @JvmStatic
        fun getQuietStringPreferenceFor(prefKey: String, defValue: String?, btAddress: String?): String? {
            // Passing true skips getPreference's value log, but its error log for a null address
            // still appears.
            return getPreference(prefKey, String::class.java, btAddress, true) as? String ?: defValue
        }

        /**
         * Masks the middle parts of six-part colon-separated values (such as Bluetooth addresses)
         * unless the application is debuggable.
         */
        @JvmStatic
        fun maskValue(value: Any?): String {
            // A null value is rendered as the text "null", and an empty string is returned
            // unchanged.
            if (value != null) {
                val value_str: String = value.toString()
                if (TextUtils.isEmpty(value_str)) {
                    return value_str
                }
                // Trailing empty segments are dropped before counting, so "a:b:c:d:e:f:" still
                // counts as six parts. Any other shape, such as "true" or "12", is returned
                // without brackets.
                if (value_str.split(":").dropLastWhile { it.isEmpty() }.size == 6) {
                    // Non-debuggable builds keep only the first and last parts, so
                    // "AA:BB:CC:DD:EE:FF" becomes "<< AA:__:__:__:__:FF >>". Debuggable builds
                    // show the whole value in the same brackets.
                    if (!Application.isDebuggable && !TextUtils.isEmpty(value_str)) {
                        val splited = value_str.split(":").dropLastWhile { it.isEmpty() }
                        if (splited.size < 1) {
                            return "<< SPLIT ERROR! >>"
                        }
                        return "<< " + splited[0] + ":__:__:__:__:" + splited[splited.size - 1] + " >>"
                    }
                    return "<< $value_str >>"
                }
                return value_str
            }
            return "null"
        }

        @JvmStatic
        fun isSameClass(a: Any, b: Any): Boolean {
            // Compares runtime classes exactly, so an instance of a subclass and an instance of
            // its parent count as different.
            return a.javaClass == b.javaClass
        }

        @JvmStatic
        fun getIntercepted(completion: Continuation<Any?>): Continuation<Any?> {
            // Wraps the continuation with the dispatcher from its own context, so resuming the
            // result runs on that dispatcher.
            return completion.intercepted()
        }

        @JvmStatic
        fun createUnintercepted(
            completion: Continuation<Any?>,
            block: suspend Any?.() -> Any?,
            receiver: Any?
        ): Continuation<Unit> {
            // The coroutine is created suspended and without interception. It starts only when the
            // returned continuation is resumed, for example with resume(Unit).
            return block.createCoroutineUnintercepted(receiver, completion)
        }

        @JvmStatic
        fun isFamilyAndChildAccount(context: Context?): Boolean {
            // Stays 0 when the sign-in package or its meta-data is missing, which makes
            // isFamilyAccount false.
            var samsungVersion = 0.0f
            val packageManager = Application.instance.packageManager
            try {
                val appInfo = packageManager.getApplicationInfo(
                    "com.osp.app.signin", PackageManager.GET_META_DATA
                )
                if (appInfo != null && appInfo.metaData != null) samsungVersion =
                    appInfo.metaData.getFloat("AccountManagerProvider", 0.0f)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            com.bumptech.glide.e_2.s("Zenith_SamsungKidAccountUtil", "version : $samsungVersion")
            // Any positive version counts as the family-account provider being present.
            val isFamilyAccount = samsungVersion > 0.0f
            var isChildAccount = false
            // Without a context, the child check is skipped, so the final result is false.
            if (context != null) {
                val clientID: String = ClientIdProvider.getClientId(context)
                val contentResolver = context.contentResolver
                // The provider call runs on the calling thread. Any exception, such as an unknown
                // authority, is treated as no result, which means not a child account.
                val result: Bundle? = try {
                    contentResolver.call(
                        Uri.parse("content://com.samsung.android.elsanor.accountmanagerprovider"),
                        "isChildAccount", clientID, null
                    )
                } catch (e: Exception) {
                    e.message
                    null
                }
                if (result != null) {
                    // The fallbacks 1 and "" make a bundle that lacks either key count as not a
                    // child. Only code 0 together with the message "true" counts as a child.
                    val resultCode = result.getInt("result_code", 1)
                    val resultMessage = result.getString("result_message", "")
                    com.bumptech.glide.e_2.s(
                        "Zenith_SamsungKidAccountUtil",
                        "isChildAccount() resultCode : $resultCode"
                    )
                    com.bumptech.glide.e_2.s(
                        "Zenith_SamsungKidAccountUtil",
                        "isChildAccount() resultMessage : $resultMessage"
                    )
                    isChildAccount =
                        resultCode == 0 && "true" == resultMessage
                }
            }
            Log.i("OOB:VerifyAgeManager", "isFamilyAndChildAccount : [$isFamilyAccount][$isChildAccount]")
            var isFamilyChildAccount = false
            // Both checks must pass. A version of 1.0 with resultCode 0 and message "true" gives
            // true, while a failed provider call gives false whatever the version.
            if (isFamilyAccount && isChildAccount) {
                isFamilyChildAccount = true
            }
            return isFamilyChildAccount
        }

        @JvmStatic
        fun isHeadsetDevice2(device: BluetoothDevice): Boolean {
        return try {
            // getUuids may return null when the device's services are not yet known, and that case
            // is treated as not a headset.
            val uuids = device.uuids
            val handsFreeUuid = HandsfreeUuids.handsfreeUuid
            var isHeadset = false

            if (uuids != null) {
                // Null entries are skipped, and the loop stops at the first UUID equal to the
                // hands-free UUID.
                for (uuid: ParcelUuid? in uuids) {
                    if (uuid != null && uuid == handsFreeUuid) {
                        isHeadset = true
                        break
                    }
                }
            }
            isHeadset
        } catch (th: Throwable) {
            Log.w("Zenith_BluetoothDeviceUtil", "isHeadsetDevice() : Exception : " + th.message)
            false
        }
    }
        @JvmStatic
        fun isJapaneseText(str: String?): Boolean {
            // Null or empty input returns false. Otherwise the result needs both a default locale
            // language of "ja" and a first character in 0x3041..0x309E, so a string starting in
            // that range still returns false under another locale.
            if (str == null || str.length == 0) {
                return false
            }

            // Check if the device's locale is Japanese
            if (Locale.getDefault().language != "ja") {
                return false
            }

            // Get the first character of the string
            val firstChar = str[0]

            // Check if the character code is within the Hiragana range
            return firstChar.code >= 0x3041 && firstChar.code <= 0x309E
        }

        /**
         * Shifts Hiragana characters to their Katakana counterparts.
         */
        @JvmStatic
        fun convertToKatakana(input: String): String {
            val builder = StringBuilder()
            val length = input.length
            for (i in 0 until length) {
                var charCode = input[i].code
                // 12353..12446 is the same range as 0x3041..0x309E in isJapaneseText, and adding
                // 96 moves each code point in it up by 0x60, so 0x3042 becomes 0x30A2. Other
                // characters pass through unchanged, and the output has the same length as the
                // input.
                if (charCode >= 12353 && charCode <= 12446) {
                    charCode += 96
                }
                builder.append(charCode.toChar())
            }
            com.bumptech.glide.e_2.s("JapaneseCharacter", "convert " + input + "to " + builder)
            return builder.toString()
        }

        /**
         * Checks if mobile network is connected.
         */
        @JvmStatic
        fun isMobileNetworkConnected(context: Context?): Boolean {
            // Only the type of the active network is checked, so this returns false while a WiFi
            // network is active, even if mobile data is also up.
            if (isNetworkTypeConnected(context, ConnectivityManager.TYPE_MOBILE)) {
                AppLog.info("Mobile Network is connected")
                return true
            }
            AppLog.info("Mobile Network is disconnected")
            return false
        }
        /**
         * Checks if WiFi network is connected.
         */
        @JvmStatic
        fun isWifiConnected(context: Context?): Boolean {
            // Same rule as isMobileNetworkConnected, applied to TYPE_WIFI.
            if (isNetworkTypeConnected(context, ConnectivityManager.TYPE_WIFI)) {
                AppLog.info("WiFi Network is connected")
                return true
            }
            AppLog.info("WiFi Network is disconnected")
            return false
        }
        @JvmStatic
        fun isNetworkTypeConnected(context: Context?, type: Int): Boolean {
            // Each missing piece (context, connectivity service, active network) is logged and
            // returns false. Callers therefore cannot tell a null context from having no network
            // at all.
            if (context == null) {
                AppLog.error("Context is null")
                return false
            }
            val connectManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectManager == null) {
                AppLog.error("ConnectivityManager is null")
                return false
            }
            val networkInfo = connectManager.activeNetworkInfo
            if (networkInfo == null) {
                AppLog.error("ActiveNetworkInfo is null")
                return false
            }
            // Requires exact equality with the requested ConnectivityManager type constant.
            return if (networkInfo.type == type) {
                true
            } else {
                false
            }
        }

        @JvmStatic
        fun requestPermissionsOrShowDialog(
            shouldShowRationale: Boolean?,
            permissions: Array<String>,
            activity: Activity
        ) {
            // shouldShowRationale is unwrapped only after the SDK check passes, so it may be null
            // on SDK 22 and below but must not be null above that, or the !! throws. With a true
            // rationale, only the system permission request (request code 0) is made.
            if (DeviceUtils.getSdkInt() > 22 && shouldShowRationale!!) {
                com.bumptech.glide.e_2.s("Zenith_HomeOneUI8xActivityModel", "show System Dialog")
                activity.requestPermissions(permissions, 0)
                return
            }

            com.bumptech.glide.e_2.s("Zenith_HomeOneUI8xActivityModel", "show Custom Dialog")
            // Written for the last used address before the dialog is built; with no last address,
            // putBooleanPreference writes nothing.
            putBooleanPreference("request_permission_from_setting", false)

            val current: Dialog? = dialog
            // A new dialog is built only when none exists or the previous one is no longer
            // showing, so repeated calls while it is visible keep the first dialog.
            if (current == null || !current.isShowing) {
                dialog = com.bumptech.glide.d.b0(
                    activity,
                    Application.instance.getString(R.string.app_name),
                    arrayOf<String?>(*permissions),
                    com.bumptech.glide.g_2(4, activity)
                )
            }
        }

        @JvmStatic
        fun needToShowAgeVerification(context: Context?, callback: (Boolean) -> Unit) {
            // A null context answers false at once, without checking the region.
            if (context == null) {
                callback(false)
                return
            }
            // The sales code decides the region: one branch for Korea models, one for US codes,
            // and false for every other code.
            if (DeviceUtils.isKoreaModel(SOAgentServiceUtil.getSalesCode())) {
                Log.i("OOB:VerifyAgeManager", "needToShowAgeVerification invoked: Korea model")
                // A family child account answers true right away. Otherwise the answer depends on
                // the age check started below and arrives through the listener, possibly after
                // this method returns.
                if (isFamilyAndChildAccount(context)) {
                    callback(true)
                } else {
                    val ageCheckCallback = app.age.AgeVerificationListener { age ->
                        dc.D_2.q(dc.D_2.b(ic.q_2.a), null, 0, oobe.VerifyAgeSuspend(age, { callback(it as Boolean) }, null), 3)
                    }
                    Log.i("OOB:VerifyAgeManager", "isAgeVerificationNeeded invoked")
                    com.bumptech.glide.d.V(Application.instance, "", AgeCheckCallback(1, ageCheckCallback))
                }
            } else if (DeviceUtils.isUsSalesCode(SOAgentServiceUtil.getSalesCode())) {
                // US codes rely only on the family child account check and never start the age
                // check.
                if (isFamilyAndChildAccount(context)) {
                    callback(true)
                } else {
                    callback(false)
                }
            } else {
                callback(false)
            }
        }

        @JvmStatic
        fun isRoaming(context: Context): Boolean {
            try {
                // Uses the default data subscription. A missing service, or any exception from
                // these calls, makes the answer false.
                val subId = SubscriptionManager.getDefaultDataSubscriptionId()
                val subMgr = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?
                    ?: return false
                return subMgr.isNetworkRoaming(subId)
            } catch (ex: Exception) {
                AppLog.error(ex.toString())
            }
            return false
        }

        /**
         * Converts an Int value in the given unit to a [Duration].
         */
        @JvmStatic
        fun getToDurationCompat(value: Int, unit: DurationUnit): Duration {
            // Units up to SECONDS go through the Int overload, and larger units are widened to
            // Long first. For example, 90 with MINUTES takes the Long path and yields a 90-minute
            // Duration.
            return if (unit <= DurationUnit.SECONDS) {
                value.toDuration(unit)
            } else {
                toDurationUnit(value.toLong(), unit)
            }
        }

        /**
         * Converts a Long value in the given unit to a [Duration].
         */
        @JvmStatic
        fun toDurationUnit(value: Long, unit: DurationUnit): Duration {
            return value.toDuration(unit)
        }

        // State codes: 2 visible, 3 gone, 4 invisible or fully transparent
        @JvmStatic
        fun getViewVisibilityState(view: View): Int = when {
            // This check comes before the VISIBLE case, so a visible view with alpha 0 reports 4
            // like an INVISIBLE one, while a visible view at alpha 0.5 reports 2. Any other
            // visibility value throws.
            view.alpha == 0f && view.visibility == View.VISIBLE -> 4
            view.visibility == View.VISIBLE -> 2
            view.visibility == View.INVISIBLE -> 4
            view.visibility == View.GONE -> 3
            else ->
                throw IllegalArgumentException("Unknown visibility ${view.visibility}")
        }

        @JvmStatic
        fun createIidExecutor(): ThreadPoolExecutor {
            // With zero core threads, at most one thread and an unbounded queue, tasks run one at
            // a time in submission order. The single thread ends after 30 idle seconds and is
            // created again for the next task.
            return ThreadPoolExecutor(
                0, 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(),
                LabeledThreadFactory("firebase-iid-executor")
            )
        }

        @JvmStatic
        fun newRequestQueue(context: Context): RequestDispatchQueue {
            // The network client gets its HTTP stack and buffer pool before the queue is built,
            // and the file cache is rooted in the application context's cache directory rather
            // than in the caller's context.
            val stack = UrlConnectionStack()
            val bufferPool = BufferPool()
            val network = NetworkClient()
            network.stack = stack
            network.bufferPool = bufferPool
            val applicationContext = context.applicationContext
            val cacheDir = CacheDirProvider(applicationContext)
            val cache = FileCache(cacheDir)
            val queue = RequestDispatchQueue(cache, network)
            // Stop any running workers before starting new ones
            val runningCacheWorker = queue.cacheWorker
            if (runningCacheWorker != null) {
                runningCacheWorker.quit()
            }
            for (worker in queue.networkWorkers) {
                if (worker != null) {
                    worker.quitRequested = true
                    worker.interrupt()
                }
            }
            // The cache worker receives both the cache and network queues, along with the shared
            // cache and delivery, so it can hand requests on to the network workers that read the
            // network queue.
            val cacheWorker = CacheWorker(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery)
            queue.cacheWorker = cacheWorker
            cacheWorker.start()
            // One network worker is started per slot of networkWorkers, so the size of that array
            // in RequestDispatchQueue decides how many network threads run.
            for (i in queue.networkWorkers.indices) {
                val worker = NetworkWorker(queue.networkQueue, queue.network, queue.cache, queue.delivery)
                queue.networkWorkers[i] = worker
                worker.start()
            }
            return queue
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // API 28 and later use AsyncHandlers.create. Earlier versions reach the non-public
            // Handler(Looper, Callback, boolean) constructor by reflection, passing no callback
            // and true for the last argument.
            if (Build.VERSION.SDK_INT >= 28) {
                return AsyncHandlers.create(looper)
            }
            try {
                val parameterTypes = arrayOf(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                return Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // Exceptions thrown inside the constructor are unwrapped: runtime exceptions and
                // errors are rethrown as they are, and any other cause is wrapped in
                // RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun clearSharedPreferences2(addr: String?) {
            // Unlike the getters, a null address throws here instead of only logging.
            if (addr == null) {
                throw RuntimeException("targetAddress == null")
            }
            val btAddr = addr.lowercase(Locale.getDefault())
            LogFormat.logText("clearSharedPreferences() : ", btAddr, "Zenith_Preferences")
            // Clears every key in the address's file but leaves the entry that putPreference added
            // for it in "preference_name_list".
            Application.instance.getSharedPreferences(btAddr, Context.MODE_MULTI_PROCESS).edit().clear()
                .apply()
        }

        /**
         * Walks up to the topmost coordinates, then to the outermost wrapping node.
         */
        @JvmStatic
        fun getRootDeclaration(descriptor: NodeCoords): Coordinates {
            // The first loop climbs parentCoordinates to the top. If that top is a NodeCoords, the
            // second loop follows outer links to the outermost wrapper; a top of any other type is
            // returned as found.
            var current: Coordinates = descriptor
            var parent: Coordinates? = descriptor.parentCoordinates()
            while (parent != null) {
                current = parent
                parent = parent.parentCoordinates()
            }
            val root = current as? NodeCoords ?: return current
            var outermost = root
            var next = root.outer
            while (next != null) {
                outermost = next
                next = next.outer
            }
            return outermost
        }

        @JvmStatic
        fun boundsInParent(coordinates: LayoutNodeCoordinates): Bounds {
            val parent = coordinates.parentCoordinates()
            // With a parent, the parent computes the bounds, and it must be a NodeCoords or the
            // cast throws. The true argument is passed to boundsOf as is.
            return if (parent != null) {
                (parent as NodeCoords).boundsOf(coordinates, true)
            } else {
                // Size is packed as width in the high and height in the low 32 bits
                val size = coordinates.size
                // A size of (100 shl 32) or 50 gives Bounds(0, 0, 100, 50), placed at the origin
                // because there is no parent to measure against.
                Bounds(0.0f, 0.0f, (size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
            }
        }

        @JvmStatic
        fun getOrNull(config: SemanticsValues, key: SemanticsKey): Any? {
            // Returns null both for an absent key and for a key mapped to null.
            val value = config.values[key]
            return value
        }

        @JvmStatic
        fun getWidgetSize(bundle: Bundle): Int {
            // Only the single-bit values 1, 2, 4, 8, 16, 32 and 64 pass through. Anything else,
            // including a missing key, a combination such as 3, or 128, gives 0.
            val i = bundle.getInt("semWidgetSize", 0)
            return if (i != 1) {
                if (i != 2) {
                    if (i != 4) {
                        if (i != 8) {
                            if (i != 16) {
                                if (i != 32) {
                                    if (i != 64) {
                                        0
                                    } else {
                                        64
                                    }
                                } else {
                                    32
                                }
                            } else {
                                16
                            }
                        } else {
                            8
                        }
                    } else {
                        4
                    }
                } else {
                    2
                }
            } else {
                1
            }
        }
		
		@JvmStatic
		fun getHostType(bundle: Bundle): Int {
            // Accepts 1, 2, 4 and 16. The value 8, a missing key and every other value give 0.
            val i = bundle.getInt("semHostType", 0)
            if (i != 1) {
                if (i != 2) {
                    if (i != 4) {
                        return if (i != 16) {
                            0
                        } else {
                           return 16
                        }
                    }
                    return 4
                }
                return 2
            }
            return 1
        }

        @JvmStatic
        fun getFloatPreference(prefKey: String, btAddress: String?): Float {
            // A missing key or a null address gives 0.0f, since this variant takes no caller
            // default.
            val value = getPreference(prefKey, Float::class.javaObjectType, btAddress, false) as? Float
            return value ?: 0.0f
        }

        @JvmStatic
        fun putBooleanPreference(prefKey: String, value: Boolean?) {
            // All four typed putters write only for the last used address and silently do nothing
            // when none is stored. As in putPreference, a null value removes the key.
            val lastBtAddress = getLastBtAddress()
            if (lastBtAddress != null) {
                putPreference(prefKey, value, lastBtAddress, false)
            }
        }

        @JvmStatic
        fun putIntegerPreference(prefKey: String, value: Int?) {
            val lastBtAddress = getLastBtAddress()
            if (lastBtAddress != null) {
                putPreference(prefKey, value, lastBtAddress, false)
            }
        }

        @JvmStatic
        fun putLongPreference(prefKey: String, value: Long?) {
            val lastBtAddress = getLastBtAddress()
            if (lastBtAddress != null) {
                putPreference(prefKey, value, lastBtAddress, false)
            }
        }

        @JvmStatic
        fun putStringPreference(prefKey: String, value: String?) {
            val lastBtAddress = getLastBtAddress()
            if (lastBtAddress != null) {
                putPreference(prefKey, value, lastBtAddress, false)
            }
        }

        @JvmStatic
        fun putPreference(prefKey: String, value: Any?, legacyAddress: String?, isSilent: Boolean) {
            // Handle null address
            if (legacyAddress == null) {
                // With no address, nothing is written, and the failure is logged only when
                // isSilent is false.
                if (!isSilent) {
                    Log.e("Zenith_Preferences", "[null.${prefKey}] put(${maskValue(value)}) failed!")
                }
                return
            }

            val prefName = legacyAddress.lowercase(Locale.getDefault())
            if (prefName == null) {
                throw RuntimeException("preferenceName == null")
            }
            // Every address that has ever been written is recorded as a true key in
            // "preference_name_list", so the device files can be listed later. The entry is added
            // only once and is never removed here.
            val namesPrefs = Application.instance.getSharedPreferences("preference_name_list", Context.MODE_MULTI_PROCESS)

            // Add address to preference list
            if (!namesPrefs.contains(prefName)) {
                namesPrefs.edit()
                    .putBoolean(prefName, true)
                    .apply()
            }

            val editor = Application.instance
                .getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS)
                .edit()

            // Handle null value (remove key)
            if (value == null) {
                // A null value deletes the key, so putPreference(key, null, address, ...) acts
                // like removePreference. Values of types other than String, Int, Boolean, Long and
                // Float write nothing, yet the editor is still applied and the put still logged.
                editor.remove(prefKey)
            } else {
                // Handle different value types
                when (value) {
                    is String -> editor.putString(prefKey, value)
                    is Int -> editor.putInt(prefKey, value)
                    is Boolean -> editor.putBoolean(prefKey, value)
                    is Long -> editor.putLong(prefKey, value)
                    is Float -> editor.putFloat(prefKey, value)
                }
            }

            // Apply changes
            editor.apply()
            // Logs once apply has been called, with both the file name and the value masked.
            if (!isSilent) {
                com.bumptech.glide.e_2.E0("Zenith_Preferences", "[${maskValue(prefName)}.${prefKey}] put(${maskValue(value)})")
            }
        }

        @JvmStatic
        fun newPair(first: Any?, second: Any?): Pair<Any?, Any?> {
            return Pair(first, second)
        }

        @JvmStatic
        suspend fun provideContent(content: ContentBlock): Nothing {
            // A host must be installed in the coroutine context under ContentHostKey, and outside
            // such a context the call fails with IllegalStateException. The Nothing return type
            // means the call never completes normally.
            val receiver = coroutineContext[ContentHostKey]
                ?: throw IllegalStateException("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
            receiver.provide(content)
        }

        @Composable
        @JvmStatic
        fun ContainerLayout(
            modifier: ModifierChain = EmptyModifier.INSTANCE,
            horizontalAlignment: Int = 0,
            verticalAlignment: Int = 0,
            content: @Composable ContainerScope.() -> Unit
        ) {
            // Emits one ContainerNode through the applier. The update block sets the modifier and
            // both alignments, and the Compose updater reruns each setter only when its value
            // changed since the last composition. Children are composed with
            // ContainerScope.INSTANCE as their receiver.
            ComposeNode<ContainerNode, EmittableApplier>(
                factory = ContainerNodes.FACTORY,
                update = {
                    this.set(modifier, ContainerUpdates.MODIFIER)
                    this.set(VerticalAlign(verticalAlignment), ContainerUpdates.VERTICAL)
                    this.set(HorizontalAlign(horizontalAlignment), ContainerUpdates.HORIZONTAL)
                },
                content = { ContainerScope.INSTANCE.content() }
            )
        }

        /**
         * Fills unspecified text style attributes with their defaults, resolving the text
         * direction against the given layout direction.
         */
        @JvmStatic
        fun resolveTextDefaults(style: TextStyleSpec, direction: LayoutDir): TextStyleSpec {
            val span = style.spanStyle
            // An unspecified foreground becomes a color foreground only when the default color is
            // itself specified; otherwise it stays unspecified.
            var foreground = span.foreground
            if (foreground == UnspecifiedForeground.INSTANCE) {
                val color = SpanDefaults.COLOR
                foreground = if (color != ColorValues.UNSPECIFIED) {
                    ColorForeground(color)
                } else {
                    UnspecifiedForeground.INSTANCE
                }
            }
            val fontSize = if (UnitChecks.isUnspecified(span.fontSize)) SpanDefaults.FONT_SIZE else span.fontSize
            val fontWeight = span.fontWeight ?: FontWeightSpec.DEFAULT
            // A missing font style or synthesis falls back to the raw values 0 and 1, and a
            // missing baseline shift falls back to multiplier 0.
            val fontStyle = FontStyleSpec(span.fontStyle?.value ?: 0)
            val fontSynthesis = FontSynthesisSpec(span.fontSynthesis?.value ?: 1)
            val fontFamily = span.fontFamily ?: FontFamilySpec.DEFAULT
            val fontFeatureSettings = span.fontFeatureSettings ?: ""
            val letterSpacing =
                if (UnitChecks.isUnspecified(span.letterSpacing)) SpanDefaults.LETTER_SPACING else span.letterSpacing
            val baselineShift = BaselineShiftSpec(span.baselineShift?.multiplier ?: 0.0f)
            val geometricTransform = span.geometricTransform ?: GeometricTransform.NONE
            // Without an explicit locale list, the platform's current locales are used, so the
            // result depends on device settings at the moment of the call.
            val localeList = span.localeList ?: LocaleProvider.platform.current()
            val background = if (span.background == ColorValues.UNSPECIFIED) SpanDefaults.BACKGROUND else span.background
            val decoration = span.decoration ?: DecorationSpec.NONE
            val shadow = span.shadow ?: ShadowSpec.NONE
            val drawStyle = span.drawStyle ?: DrawStyles.FILL
            val resolvedSpan = SpanStyleSpec(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, geometricTransform, localeList, background, decoration, shadow, drawStyle
            )

            val paragraph = style.paragraphStyle
            // A textAlign of Int.MIN_VALUE counts as unset and resolves to 5.
            val textAlign = if (IntValues.equal(paragraph.textAlign, Int.MIN_VALUE)) 5 else paragraph.textAlign
            val textDirectionValue = paragraph.textDirection
            // Direction 3 resolves to 4 for layout ordinal 0 and to 5 for ordinal 1. The unset
            // value Int.MIN_VALUE resolves to 1 or 2 the same way, and any other value is kept. A
            // layout direction with any other ordinal throws.
            val textDirection = if (UnitChecks.equal(textDirectionValue, 3)) {
                when (direction.ordinal) {
                    0 -> 4
                    1 -> 5
                    else -> throw NoWhenBranchMatchedException()
                }
            } else if (UnitChecks.equal(textDirectionValue, Int.MIN_VALUE)) {
                when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                textDirectionValue
            }
            val lineHeight =
                if (UnitChecks.isUnspecified(paragraph.lineHeight)) ParagraphDefaults.LINE_HEIGHT else paragraph.lineHeight
            val textIndent = paragraph.textIndent ?: IndentSpec.NONE
            // A lineBreak of 0 counts as unset and takes the default from ParagraphValues.
            val lineBreak = if (paragraph.lineBreak == 0) ParagraphValues.LINE_BREAK else paragraph.lineBreak
            val hyphens = if (com.bumptech.glide.e_2.u(paragraph.hyphens, Int.MIN_VALUE)) 1 else paragraph.hyphens
            val textMotion = paragraph.textMotion ?: MotionSpec.STATIC
            // platformStyle is copied across unchanged; every other paragraph field is resolved
            // above.
            val resolvedParagraph = ParagraphStyleSpec(
                textAlign, textDirection, lineHeight, textIndent, paragraph.platformStyle, lineBreak, hyphens, textMotion
            )
            return TextStyleSpec(resolvedSpan, resolvedParagraph, null)
        }

        /**
         * Maps the JVM type of a value parameter, boxing the single parameter of
         * "remove"-like overrides where needed.
         */
        @JvmStatic
        fun mapValueParameterType(f: FunctionDecl, valueParameterDescriptor: ParameterDeclaration): JvmTypeRef {
            // The special case below applies only to a one-parameter function named "remove" whose
            // resolved target is not declared in a Java class and which is not itself built in.
            val isRemove = (f as NamedDeclaration).getName().asText() == "remove"
            val mode = MappingConfig.DEFAULT
            if (isRemove && f.valueParameters().size == 1 &&
                DescriptorLookup.resolveTarget(f).containingDeclaration() !is JavaClassDecl &&
                !BuiltInChecks.isBuiltIn(f)
            ) {
                // The original declaration's parameter is mapped, and only when it maps to the
                // primitive INT type is the overridden built-in function consulted.
                val type = (f.original().valueParameters().single() as TypedParameter).getType()
                val factory = JvmTypeFactory.INSTANCE
                val jvmType = TypeMapper.mapType(type, factory, mode) as JvmTypeRef
                val primitiveType = jvmType as? PrimitiveJvmType
                if ((primitiveType?.primitive) == PrimitiveKind.INT) {
                    val overridden = BuiltinOverrides.findOverridden(f)
                    if (overridden != null) {
                        val overriddenType = (overridden.original().valueParameters().single() as TypedParameter).getType()
                        val overriddenJvmType = TypeMapper.mapType(overriddenType, factory, mode) as JvmTypeRef
                        val owner = overridden.containingDeclaration()
                        // When the overridden function belongs to the owner named by
                        // BuiltInNames.removeOwner and its parameter maps to java/lang/Object, the
                        // requested parameter's type is mapped with nullability set to true rather
                        // than as declared.
                        if (DescriptorLookup.fqNameOf(owner) == BuiltInNames.removeOwner.resolved() &&
                            overriddenJvmType is ObjectJvmType &&
                            overriddenJvmType.internalName == "java/lang/Object"
                        ) {
                            val parameterType = (valueParameterDescriptor as TypedParameter).getType()
                            return TypeMapper.mapType(
                                TypeNullability.withNullability(parameterType, true), JvmTypeFactory.INSTANCE, mode
                            ) as JvmTypeRef
                        }
                    }
                }
            }
            // A function with zero or several parameters, or one not declared in a class, always
            // has the requested parameter mapped as declared.
            if (f.valueParameters().size != 1) {
                val type = (valueParameterDescriptor as TypedParameter).getType()
                return TypeMapper.mapType(type, JvmTypeFactory.INSTANCE, mode) as JvmTypeRef
            }
            val owner = f.containingDeclaration() as? ClassDecl
            if (owner == null) {
                val type = (valueParameterDescriptor as TypedParameter).getType()
                return TypeMapper.mapType(type, JvmTypeFactory.INSTANCE, mode) as JvmTypeRef
            }
            // For a single-parameter class member whose owner has a built-in class, the type is
            // mapped as nullable when the parameter's class has the same fully qualified name as
            // the owner, as for a method taking its own class type. Every other case maps as
            // declared.
            val classifier = (f.valueParameters().single() as TypedParameter).getType().typeConstructor().classifier()
            val parameterClass = classifier as? ClassDecl
            if (parameterClass == null || BuiltInChecks.builtInClassOf(owner) == null ||
                DescriptorLookup.safeFqNameOf(owner) != DescriptorLookup.safeFqNameOf(parameterClass)
            ) {
                val type = (valueParameterDescriptor as TypedParameter).getType()
                return TypeMapper.mapType(type, JvmTypeFactory.INSTANCE, mode) as JvmTypeRef
            }
            val parameterType = (valueParameterDescriptor as TypedParameter).getType()
            return TypeMapper.mapType(
                TypeNullability.withNullability(parameterType, true), JvmTypeFactory.INSTANCE, mode
            ) as JvmTypeRef
        }

        /**
         * Returns true if a Java method and the function it overrides disagree on whether
         * a value parameter maps to a primitive JVM type.
         */
        @JvmStatic
        fun hasDifferentBoxing(superDescriptor: CallableDecl, subDescriptor: CallableDecl): Boolean {
            // Only a Java method compared with a function is checked; any other pair of callables
            // returns false.
            if (subDescriptor is JavaMethodDecl && superDescriptor is FunctionDecl) {
                subDescriptor.valueParameters().size
                superDescriptor.valueParameters().size
                val subParameters = subDescriptor.original().valueParameters()
                val superParameters = superDescriptor.original().valueParameters()
                // zip pairs the parameters by position and stops at the shorter list. The first
                // pair where exactly one side maps to a primitive JVM type returns true.
                for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
                    val isSubPrimitive =
                        mapValueParameterType(subDescriptor as FunctionDecl, subParameter) is PrimitiveJvmType
                    if (isSubPrimitive != mapValueParameterType(superDescriptor, superParameter) is PrimitiveJvmType) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun describeType(typeConstructor: TypeConstructorRef): String {
            // Builds a multi-line text: the constructor, its hash code and class, then the
            // rendered name and runtime class of the classifier and each containing declaration up
            // to the top. A constructor without a classifier yields only the first three lines.
            val builder = StringBuilder()
            appendLineTo("type: $typeConstructor", builder)
            appendLineTo("hashCode: " + typeConstructor.hashCode(), builder)
            appendLineTo("javaClass: " + typeConstructor.javaClass.canonicalName, builder)
            var declaration: Declaration? = typeConstructor.classifier()
            while (declaration != null) {
                appendLineTo("fqName: " + DeclarationRenderer.FQ_NAMES.render(declaration), builder)
                appendLineTo("javaClass: " + declaration.javaClass.canonicalName, builder)
                declaration = declaration.containingDeclaration()
            }
            return builder.toString()
        }

        @JvmStatic
        fun appendLineTo(line: String, builder: StringBuilder) {
            builder.append(line)
            builder.append('\n')
        }

        @JvmStatic
        fun toSignatureKey(signature: SignatureSpec): SignatureKey {
            // Method keys join the name and descriptor directly, while field keys put "#" between
            // them, so the two kinds stay distinct: method "size" with "()I" gives "size()I", and
            // field "size" with "I" gives "size#I". Any other signature kind throws.
            return when (signature) {
                is MethodSignatureSpec -> SignatureKey(signature.name + signature.desc)
                is FieldSignatureSpec -> SignatureKey(signature.name + "#" + signature.desc)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun resolveAnnotations(context: ResolveContext, annotationsOwner: AnnotationsOwner): ResolvedAnnotations {
            return ResolvedAnnotations(context, annotationsOwner, false)
        }

    } // companion object
} // class BaseScreen
