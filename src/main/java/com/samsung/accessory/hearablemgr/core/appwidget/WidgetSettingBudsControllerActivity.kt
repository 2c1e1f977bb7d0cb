/*
 * Builds a live preview of the buds controller widget inside the settings screen and pushes the
 * chosen settings to the placed widget. onCreate inflates the widget layout into the base class's
 * previewContainer and binds its child views into the nullable fields. It then fills in texts,
 * icons and visibility from the connection state and WidgetUtil queries, and ends by calling
 * applyStyle, which recolours the same views for the selected style and transparency. applyStyle
 * reads context and the view fields that onCreate sets, so it can only run after that binding.
 * updateWidget refreshes the real widget through WidgetBudsControllerProvider, and the companion
 * helpers perform each view write so that a missing view is logged and skipped.
 */
package com.samsung.accessory.hearablemgr.core.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.common.ui.UiUtil
import widgetbase.WidgetSettingBaseActivity
import widgethelper.WidgetAddHelper
import zenith.widget.WidgetUtil

class WidgetSettingBudsControllerActivity : WidgetSettingBaseActivity() {

    /**
     * Set to the application context in onCreate; until then it is null, and the context!! calls
     * in applyStyle would throw a NullPointerException that nothing catches.
     */
    var context: Context? = null
    /**
     * These view fields stay null until onCreate binds them from previewContainer. findViewById
     * gives null for an id the layout lacks, and the companion helpers turn writes to such a view
     * into a logged no-op.
     */
    var backgroundImage: ImageView? = null
    var deviceBtNameText: TextView? = null
    var disconnectedText: TextView? = null
    var leftBatteryText: TextView? = null
    var rightBatteryText: TextView? = null
    var caseBatteryText: TextView? = null
    var option1Text: TextView? = null
    var option2Text: TextView? = null
    var option3Text: TextView? = null
    var option3DescText: TextView? = null
    var dividerImage: ImageView? = null
    var budsImage: ImageView? = null
    var caseImage: ImageView? = null
    var leftChargingImage: ImageView? = null
    var rightChargingImage: ImageView? = null
    var caseChargingImage: ImageView? = null
    var dividerView: ImageView? = null
    var option1Image: ImageView? = null
    var option2Image: ImageView? = null
    var option3Image: ImageView? = null
    var option1BgImage: ImageView? = null
    var option2BgImage: ImageView? = null
    var option3BgImage: ImageView? = null
    var batteryContainer: LinearLayout? = null
    var disconnectContainer: FrameLayout? = null
    var caseBatteryContainer: LinearLayout? = null
    var option3Container: LinearLayout? = null
    var option3WeightEnd: FrameLayout? = null

    /**
     * Names WidgetBudsControllerProvider as the provider behind this setting screen; updateWidget
     * below also goes through that provider.
     */
    override fun getWidgetProviderClass(): Class<*> {
        return WidgetBudsControllerProvider::class.java
    }

