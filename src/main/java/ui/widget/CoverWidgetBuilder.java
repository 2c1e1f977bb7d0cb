/*
 * Builds the RemoteViews for a widget from caller-set option fields plus live state read from
 * WidgetUtil and Application.coreService. A caller constructs the builder with a context, request
 * code, receiver class and model string, fills the public option texts, flags and images, then
 * calls buildRemoteViews. That method picks a layout by model, then records texts, colours, icons,
 * click intents, content descriptions and visibilities, and returns the views. Many colours follow
 * the system-wide night mode read from Resources.getSystem(). Every click except the
 * caller-supplied detailsIntent is a broadcast to targetClass built by createActionIntent, and
 * these differ only by action.
 */
package ui.widget;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import com.samsung.accessory.hearablemgr.module.home.HomeActivityModel;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import app.res.ColorRes;
import app.res.ColorIds;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetInfoManager;
import zenith.widget.WidgetInfo;
import zenith.widget.WidgetUtil;

import java.util.Arrays;

public final class CoverWidgetBuilder {
    /**
     * requestCode is the PendingIntent request code for every intent from createActionIntent, and
     * also the key passed to getWidgetInfo.
     */
    public final Context context;
    public final int requestCode;
    public final Class targetClass;
    public final String model;

    /**
     * Set by the caller before buildRemoteViews. A null actionText leaves the action text unset
     * and keeps the action row hidden, and a null openPhoneText hides its row. Null option texts
     * and descriptions are passed on as they are.
     */
    public String option1Text;
    public String option2Text;
    public String option3Text;
    public String actionText;
    public String openPhoneText;
    public String option1Description;
    public String option2Description;
    public String option3Description;

    /**
     * Optional title click, used only in the branch keyed on the b5_4x2 and b5_2x2 model strings,
     * and only when not null.
     */
    public PendingIntent detailsIntent;

    /**
     * The on flags choose each option's background and tint. In the branch keyed on the b4 string
     * they also set the icon alpha.
     */
    public boolean option1On;
    public boolean option2On;
    public boolean option3On;

    /**
     * Icons for the three option image views; each stays widget_bg_off until the caller sets it.
     */
    public int option1Image = ColorIds.widget_bg_off;
    public int option2Image = ColorIds.widget_bg_off;
    public int option3Image = ColorIds.widget_bg_off;

    public CoverWidgetBuilder(Context context, int requestCode, Class targetClass, String model) {
        this.context = context;
        this.requestCode = requestCode;
        this.targetClass = targetClass;
        this.model = model;
    }

