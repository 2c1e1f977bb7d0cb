/*
 * Gathers helpers for the earbuds widgets: they read connection, battery, charging, placement and
 * spatial-audio state from the EarBudsInfo held by Application.coreService, and turn it into
 * coloured, scaled spannable text, icon ids, colours and style codes. Nothing is cached, so each
 * call re-reads the current state. getAudioToggleText and sendSpatialAudioSettings also write
 * state. They update EarBudsInfo first, then build the SPP payload from those updated fields, then
 * send two broadcasts. That order lets the message and the broadcasts carry the new values.
 */
package zenith.widget

import app.res.ColorRes
import res.DrawableRes
import com.samsung.accessory.hearablemgr.Feature
import com.samsung.accessory.hearablemgr.FeatureManager
import app.res.StringRes
import calibration.CalibrationService
import com.samsung.accessory.hearablemgr.Application
import com.samsung.android.feature.SemFloatingFeature
import app.prefs.BaseScreen
import app.log.Logger2
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray
import com.samsung.accessory.hearablemgr.core.EarBudsInfo
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil
import com.samsung.accessory.hearablemgr.common.util.Util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.LinkedList

/**
 * The tag shared by the log calls in this object.
 */
private const val widgetMainTag = "Zenith_WidgetUtilMain"

object WidgetUtil {

/**
 * Calls PowerManager.semWakeUp through reflection, passing the current uptime and a reason that
 * includes the package name. Any Throwable, such as a missing method or a failing invoke, is only
 * logged, so callers need no guard.
 */
fun wakeUpSystem(context: Context) {
    try {
        PowerManager::class.java.getMethod("semWakeUp", Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            .invoke(context.getSystemService(PowerManager::class.java), SystemClock.uptimeMillis(), 0, "Wakeup to show ${context.packageName}")
    } catch (e: Throwable) {
        com.bumptech.glide.e_2.t(widgetMainTag, "wakeUpSystem() : $e")
    }
}

/**
 * Returns a context for display 1 only when the large-cover-screen flag is true and that display
 * exists. Every other path returns the given context: no DisplayManager, a failed flag lookup, or
 * a missing display. The result is therefore never null.
 */
fun getDisplayContext(context: Context): Context {
    val displayManager =
        if (context.getSystemService(Context.DISPLAY_SERVICE) is DisplayManager) {
            context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        } else {
            Log.e(widgetMainTag, "Cannot get DisplayManager")
            null
        }
    if (displayManager == null) {
        return context
    }
    var supportLargeCoverScreen = false
    // Each of the three caught failures is only logged, so the flag keeps its false default and
    // the method falls back to the given context.
    try {
        supportLargeCoverScreen = SemFloatingFeature.getInstance()
            .getBoolean("SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_LARGE_COVER_SCREEN")
    } catch (e: NoClassDefFoundError) {
        com.bumptech.glide.e_2.t(widgetMainTag, "Exception: $e")
    } catch (e: NoSuchMethodError) {
        com.bumptech.glide.e_2.t(widgetMainTag, "Exception: $e")
    } catch (e: Exception) {
        com.bumptech.glide.e_2.t(widgetMainTag, "Exception: $e")
    }
    // Display 1 is only used when the large cover screen is supported
    val display = if (supportLargeCoverScreen) displayManager.getDisplay(1) else null
    var displayContext: Context? = null
    if (display == null) {
        com.bumptech.glide.e_2.t(widgetMainTag, "get display failed")
    } else {
        displayContext = context.createDisplayContext(display)
    }
    if (displayContext == null) {
        return context
    }
    // The display!! is safe here because displayContext is non-null only when display was
    // non-null.
    com.bumptech.glide.e_2.P(widgetMainTag, "getDisplayContext - get display: ${display!!.displayId}")
    return displayContext
}

@JvmStatic
fun getBackgroundColor(widgetInfo: WidgetInfo): Int {
    return when {
        isDarkMode() && widgetInfo.isCover && widgetInfo.type != 0 -> {
            if (isSdkAbove34()) -16579839 else -14211289
        }

        widgetInfo.style == 10 -> {
            if (isSdkAbove34()) -65794 else -197380
        }

        else -> {
            if (isSdkAbove34()) -16579839 else -14211289
        }
    }
}

@JvmStatic
fun getWidgetStyle(widgetInfo: WidgetInfo): Int {
    val type = widgetInfo.type
    val style = when {
        isDarkMode() && widgetInfo.isCover && widgetInfo.type != 0 -> 20
        type < 50 -> if (WidgetConfig.isSmallStyle) 10 else 20
        else -> widgetInfo.style
    }
    return style
}

fun formatColoredText(
    template: String,
    label: String,
    value: Int,
    color: Int,
    scale: Float,
): SpannableString {
    // Formats with the app locale, label first and value second, so the template must take a
    // string and then an int. For example, "%s %d%%" with "L" and 80 gives "L 80%".
    return makeColoredSpan(String.format(Util.getLocale(), template, label, value), color, scale)
}

/**
 * The intrinsic size is scaled and truncated, so 24x24 at 1.5 gives 36x36. A size that truncates
 * to 0 (24 * 0.02) or a missing drawable makes this return null rather than throw.
 */
fun drawableToBitmap(drawableResId: Int, scale: Float): Bitmap? {
    return try {
        val drawable: Drawable = Application.instance.getDrawable(drawableResId) ?: return null
        val width = (drawable.intrinsicWidth * scale).toInt()
        val height = (drawable.intrinsicHeight * scale).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds span the whole scaled canvas, so the drawable is stretched to the new size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        bitmap
    } catch (e: Exception) {
        Log.e(widgetMainTag, e.toString())
        null
    }
}

@JvmStatic
fun applyTextShadow(view: View, showShadow: Boolean) {
    // A radius of 0 replaces any earlier shadow, so the same call switches it off.
    val shadowRadius = if (showShadow) 3 else 0
    val shadowColor = Application.instance.getColor(ColorRes.color_black_opacity_80)

    if (view is TextView) {
        view.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, shadowColor)
    }

    // Recurses through every descendant, so each nested TextView gets the same shadow layer.
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            applyTextShadow(view.getChildAt(i), showShadow)
        }
    }
}