    /**
     * Restyles the preview from the current widgetSetting, which must be non-null because of the
     * !! reads. It sets the background first, then picks colours and drawables by style, then
     * recolours the text and battery views.
     */
    override fun applyStyle() {
        val backgroundColor = WidgetUtil.getBackgroundColor(widgetSetting!!)
        val style = WidgetUtil.getWidgetStyle(widgetSetting!!)
        val transparency = widgetSetting!!.transparency

        backgroundImage?.let {
            // The cast assumes background_widget is a GradientDrawable; the corner radius is 20 dp
            // converted to pixels.
            val drawable = getDrawable(com.samsung.accessory.hearablemgr.R.drawable.background_widget) as GradientDrawable
            drawable.cornerRadius = UiUtil.DP_TO_PX(20.0f)
            it.setImageDrawable(drawable)
            // The colour filter tints the drawable with the chosen background colour, so the
            // drawable itself only supplies the shape.
            it.setColorFilter(backgroundColor)
            // Maps a 0–100 transparency percentage onto the 0–255 image alpha with integer
            // division, e.g. 40 gives 40 * 255 / 100 = 102 and 100 gives 255.
            it.imageAlpha = (transparency * 255) / 100
        }

        // These three are always assigned in every branch of the when below, so they are declared
        // without initial values.
        var textColor: Int
        var leftCaseTextColor: Int
        var chargingDrawable: Drawable?
        // Style 20 uses the dark resources; every other style uses the white ones
        when (style) {
            10 -> {
                textColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_title_color_style_white)
                leftCaseTextColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_battery_text_color_white)
                setImageDrawableSafe(dividerImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_divider_white))
                setImageDrawableSafe(budsImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_buds_white))
                setImageDrawableSafe(caseImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_case_white))
                val dividerColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_divider_color_white)
                try {
                    // Unlike the other view writes, the divider colour is set inline, with the
                    // same NullPointerException catch the companion helpers use.
                    dividerView!!.setBackgroundColor(dividerColor)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                chargingDrawable = context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_battery_charging_white)
            }
            20 -> {
                textColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_title_color_style_black)
                leftCaseTextColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_battery_text_color_black)
                setImageDrawableSafe(dividerImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_divider_black))
                setImageDrawableSafe(budsImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_buds_dark))
                setImageDrawableSafe(caseImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_case_dark))
                val dividerColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_divider_color_black)
                try {
                    dividerView!!.setBackgroundColor(dividerColor)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                chargingDrawable = context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_battery_charging_dark)
            }
            else -> {
                textColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_title_color_style_white)
                leftCaseTextColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_battery_text_color_white)
                setImageDrawableSafe(dividerImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_divider_white))
                setImageDrawableSafe(budsImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_buds_white))
                setImageDrawableSafe(caseImage, context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_case_white))
                val dividerColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.widget_divider_color_white)
                try {
                    dividerView!!.setBackgroundColor(dividerColor)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                chargingDrawable = context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_battery_charging_white)
            }
        }

        // On SDK 31 and above the disconnected label uses the title colour; below that it takes
        // the battery text colour.
        val disconnectedTextColor = if (WidgetUtil.isSdkAtLeast31()) textColor else leftCaseTextColor
        setTextColorSafe(deviceBtNameText, textColor)
        setTextColorSafe(disconnectedText, disconnectedTextColor)
        setTextColorSafe(option1Text, textColor)
        setTextColorSafe(option2Text, textColor)
        setTextColorSafe(option3Text, textColor)
        // The spatial audio description keeps the secondary battery text colour in every style,
        // unlike the option titles.
        setTextColorSafe(option3DescText, leftCaseTextColor)

        // Battery numbers follow the same SDK rule: the title colour from SDK 31, the battery text
        // colour before it.
        val numberTextColor = if (WidgetUtil.isSdkAtLeast31()) textColor else leftCaseTextColor

        val redColor = context!!.getColor(com.samsung.accessory.hearablemgr.R.color.color_battery_text_low)
        val lowBatteryChargingImage = context!!.getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_battery_charging_low)

        // Each battery label turns red when its side reports low battery and uses numberTextColor
        // otherwise. The left label goes through buildBatteryText, while the right and cradle
        // labels use their own builders.
        setTextSafe(leftBatteryText, WidgetUtil.buildBatteryText(1.0f, if (WidgetUtil.isLeftBatteryLow()) redColor else numberTextColor, true))
        setTextSafe(rightBatteryText, WidgetUtil.buildRightBatteryText(if (WidgetUtil.isRightBatteryLow()) redColor else numberTextColor, 1.0f))
        setTextSafe(caseBatteryText, WidgetUtil.getCradleLabel(if (WidgetUtil.isCradleBatteryLow()) redColor else numberTextColor, 1.0f))

        // A low side gets the low-battery charging icon regardless of style; otherwise the style's
        // charging icon chosen above is used.
        setImageDrawableSafe(leftChargingImage, if (WidgetUtil.isLeftBatteryLow()) lowBatteryChargingImage else chargingDrawable)
        setImageDrawableSafe(rightChargingImage, if (WidgetUtil.isRightBatteryLow()) lowBatteryChargingImage else chargingDrawable)
        setImageDrawableSafe(caseChargingImage, if (WidgetUtil.isCradleBatteryLow()) lowBatteryChargingImage else chargingDrawable)
    }

    /**
     * Refreshes the placed widget with the given id. Each call constructs a fresh
     * WidgetBudsControllerProvider.
     */
    override fun updateWidget(widgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        e_2.s("Zenith_WidgetSettingBudsControllerActivity", "updateWidget")

        // When the provider says to update directly, it runs its own update with the base context.
        // Otherwise its RemoteViews, built with a null final argument, are pushed through
        // AppWidgetManager here.
        if (WidgetBudsControllerProvider().shouldUpdateDirectly()) {
            WidgetBudsControllerProvider().updateWidget(baseContext, appWidgetManager, widgetId)
        } else {
            appWidgetManager.updateAppWidget(widgetId, WidgetBudsControllerProvider().buildRemoteViews(widgetId, this, null))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater = LayoutInflater.from(this)
        // The widget's own layout is inflated into previewContainer, so the preview uses the same
        // view ids as the widget itself.
        layoutInflater.inflate(com.samsung.accessory.hearablemgr.R.layout.widget_view_buds_controller, previewContainer)

        // The text shadow is applied across the whole preview container and is switched by whether
        // the widget setting is marked unavailable.
        WidgetUtil.applyTextShadow(previewContainer, WidgetUtil.isWidgetUnavailable(widgetSetting!!))

        // Must be set before applyStyle runs at the end of onCreate, because applyStyle
        // dereferences context with !!.
        context = applicationContext
        backgroundImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.widget_background)
        deviceBtNameText = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.widget_text_device_bt_name)
        disconnectedText = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_disconnected)
        leftBatteryText = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_left_battery)
        rightBatteryText = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_right_battery)
        caseBatteryText = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_case_battery)
        option1Text = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_option1)
        option2Text = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_option2)
        option3Text = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_option3)
        option3DescText = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_option3_desc)
        dividerImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_divider)
        budsImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_buds)
        caseImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_case)
        leftChargingImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_left_charging)
        rightChargingImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_right_charging)
        caseChargingImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_case_charging)
        dividerView = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.divider)
        option1Image = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_option1)
        option2Image = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_option2)
        option3Image = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_option3)
        option1BgImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_option1_bg)
        option2BgImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_option2_bg)
        option3BgImage = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.image_widget_option3_bg)
        batteryContainer = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.widget_battery_container)
        disconnectContainer = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.widget_disconnect_container)
        caseBatteryContainer = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.widget_case_battery_container)
        option3Container = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.widget_option3_container)
        option3WeightEnd = previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.view_widget_option3_weight_end)

        // The connection state, spatial audio flag and head tracking value are read once here, so
        // the preview reflects the state at the moment of creation.
        val isConnected = Application.coreService.isConnected()
        val isSpatialAudioOn = WidgetUtil.isSpatialAudioOn()
        val headTrackingValue = WidgetUtil.getHeadTrackingValue()

        setTextSafe(deviceBtNameText, WidgetUtil.getDeviceName(context!!))
        // When connected, the title comes from the current noise control mode; when disconnected,
        // the generic noise controls label is used.
        setTextSafe(option1Text, if (isConnected) {
            WidgetAddHelper.getNoiseControlTitle(context!!)
        } else {
            getString(com.samsung.accessory.hearablemgr.R.string.noise_controls)
        })
        setTextSafe(option2Text, getString(com.samsung.accessory.hearablemgr.R.string.widget_touch_controls))
        setTextSafe(option3Text, getString(com.samsung.accessory.hearablemgr.R.string.advanced_spatial_audio))
        // headTrackingValue is nullable; only true selects the on text, so both false and null
        // show the off text.
        setTextSafe(option3DescText, getString(if (headTrackingValue == true) {
            com.samsung.accessory.hearablemgr.R.string.head_tracking_on
        } else {
            com.samsung.accessory.hearablemgr.R.string.head_tracking_off
        }))

        setImageDrawableSafe(option1Image, getDrawable(WidgetAddHelper.getNoiseControlIcon()))
        setImageDrawableSafe(option2Image, getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_ic_touch_controls))
        // Same rule for the icon: head tracking on shows the head tracking icon, and false or null
        // shows the 360 audio icon.
        setImageDrawableSafe(option3Image, getDrawable(if (headTrackingValue == true) {
            com.samsung.accessory.hearablemgr.R.drawable.widget_ic_head_tracking
        } else {
            com.samsung.accessory.hearablemgr.R.drawable.widget_ic_360_audio
        }))

        setVisibleSafe(disconnectContainer, !isConnected)

        // With feature M on, the battery row only appears when connected. Without it, SDK 31+
        // keeps both rows visible even while disconnected; e.g. disconnected on SDK 31 shows the
        // battery row only when feature M is off.
        if (WidgetUtil.isFeatureMEnabled()) {
            setVisibleSafe(caseBatteryContainer, WidgetUtil.isCradleVisible())
            setVisibleSafe(batteryContainer, isConnected)
        } else {
            setVisibleSafe(batteryContainer, isConnected || WidgetUtil.isSdkAtLeast31())
            setVisibleSafe(caseBatteryContainer, WidgetUtil.isSdkAtLeast31() || WidgetUtil.isCradleVisible())
        }

        setVisibleSafe(option3Container, WidgetUtil.isSpatialSensorSupported())
        // The head tracking description needs a known value, a live connection and spatial audio
        // on; any one missing hides it.
        setVisibleSafe(option3DescText, headTrackingValue != null && isConnected && isSpatialAudioOn)
        setVisibleSafe(option3WeightEnd, WidgetUtil.isSpatialSensorSupported())
        // Each charging icon follows its own WidgetUtil status flag, independent of the battery
        // levels used in applyStyle.
        setVisibleSafe(leftChargingImage, WidgetUtil.isFirstStatusFlagOn())
        setVisibleSafe(rightChargingImage, WidgetUtil.isSecondStatusFlagOn())
        setVisibleSafe(caseChargingImage, WidgetUtil.isThirdStatusFlagOn())

        // The case battery preview text is always hidden, and the background view is forced
        // visible so applyStyle's tint and alpha show.
        setVisibleSafe(previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.text_widget_case_battery_preview), false)
        setVisibleSafe(previewContainer!!.findViewById(com.samsung.accessory.hearablemgr.R.id.widget_background), true)

        if (isConnected) {
            // This call goes to the WidgetUtil in core.appwidget.util, not the imported one; a
            // noise control value of 0 shows the off background and any other value shows on.
            setImageDrawableSafe(option1BgImage, getDrawable(if (com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil.getNoiseControls(this) == 0) com.samsung.accessory.hearablemgr.R.drawable.widget_bg_off else com.samsung.accessory.hearablemgr.R.drawable.widget_bg_on))

            setImageDrawableSafe(option2BgImage, getDrawable(if (WidgetAddHelper.isTouchControlsOn()) com.samsung.accessory.hearablemgr.R.drawable.widget_bg_on else com.samsung.accessory.hearablemgr.R.drawable.widget_bg_off))
            setImageDrawableSafe(option3BgImage, getDrawable(if (isSpatialAudioOn) com.samsung.accessory.hearablemgr.R.drawable.widget_bg_on else com.samsung.accessory.hearablemgr.R.drawable.widget_bg_off))

            // Connected options are drawn at full view alpha, the counterpart to the 0.4 used when
            // disconnected.
            setImageAlphaSafe(option1Image, 1.0f)
            setImageAlphaSafe(option2Image, 1.0f)
            setImageAlphaSafe(option3Image, 1.0f)
            setImageAlphaSafe(option1BgImage, 1.0f)
            setImageAlphaSafe(option2BgImage, 1.0f)
            setImageAlphaSafe(option3BgImage, 1.0f)
        } else {
            // While disconnected all options are shown off and dimmed
            setImageDrawableSafe(option1BgImage, getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_bg_off))
            setImageDrawableSafe(option2BgImage, getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_bg_off))
            setImageDrawableSafe(option3BgImage, getDrawable(com.samsung.accessory.hearablemgr.R.drawable.widget_bg_off))

            setImageAlphaSafe(option1Image, 0.4f)
            setImageAlphaSafe(option2Image, 0.4f)
            setImageAlphaSafe(option3Image, 0.4f)
            setImageAlphaSafe(option1BgImage, 0.4f)
            setImageAlphaSafe(option2BgImage, 0.4f)
            setImageAlphaSafe(option3BgImage, 0.4f)
        }

        // Runs last so that every bound view and context exist before styling.
        applyStyle()
    }

    /**
     * Each helper dereferences its view with !! and catches the resulting NullPointerException,
     * printing the stack trace and doing nothing else, so a null view does not abort the remaining
     * setup.
     */
    companion object {
        @JvmStatic
        fun setImageDrawableSafe(imageView: ImageView?, drawable: Drawable?) {
            try {
                imageView!!.setImageDrawable(drawable)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setTextSafe(textView: TextView?, text: CharSequence?) {
            try {
                textView!!.text = text
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setTextColorSafe(textView: TextView?, color: Int) {
            try {
                textView!!.setTextColor(color)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setVisibleSafe(view: View?, visible: Boolean) {
            try {
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view takes no layout space
                // rather than just becoming invisible.
                view!!.visibility = if (visible) 0 else 8
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setImageAlphaSafe(imageView: ImageView?, alpha: Float) {
            try {
                // This sets the whole view's alpha as a float from 0 to 1, unlike the integer
                // imageAlpha used for the background in applyStyle.
                imageView!!.alpha = alpha
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

}