    /**
     * A low battery returns the low icon whatever the model. Otherwise the checks against the b4
     * and b5 strings give a single icon, and other models get the dark icon in night mode and the
     * white one by day. Night mode is read from the system configuration, not from context.
     */
    public final int chargingIconRes(boolean isLow) {
        if (isLow) {
            return ColorIds.widget_ic_battery_charging_low;
        }
        boolean isNightMode = (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;

        if (La.i_2.a(model, "cover_widget_model_b4")
                || La.i_2.a(model, "cover_widget_model_b5")) {
            return ColorIds.widget_ic_battery_charging;
        } else {
            return isNightMode ? ColorIds.widget_ic_battery_charging_dark : ColorIds.widget_ic_battery_charging_white;
        }
    }

    /**
     * Intent.filterEquals compares actions, so intents that share requestCode and targetClass but
     * differ in action give separate PendingIntents instead of replacing one another.
     * FLAG_IMMUTABLE stops the holder that fires the intent from filling in or changing it.
     */
    public final PendingIntent createActionIntent(Context ctx, String action) {
        Intent intent = new Intent(ctx, targetClass);
        intent.setAction(action);

        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(
                        ctx,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                );

        La.i_2.e(pendingIntent, "getBroadcast(...)");
        return pendingIntent;
    }

    /**
     * Returns a fresh RemoteViews built from the field values and live state at the moment of the
     * call; fields changed afterwards do not affect it.
     */
    public final RemoteViews buildRemoteViews() {
        Context ctx = context;

        // The button3 layout is the base on SDK 31 and above; the switch below may swap it for a
        // b5 layout.
        int layoutId = WidgetUtil.isSdkAtLeast31()
                ? LayoutRes.cover_widget_view_button3
                : LayoutRes.cover_widget_view;

        RemoteViews v = new RemoteViews(ctx.getPackageName(), layoutId);

        String m = model;
        if (m != null) {
            // An exact string match replaces the base views with a b5 layout, and the base
            // instance is dropped. Null or any other string keeps the base.
            switch (m) {
                case "cover_widget_model_b5_4x2":
                    v = new RemoteViews(ctx.getPackageName(), LayoutRes.cover_widget_view_b5_4x2);
                    break;
                case "cover_widget_model_b5":
                    v = new RemoteViews(ctx.getPackageName(), LayoutRes.cover_widget_view_b5);
                    break;
                case "cover_widget_model_b5_2x2":
                    v = new RemoteViews(ctx.getPackageName(), LayoutRes.cover_widget_view_b5_2x2);
                    break;
                default:
                    // keep v as the base inflation
                    break;
            }
        }

        // In the branch keyed on the two wide b5 strings, night mode picks _black and day mode
        // _white; every other model stays _black.
        int titleColor = ctx.getColor(ColorRes.widget_title_color_style_black);
        if (La.i_2.a(m, "cover_widget_model_b5_2x2")
                || La.i_2.a(m, "cover_widget_model_b5_4x2")) {
            titleColor = ctx.getColor(
                    (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                            == Configuration.UI_MODE_NIGHT_YES
                            ? ColorRes.widget_title_color_style_black
                            : ColorRes.widget_title_color_style_white);
        }

        int deviceResId = HomeActivityModel.getDeviceImageResource(null);
        v.setImageViewResource(IdRes.image_widget_buds, deviceResId);

        String deviceName = WidgetUtil.getDeviceName(ctx);
        SpannableStringBuilder sNameBuilder =
                new SpannableStringBuilder(WidgetUtil.makeColoredSpan(deviceName, titleColor, 1.0f));

        v.setTextViewText(IdRes.widget_text_device_bt_name, sNameBuilder);

        // Both spans cover the whole string, and a RelativeSizeSpan of 1.0f keeps the normal size,
        // so only the colour changes.
        SpannableStringBuilder disconnectedText =
                new SpannableStringBuilder(ctx.getString(StringRes.widget_disconnected));

        disconnectedText.setSpan(
                new ForegroundColorSpan(titleColor),
                0,
                disconnectedText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        disconnectedText.setSpan(
                new RelativeSizeSpan(1.0f),
                0,
                disconnectedText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        v.setTextViewText(IdRes.text_widget_disconnected, disconnectedText);

        // Each battery text takes this colour when its own low check is true, and titleColor
        // otherwise.
        final int lowBatteryColor = ctx.getColor(ColorRes.color_battery_text_low);

        // The divider follows the same rule as titleColor: the white divider is used only by the
        // wide b5 branch in day mode.
        int resId = ColorIds.widget_divider_black;
        if (La.i_2.a(m, "cover_widget_model_b5_2x2")
                || La.i_2.a(m, "cover_widget_model_b5_4x2")) {
            resId = ((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES)
                    ? ColorIds.widget_divider_black
                    : ColorIds.widget_divider_white;
        }

        int leftTextColor = WidgetUtil.isLeftBatteryLow() ? lowBatteryColor : titleColor;
        CharSequence leftBatt =
                WidgetUtil.buildBatteryText(1.0f, leftTextColor, true);

        v.setTextViewText(IdRes.text_widget_left_battery, leftBatt);

        int rightTextColor = WidgetUtil.isRightBatteryLow() ? lowBatteryColor : titleColor;
        CharSequence rightBatt =
                WidgetUtil.buildRightBatteryText(rightTextColor, 1.0f);

        v.setTextViewText(IdRes.text_widget_right_battery, rightBatt);

        int baseCaseTextColor = WidgetUtil.isCradleBatteryLow() ? lowBatteryColor : titleColor;
        v.setTextViewText(
                IdRes.text_widget_case_battery,
                WidgetUtil.getCradleLabel(baseCaseTextColor, 1.0f)
        );

        // This container's visibility is recorded again further down from caseBatteryVisible.
        // RemoteViews applies actions in the order they were added, so that later call decides.
        v.setViewVisibility(
                IdRes.widget_case_battery_container,
                (WidgetUtil.isCradleVisible() ? View.VISIBLE : View.GONE)
        );

        v.setViewVisibility(IdRes.text_widget_case_battery_preview, View.GONE);

        // A failure while recording the divider image is logged, and the build carries on.
        try {
            v.setImageViewResource(IdRes.image_widget_divider, resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String action = actionText;
        if (action != null) {
            v.setTextViewText(IdRes.widget_action, action);
        }

        // The open-phone row shows only when it has a text; its click is set further down to the
        // dismiss action.
        String phoneText = openPhoneText;
        if (phoneText != null) {
            v.setTextViewText(IdRes.open_phone_for_details, phoneText);

            v.setViewVisibility(
                    IdRes.layout_open_phone_for_details,
                    View.VISIBLE
            );
        } else {
            v.setViewVisibility(
                    IdRes.layout_open_phone_for_details,
                    View.GONE
            );
        }

        // In the branch keyed on the b4 string the colour stays _black. Elsewhere it follows night
        // mode, with the 40-opacity variants while coreService reports disconnected.
        int mainTextColor = ctx.getColor(ColorRes.widget_title_color_style_black);

        if (!La.i_2.a(m, "cover_widget_model_b4")) {
            if (Application.coreService.isConnected()) {
                mainTextColor =
                        ((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                                == Configuration.UI_MODE_NIGHT_YES)
                                ? ctx.getColor(ColorRes.widget_title_color_style_black)
                                : ctx.getColor(ColorRes.widget_title_color_style_white);

            } else {
                mainTextColor =
                        ((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                                == Configuration.UI_MODE_NIGHT_YES)
                                ? ctx.getColor(ColorRes.widget_title_option_text_color_opacity_40_black)
                                : ctx.getColor(ColorRes.widget_title_option_text_color_opacity_40_white);

            }
        }

        // The third option container shows only when the spatial sensor is supported.
        if (WidgetUtil.isSpatialSensorSupported()) {
            v.setViewVisibility(IdRes.widget_option3_container, View.VISIBLE);

        } else {
            v.setViewVisibility(IdRes.widget_option3_container, View.GONE);
        }

        // All three labels share mainTextColor, so a disconnected widget outside b4 dims them
        // together.
        v.setTextViewText(
                IdRes.text_widget_option1,
                WidgetUtil.makeColoredBuilder(mainTextColor, option1Text)
        );

        v.setTextViewText(
                IdRes.text_widget_option2,
                WidgetUtil.makeColoredBuilder(mainTextColor, option2Text)
        );

        v.setTextViewText(
                IdRes.text_widget_option3,
                WidgetUtil.makeColoredBuilder(mainTextColor, option3Text)
        );

        // spatialOn is read once here and gates the head-tracking description below.
        boolean spatialOn = WidgetUtil.isSpatialAudioOn();

        WidgetUtil.isSpatialAudioOn();

        final int spatialTextColor;

        // Only the branch keyed on the b5 string uses the description colours, dimmed while
        // disconnected; all other models use _black.
        if (La.i_2.a(m, "cover_widget_model_b5")) {
            if (Application.coreService.isConnected()) {
                spatialTextColor =
                        (WidgetUtil.isDarkMode())
                                ? ctx.getColor(ColorRes.widget_description_option_text_color_black)
                                : ctx.getColor(ColorRes.widget_description_option_text_color_white);

            } else {
                spatialTextColor =
                        (WidgetUtil.isDarkMode())
                                ? ctx.getColor(ColorRes.widget_description_option_text_color_opacity_40_black)
                                : ctx.getColor(ColorRes.widget_description_option_text_color_opacity_40_white);

            }

        } else {
            spatialTextColor = ctx.getColor(ColorRes.widget_title_color_style_black);

        }

        // The on string is used only when La.i_2.a returns true for Boolean.TRUE and the
        // head-tracking value; otherwise the off string is used.
        String headTrackingString =
                La.i_2.a(Boolean.TRUE, WidgetUtil.getHeadTrackingValue())
                        ? ctx.getString(StringRes.head_tracking_on)
                        : ctx.getString(StringRes.head_tracking_off);

        SpannableStringBuilder option3DescBuilder =
                WidgetUtil.makeColoredBuilder(spatialTextColor, headTrackingString);

        v.setTextViewText(IdRes.text_widget_option3_desc, option3DescBuilder);

        // The description shows only while connected and spatialOn is true; its text is set either
        // way.
        v.setViewVisibility(
                IdRes.text_widget_option3_desc,
                Application.coreService.isConnected() && spatialOn
                        ? View.VISIBLE
                        : View.GONE
        );

        // Branches run in order, so a single-bud connection takes precedence over the left and
        // right checks. For example, left at 80 and right at 75, both connected, formats
        // remaining_battery_both with 80 then 75. With nothing connected the description is empty.
        String batteryDescription;
        if (WidgetUtil.isSingleBudConnected()) {
            batteryDescription = ctx.getString(
                    StringRes.battery_percent,
                    WidgetUtil.getMonoBattery()
            );

            La.i_2.e(
                    batteryDescription,
                    "getString(...)"
            );

        } else if (WidgetUtil.isLeftConnected() && WidgetUtil.isRightConnected()) {
            String format = ctx.getString(StringRes.remaining_battery_both);

            La.i_2.e(
                    format,
                    "getString(...)"
            );

            batteryDescription = String.format(
                    format,
                    Arrays.copyOf(new Object[]{
                            WidgetUtil.getLeftBattery(),
                            WidgetUtil.getRightBattery()
                    }, 2)
            );

        } else if (WidgetUtil.isLeftConnected()) {
            String format = ctx.getString(
                    StringRes.remaining_battery_left_only
            );

            La.i_2.e(
                    format,
                    "getString(...)"
            );

            batteryDescription = String.format(
                    format,
                    Arrays.copyOf(new Object[]{
                            WidgetUtil.getLeftBattery()
                    }, 1)
            );

        } else if (WidgetUtil.isRightConnected()) {
            String format = ctx.getString(
                    StringRes.remaining_battery_right_only
            );

            La.i_2.e(
                    format,
                    "getString(...)"
            );

            batteryDescription = String.format(
                    format,
                    Arrays.copyOf(new Object[]{
                            WidgetUtil.getRightBattery()
                    }, 1)
            );

        } else {
            batteryDescription = "";
        }

        v.setContentDescription(
                IdRes.widget_battery_container,
                batteryDescription
        );

        // These descriptions may be null if the caller never set them.
        v.setContentDescription(
                IdRes.widget_option1_container,
                option1Description
        );

        v.setContentDescription(
                IdRes.widget_option2_container,
                option2Description
        );

        v.setContentDescription(
                IdRes.widget_option3_container,
                option3Description
        );

        // In the branch keyed on the b4 string, the disconnect and title containers both open
        // after unlock. The exact-b4 case in the switch below records the same intents again.
        if (La.i_2.a(m, "cover_widget_model_b4")) {
            v.setOnClickPendingIntent(
                    IdRes.widget_disconnect_container,
                    createActionIntent(
                            ctx,
                            "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"
                    )
            );

            v.setOnClickPendingIntent(
                    IdRes.widget_title_container,
                    createActionIntent(
                            ctx,
                            "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"
                    )
            );
        }

        // A non-null detailsIntent becomes the title click only in the wide b5 branch; otherwise
        // the title keeps any click set earlier.
        PendingIntent detailsIntent = this.detailsIntent;
        if (detailsIntent != null
                && (La.i_2.a(m, "cover_widget_model_b5_4x2")
                || La.i_2.a(m, "cover_widget_model_b5_2x2"))
        ) {
            v.setOnClickPendingIntent(
                    IdRes.widget_title_container,
                    detailsIntent
            );
        }

        // Each option tap broadcasts its own quick-control action to targetClass.
        v.setOnClickPendingIntent(
                IdRes.widget_option1_container,
                createActionIntent(
                        ctx,
                        "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"
                )
        );

        v.setOnClickPendingIntent(
                IdRes.widget_option2_container,
                createActionIntent(
                        ctx,
                        "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"
                )
        );

        v.setOnClickPendingIntent(
                IdRes.widget_option3_container,
                createActionIntent(
                        ctx,
                        "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"
                )
        );

        // Tapping the open-phone row sends the dismiss action.
        v.setOnClickPendingIntent(
                IdRes.layout_open_phone_for_details,
                createActionIntent(
                        ctx,
                        "com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST"
                )
        );

        // Each bud's and the case's charging icon is chosen by its own low check, but shown only
        // when the matching status flag is on.
        v.setImageViewResource(
                IdRes.image_widget_left_charging,
                chargingIconRes(WidgetUtil.isLeftBatteryLow())
        );

        v.setImageViewResource(
                IdRes.image_widget_right_charging,
                chargingIconRes(WidgetUtil.isRightBatteryLow())
        );

        v.setImageViewResource(
                IdRes.image_widget_case_charging,
                chargingIconRes(WidgetUtil.isCradleBatteryLow())
        );

        v.setViewVisibility(
                IdRes.image_widget_left_charging,
                (WidgetUtil.isFirstStatusFlagOn() ? View.VISIBLE : View.GONE)
        );

        v.setViewVisibility(
                IdRes.image_widget_right_charging,
                (WidgetUtil.isSecondStatusFlagOn() ? View.VISIBLE : View.GONE)
        );

        v.setViewVisibility(
                IdRes.image_widget_case_charging,
                (WidgetUtil.isThirdStatusFlagOn() ? View.VISIBLE : View.GONE)
        );

        // The connection is read again here; this value drives the icon alpha below.
        boolean isConnected = Application.coreService.isConnected();

        // This tint is used only on off backgrounds outside the b4 branch.
        int noiseControlColor =
                ((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES)
                        ? ctx.getColor(ColorRes.widget_progress_noise_control_space_night)
                        : ctx.getColor(ColorRes.widget_progress_noise_control_space_white);

        v.setImageViewResource(IdRes.image_widget_option1, option1Image);
        v.setImageViewResource(IdRes.image_widget_option2, option2Image);
        v.setImageViewResource(IdRes.image_widget_option3, option3Image);

        // An option that is on gets widget_bg_on. An option that is off gets the b4 background in
        // the b4 branch and the cover background elsewhere.
        v.setImageViewResource(
                IdRes.image_widget_option1_bg,
                option1On
                        ? ColorIds.widget_bg_on
                        : (La.i_2.a(m, "cover_widget_model_b4")
                        ? ColorIds.widget_bg_noise_control_b4
                        : ColorIds.cover_widget_bg_noise_control)
        );

        v.setImageViewResource(
                IdRes.image_widget_option2_bg,
                option2On
                        ? ColorIds.widget_bg_on
                        : (La.i_2.a(m, "cover_widget_model_b4")
                        ? ColorIds.widget_bg_noise_control_b4
                        : ColorIds.cover_widget_bg_noise_control)
        );

        v.setImageViewResource(
                IdRes.image_widget_option3_bg,
                option3On
                        ? ColorIds.widget_bg_on
                        : (La.i_2.a(m, "cover_widget_model_b4")
                        ? ColorIds.widget_bg_noise_control_b4
                        : ColorIds.cover_widget_bg_noise_control)
        );

        // A tint of 0 is fully transparent, so on backgrounds show as drawn, while off backgrounds
        // take noiseControlColor.
        if (!La.i_2.a(m, "cover_widget_model_b4")) {
            v.setInt(
                    IdRes.image_widget_option1_bg,
                    "setColorFilter",
                    option1On
                            ? 0
                            : noiseControlColor
            );

            v.setInt(
                    IdRes.image_widget_option2_bg,
                    "setColorFilter",
                    option2On
                            ? 0
                            : noiseControlColor
            );

            v.setInt(
                    IdRes.image_widget_option3_bg,
                    "setColorFilter",
                    option3On
                            ? 0
                            : noiseControlColor
            );
        }

        // 255 is opaque and 102 is 40 percent (102/255 = 0.4). In the b4 branch an icon is fully
        // opaque only when connected and its option is on. Elsewhere all three icons dim only when
        // disconnected.
        if (La.i_2.a(m, "cover_widget_model_b4")) {
            v.setInt(
                    IdRes.image_widget_option1,
                    "setAlpha",
                    (isConnected && option1On ? 255 : 102)
            );

            v.setInt(
                    IdRes.image_widget_option2,
                    "setAlpha",
                    (isConnected && option2On ? 255 : 102)
            );

            v.setInt(
                    IdRes.image_widget_option3,
                    "setAlpha",
                    (isConnected && option3On ? 255 : 102)
            );

        } else {
            v.setInt(
                    IdRes.image_widget_option1,
                    "setAlpha",
                    (isConnected ? 255 : 102)
            );

            v.setInt(
                    IdRes.image_widget_option2,
                    "setAlpha",
                    (isConnected ? 255 : 102)
            );

            v.setInt(
                    IdRes.image_widget_option3,
                    "setAlpha",
                    (isConnected ? 255 : 102)
            );
        }

        // --- visibility computation (BOOLEANS -> VISIBLE/GONE) ---

        boolean sppConnected = Application.coreService.isConnected();

        CoreService coreService = Application.coreService;
        boolean autoConnecting = coreService.isExtendedStatusReady();
        EarBudsInfo deviceStatus = coreService.getEarBudsInfo();
        // False only when both placements are below 3. For example, L=1 and R=3 gives true, while
        // L=2 and R=2 gives false.
        boolean statusAtLeastThree = !(deviceStatus.placementL < 3 && deviceStatus.placementR < 3);

        // The case battery can show only when connected, the extended status is ready and
        // statusAtLeastThree holds.
        boolean autoConnectInProgress =
                coreService.isConnected()
                        && autoConnecting
                        && statusAtLeastThree;

        boolean batteryVisible = sppConnected;
        boolean caseBatteryVisible = autoConnectInProgress;
        // The action row needs both an actionText and a connection; the battery and disconnect
        // rows depend on the connection alone.
        boolean actionContainerVisible = this.actionText != null && sppConnected;
        boolean disconnectVisible = !sppConnected;

        boolean widgetContainerVisible;
        boolean deviceNameVisible;

        // In b5_2x2 the name hides when the case battery or action row shows. Both wide b5 layouts
        // hide the battery and case battery when the action row shows. b4 shows the container only
        // while connected, b5 never shows the action row, and null or any other string shows both
        // the container and the name.
        if (m != null) {
            switch (m) {
                case "cover_widget_model_b5_2x2":
                    // For example, connected with an actionText: the action row shows, and the
                    // battery, case battery and name are all hidden.
                    deviceNameVisible = !autoConnectInProgress && !actionContainerVisible;
                    if (actionContainerVisible) {
                        batteryVisible = false;
                        caseBatteryVisible = false;
                    }
                    widgetContainerVisible = true;
                    break;

                case "cover_widget_model_b5_4x2":
                    if (actionContainerVisible) {
                        batteryVisible = false;
                        caseBatteryVisible = false;
                    }
                    widgetContainerVisible = true;
                    deviceNameVisible = true;
                    break;

                case "cover_widget_model_b4": {
                    widgetContainerVisible = sppConnected;

                    v.setOnClickPendingIntent(
                            IdRes.widget_disconnect_container,
                            createActionIntent(ctx, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK")
                    );
                    v.setOnClickPendingIntent(
                            IdRes.widget_title_container,
                            createActionIntent(ctx, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK")
                    );
                    deviceNameVisible = true;
                    break;
                }

                case "cover_widget_model_b5":
                    widgetContainerVisible = true;
                    actionContainerVisible = false;
                    deviceNameVisible = true;
                    break;

                default:
                    widgetContainerVisible = true;
                    deviceNameVisible = true;
                    break;
            }
        } else {
            widgetContainerVisible = true;
            deviceNameVisible = true;
        }

        // Each visibility call has its own try, so a failure is logged without skipping the calls
        // after it.
        try {
            v.setViewVisibility(
                    IdRes.widget_action_container,
                    (actionContainerVisible ? View.VISIBLE : View.GONE)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            v.setViewVisibility(
                    IdRes.widget_device_bt_name_container,
                    (deviceNameVisible ? View.VISIBLE : View.GONE)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            v.setViewVisibility(
                    IdRes.widget_disconnect_container,
                    (disconnectVisible ? View.VISIBLE : View.GONE)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            v.setViewVisibility(
                    IdRes.widget_battery_container,
                    (batteryVisible ? View.VISIBLE : View.GONE)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            v.setViewVisibility(
                    IdRes.widget_case_battery_container,
                    (caseBatteryVisible ? View.VISIBLE : View.GONE)

            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            v.setViewVisibility(
                    IdRes.widget_container,
                    (widgetContainerVisible ? View.VISIBLE : View.GONE)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // resBackground is used only for the b5 option containers at the end.
        int resBackground =
                ((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES)
                        ? ColorIds.background_widget_option_night
                        : ColorIds.background_widget_option_white;

        // The background tint follows night mode, and its alpha is set from the saved transparency
        // just below.
        v.setInt(
                IdRes.widget_background,
                "setColorFilter",
                ((Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES)
                        ? ctx.getColor(ColorRes.widget_children_background_color_night)
                        : ctx.getColor(ColorRes.widget_children_background_color_white)
        );
        // The opacity saved by the widget's settings screen; the widget id is the request code.
        WidgetInfo info = new WidgetInfoManager(ctx, targetClass).getWidgetInfo(requestCode);
        // The transparency is treated as a percentage and scaled to 0–255 in integer arithmetic:
        // 60 gives 60*255/100 = 153, and 33 gives 8415/100 = 84 after truncation.
        v.setInt(IdRes.widget_background, "setImageAlpha", info.getTransparency() * 255 / 100);

        // Only the branch keyed on the b5 string gives the option containers the night or white
        // option background.
        if (La.i_2.a(m, "cover_widget_model_b5")) {
            v.setInt(
                    IdRes.widget_option1_container,
                    "setBackgroundResource",
                    resBackground
            );

            v.setInt(
                    IdRes.widget_option2_container,
                    "setBackgroundResource",
                    resBackground
            );

            v.setInt(
                    IdRes.widget_option3_container,
                    "setBackgroundResource",
                    resBackground
            );
        }

        return v;
    }
}