@JvmStatic
fun getAudioToggleText(context: Context): String {
    val spatialAudio = isSpatialAudioOn()
    val earBudsInfo = Application.coreService.getEarBudsInfo()
    val headTrackingValue = getHeadTrackingValue()
    val result =
        if (headTrackingValue == null) {
            sendSpatialAudioSettings(
                earBudsInfo = earBudsInfo,
                spatialAudioOn = !spatialAudio,
                headTrackingOn = null
            )
            // spatialAudio holds the value before the toggle, so !spatialAudio names the state
            // just sent.
            context.getString(if (!spatialAudio) StringRes.widget_360_audio_on else StringRes.widget_360_audio_off)
        } else if (!spatialAudio) {
            sendSpatialAudioSettings(
                earBudsInfo = earBudsInfo,
                spatialAudioOn = true,
                headTrackingOn = false
            )
            context.getString(StringRes.widget_360_audio_on)
        } else if (!headTrackingValue) {
            sendSpatialAudioSettings(
                earBudsInfo = earBudsInfo,
                spatialAudioOn = true,
                headTrackingOn = true
            )
            context.getString(StringRes.head_tracking_on)
        } else {
            sendSpatialAudioSettings(
                earBudsInfo = earBudsInfo,
                spatialAudioOn = false,
                headTrackingOn = false
            )
            context.getString(StringRes.widget_360_audio_off)
        }
    return result
}

@JvmStatic
fun buildBatteryText(scale: Float, color: Int, hasLabel: Boolean): CharSequence {
    if (!Application.coreService.isConnected) {
        return ""
    }
    val ssb = SpannableStringBuilder()
    if (hasLabel) {
        if (isSingleBudConnected()) {
            return makeColoredSpan("L \u00b7 ", color, scale)
        } else {
            if (isLeftConnected()) {
                val leftOnlyText = formatColoredText("%s %d%%", "L", getLeftBattery(), color, scale)
                ssb.append(leftOnlyText)
            }
            if (isLeftConnected() && isRightConnected()) {
                ssb.append(makeColoredSpan(" \u00b7 ", color, scale))
            }
        }
    } else {
        if (isSingleBudConnected()) {
            val monoOnlyText = formatColoredText("%s %d%%", "L", getMonoBattery(), color, scale)
            return monoOnlyText
        } else {
            if (isLeftConnected()) {
                val leftOnlyText = formatColoredText("%s %d%%", "L", getLeftBattery(), color, scale)
                ssb.append(leftOnlyText)
            }
        }
    }
    return ssb
}

@JvmStatic
fun buildRightBatteryText(color: Int, scale: Float): CharSequence {
    if (!Application.coreService.isConnected) {
        return ""
    }
    return if (isSingleBudConnected()) {
        val monoOnlyText = formatColoredText("%s %d%%", "R", getMonoBattery(), color, scale)
        monoOnlyText
    } else if (isRightConnected()) {
        val rightOnlyText = formatColoredText("%s %d%%", "R", getRightBattery(), color, scale)
        rightOnlyText
    } else {
        ""
    }
}

@JvmStatic
fun makeColoredBuilder(rgbColor: Int, text: String): SpannableStringBuilder {
    val spanBuilder = SpannableStringBuilder(text)
    spanBuilder.setSpan(
        ForegroundColorSpan(rgbColor),
        0,
        spanBuilder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    spanBuilder.setSpan(
        RelativeSizeSpan(1.0f),
        0,
        spanBuilder.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    return spanBuilder
}

@JvmStatic
fun getIconRes(): Int {
    return if (!Application.coreService.isConnected) {
        DrawableRes.widget_ic_360_audio
    } else if (isSpatialAudioOn() && getHeadTrackingValue() != null) {
        val headTrackingValue = getHeadTrackingValue()!!
        if (headTrackingValue) DrawableRes.widget_ic_head_tracking else DrawableRes.widget_ic_360_audio
    } else {
        DrawableRes.widget_ic_360_audio
    }
}

@JvmStatic
fun getHeadTrackingLevel(): Int {
    return if (isSpatialAudioOn())
        if (getHeadTrackingValue() == null) 1
        else {
            if (getHeadTrackingValue()!!) 2 else 1
        }
    else 0
}

@JvmStatic
fun getHeadTrackingValue(): Boolean? {
    return if (FeatureManager.has(Feature.HEAD_TRACKING_ON_OFF)) {
        Application.coreService.getEarBudsInfo().spatialAudioHeadTracking
    } else null
}

@JvmStatic
fun isSpatialAudioOn(): Boolean {
    return Application.coreService.getEarBudsInfo().spatialAudio
}

@JvmStatic
fun makeColoredSpan(text: String, color: Int, scale: Float): SpannableString {
    val formatted = SpannableString(text)
    formatted.setSpan(
        ForegroundColorSpan(color),
        0,
        formatted.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    formatted.setSpan(
        RelativeSizeSpan(scale),
        0,
        formatted.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    return formatted
}

@JvmStatic
fun getRightBattery(): Int {
    return Application.coreService.getEarBudsInfo().batteryR
}

@JvmStatic
fun getLeftBattery(): Int {
    return Application.coreService.getEarBudsInfo().batteryL
}

@JvmStatic
fun getMonoBattery(): Int {
    return Application.coreService.getEarBudsInfo().batteryMono
}

@JvmStatic
fun isSingleBudConnected(): Boolean {
    // A side counts as present only when its level is above 0. A bud reporting 0% therefore reads
    // as not connected here and in the two checks below.
    return Application.coreService.isConnected && Application.coreService.getEarBudsInfo().batteryMono > 0
}

@JvmStatic
fun isLeftConnected(): Boolean {
    return Application.coreService.isConnected && Application.coreService.getEarBudsInfo().batteryL > 0
}

@JvmStatic
fun isRightConnected(): Boolean {
    return Application.coreService.isConnected && Application.coreService.getEarBudsInfo().batteryR > 0
}

@JvmStatic
fun isCradleVisible(): Boolean {
    val coreService = Application.coreService
    val autoConnecting = coreService.isExtendedStatusReady
    val cradleState = coreService.getEarBudsInfo()
    val cradleOpened =
        cradleState.placementL >= 3 || cradleState.placementR >= 3
    return coreService.isConnected && autoConnecting && cradleOpened
}

@JvmStatic
fun getCradleLabel(color: Int, scale: Float): CharSequence {
    val cradleText = Application.instance.getString(StringRes.widget_cradle)
    return if (isCradleVisible()) {
        // A case at 45 gives the cradle string followed by " 45%".
        formatColoredText("%s %d%%", cradleText, Application.coreService.getEarBudsInfo().batteryCase, color, scale)
    } else {
        ""
    }
}

@JvmStatic
fun getDeviceName(context: Context): String {
    var deviceName = context.getString(StringRes.device_name)
    try {
        val deviceAliasByLabel = BluetoothUtil.getAlias(BaseScreen.getLastBtAddress())
        if (!TextUtils.isEmpty(deviceAliasByLabel)) {
            deviceName = deviceAliasByLabel
        }
    } catch (e: Throwable) {
        Logger2.logException("getDeviceAliasName() : Exception : ", widgetMainTag, e)
    }
    return deviceName
}

@JvmStatic
fun isCradleBatteryLow(): Boolean {
    // The threshold is strict: 9 counts as low and 10 does not.
    return isCradleVisible() && Application.coreService.getEarBudsInfo().batteryCase < 10
}

@JvmStatic
fun isLeftBatteryLow(): Boolean {
    // When batteryMono is above 0 the mono level is compared. The result still needs
    // isLeftConnected, which tests batteryL rather than batteryMono.
    val batteryLow = if (isSingleBudConnected()) {
        getMonoBattery()
    } else {
        getLeftBattery()
    }
    return isLeftConnected() && batteryLow < 10
}

@JvmStatic
fun isRightBatteryLow(): Boolean {
    // Mirrors the left check: the mono level is compared when present, but isRightConnected still
    // tests batteryR.
    val batteryLevel = if (isSingleBudConnected()) {
        getMonoBattery()
    } else {
        getRightBattery()
    }
    return isRightConnected() && batteryLevel < 10
}

@JvmStatic
fun isDarkMode(): Boolean {
    val configuration = Resources.getSystem().configuration
    // Masks uiMode with UI_MODE_NIGHT_MASK (0x30) and compares it to UI_MODE_NIGHT_YES (0x20). It
    // reads the system Resources, so it follows the system setting rather than a context's own
    // configuration.
    val isDarkMode = (configuration.uiMode and 0x30) == 0x20
    return isDarkMode
}

@JvmStatic
fun needCalibration(): Boolean {
    val needCalibration =
        try {
            if (FeatureManager.has(Feature._360_AUDIO_CALIBRATION) && com.bumptech.glide.d.z() != null) {
                val isCalibrated =
                    (com.bumptech.glide.d.z()!!.target as CalibrationService).isCalibrated()
                !isCalibrated
            } else false
        } catch (e: Throwable) {
            Log.w(widgetMainTag, "needToCalibration() : $e")
            false
        }
    Logger2.logValue("needToCalibration() : ", widgetMainTag, needCalibration)
    return needCalibration
}

@JvmStatic
fun sendSpatialAudioSettings(
    earBudsInfo: EarBudsInfo,
    spatialAudioOn: Boolean?,
    headTrackingOn: Boolean?,
) {
    // spatialAudioOn must be non-null, or the !! throws. A null headTrackingOn leaves the stored
    // tracking value unchanged.
    earBudsInfo.spatialAudio = spatialAudioOn!!
    headTrackingOn?.let { earBudsInfo.spatialAudioHeadTracking = it }
    // The payload is built from the fields just written: one byte for spatial audio, and a second
    // byte for tracking only when the feature exists. For example, (true, false) with the feature
    // sends [1, 0] under message 124.
    val spatialAudioSetting: MutableList<Byte> = LinkedList<Byte>()
    spatialAudioSetting.add(if (earBudsInfo.spatialAudio) 1.toByte() else 0.toByte())
    if (FeatureManager.has(Feature.HEAD_TRACKING_ON_OFF)) {
        spatialAudioSetting
            .add(if (earBudsInfo.spatialAudioHeadTracking) 1.toByte() else 0.toByte())
    }

    Application.coreService.sendSppMessage(
        MsgSimpleArray(
            124.toByte(),
            spatialAudioSetting.toByteArray()
        )
    )
    // After the SPP send, two broadcasts follow: a general update, then the setting update with
    // the enabled and tracking extras.
    Util.sendPermissionBroadcast(
        Application.instance,
        Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE")
    )
    notifySpatialAudioSettingUpdated(earBudsInfo.spatialAudio)
}

private fun notifySpatialAudioSettingUpdated(enabled: Boolean) {
    // The tracking extra is read through the sensor manager's own coreService reference, after
    // sendSpatialAudioSettings has written it.
    val spatialSensorManagerImpl = Application.coreService.spatialSensorManager.mSpatialSensorManagerImpl
    com.bumptech.glide.e_2.s("Zenith_SpatialSensorManagerImpl", "notifySpatialAudioSettingUpdated() : $enabled")
    val intent =
        Intent("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED")
    intent.putExtra("extra_value", enabled)
    intent.putExtra(
        "extra_head_tracking",
        spatialSensorManagerImpl.coreService.getEarBudsInfo().spatialAudioHeadTracking
    )
    Util.sendPermissionBroadcast(Application.instance, intent)
}

fun isSdkAbove34(): Boolean {
    // Strictly greater than 34, so this is true from 35 and false on 34.
    return Build.VERSION.SDK_INT > 34
}

@JvmStatic
fun isSdkAtLeast31(): Boolean {
    return Build.VERSION.SDK_INT >= 31
}

// Feature M: the widget host has only the widgets from before API 31, which show the battery rows
// while connected and the case row while the case is seen.
@JvmStatic
fun isFeatureMEnabled(): Boolean {
    // Simply the inverse of isSdkAtLeast31.
    return !isSdkAtLeast31()
}

@JvmStatic
fun isThirdStatusFlagOn(): Boolean {
    // All three charging checks are gated by the connection, so they read false while disconnected
    // whatever EarBudsInfo holds.
    return Application.coreService.isConnected && Application.coreService.getEarBudsInfo().chargingCase
}

@JvmStatic
fun isFirstStatusFlagOn(): Boolean {
    return Application.coreService.isConnected && Application.coreService.getEarBudsInfo().chargingLeft
}

@JvmStatic
fun isSecondStatusFlagOn(): Boolean {
    return Application.coreService.isConnected && Application.coreService.getEarBudsInfo().chargingRight
}

@JvmStatic
fun isWidgetUnavailable(widgetInfo: WidgetInfo): Boolean {
    // Type 0 never takes the dark branch of getWidgetStyle and falls under the below-50 rule. This
    // is therefore true exactly when WidgetConfig.isSmallStyle is false.
    return widgetInfo.type == 0 && getWidgetStyle(widgetInfo) == 20
}

@JvmStatic
fun isSpatialSensorSupported(): Boolean {
    val context = Application.instance
    val spatialSensorManager = Application.coreService.spatialSensorManager
    val manager = spatialSensorManager.mSpatialSensorManagerImpl
    // isSupported runs on every SDK level; the result needs both that and SDK 31 or above.
    val supported = manager.isSupported(context)

    return isSdkAtLeast31() && supported
}

@JvmStatic
fun appendHeadTracking(context: Context, des: String): String {
    var des = des
    if (isSpatialAudioOn()) {
        val headTrackingValue = getHeadTrackingValue()
        if (headTrackingValue != null) {
            des =
                des + ", " +
                    if (headTrackingValue) {
                        context.getString(StringRes.head_tracking_on)
                    } else {
                        context.getString(StringRes.head_tracking_off)
                    }
        }
    }
    return des
}

@JvmStatic
fun startActivitySafely(context: Context, intent: Intent) {
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    context.startActivity(intent)
}
}
