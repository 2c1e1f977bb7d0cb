/*
 * Renders the cover widget's RemoteViews from values the provider sets in advance plus live device
 * state read from WidgetUtil and WidgetUtilMain. The provider fills the option texts,
 * descriptions, icons, on/off flags and action text through the setters, then calls getRemoteView
 * once. getRemoteView picks a layout by SDK level and runs updateBaseRemoteView, which writes
 * texts, click intents, charging icons and button images in that order. A disconnected device
 * hides the main container, shows the disconnect container and dims every button. Every click is
 * wired as a broadcast back to the provider class given to the constructor.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtilMain;

import zenith.widget.WidgetUtil;

/**
 * Single-use builder: each refresh creates a new instance and discards it after getRemoteView.
 */
public class CoverWidgetView {
    private static final String TAG = "Zenith_CoverWidgetView";

    private final Context context;
    private final Class<?> targetClass;
    /**
     * Used as the request code of every click PendingIntent.
     */
    private final int widgetId;

    private String option1Text;
    private String option2Text;
    private String option3Text;

    private String option1ContentDescText;
    private String option2ContentDescText;
    private String option3ContentDescText;

    /**
     * Text for the action area; null hides that area.
     */
    private String action;

    private boolean option1On;
    private boolean option2On;
    private boolean option3On;

    /**
     * The icon fields start as the off background drawable until setOptionDrawable replaces them.
     */
    private int option1DrawableResId = R.drawable.widget_bg_off;
    private int option2DrawableResId = R.drawable.widget_bg_off;
    private int option3DrawableResId = R.drawable.widget_bg_off;


    public CoverWidgetView(Context context, int widgetId, Class<?> targetClass) {
        this.context = context;
        this.targetClass = targetClass;
        this.widgetId = widgetId;
    }

    /**
     * Text and visibility go first, then click targets, charging icons and button images. Each
     * step writes separate view ids, so the order does not change the result.
     */
    private void updateBaseRemoteView(RemoteViews baseRemoteViews) {
        updateText(baseRemoteViews);
        updatePendingIntent(baseRemoteViews);
        updateChargingDrawable(baseRemoteViews);
        updateButtonDrawable(baseRemoteViews);
    }

    /**
     * The two containers are toggled as a pair so exactly one is visible. When disconnected, none
     * of the title, battery, option or description views are written.
     */
    private void updateText(RemoteViews baseRemoteViews) {
        if (WidgetUtilMain.isConnected()) {
            baseRemoteViews.setViewVisibility(R.id.widget_container, View.VISIBLE);
            baseRemoteViews.setViewVisibility(R.id.widget_disconnect_container, View.GONE);

            // The widget's default text color, used only for the option 3 sub-text. Battery text
            // uses a separate title color.
            int defaultTextcolor = ContextCompat.getColor(context, R.color.widget_battery_text_color_black);

            updateTitle(baseRemoteViews);
            updateBattery(baseRemoteViews);
            updateAction(baseRemoteViews);
            updateOption1(baseRemoteViews);
            updateOption2(baseRemoteViews);
            updateOption3(baseRemoteViews);
            updateOption3Desc(baseRemoteViews, defaultTextcolor);
            updateContentDesc(baseRemoteViews);
        } else {
            baseRemoteViews.setViewVisibility(R.id.widget_container, View.GONE);
            baseRemoteViews.setViewVisibility(R.id.widget_disconnect_container, View.VISIBLE);
        }
    }

    private void updateTitle(RemoteViews baseRemoteViews) {
        baseRemoteViews.setTextViewText(R.id.widget_text_device_bt_name, WidgetUtil.getDeviceName(context));
    }

    /**
     * Each battery text is drawn in the low-battery color when WidgetUtil reports that part as
     * low, and in the title color otherwise.
     */
    private void updateBattery(RemoteViews baseRemoteViews) {
        int defaultTextcolor = ContextCompat.getColor(context, R.color.widget_title_color_style_black);
        int lowBatteryColor = ContextCompat.getColor(context, R.color.color_battery_text_low);

        updateLeftBattery(baseRemoteViews, WidgetUtil.isLeftBatteryLow() ? lowBatteryColor : defaultTextcolor);
        updateRightBattery(baseRemoteViews, WidgetUtil.isRightBatteryLow() ? lowBatteryColor : defaultTextcolor);
        updateCaseBattery(baseRemoteViews, WidgetUtil.isCradleBatteryLow() ? lowBatteryColor : defaultTextcolor);
    }

    private void updateLeftBattery(RemoteViews baseRemoteViews, int batteryTextColor) {
        baseRemoteViews.setTextViewText(R.id.text_widget_left_battery,
                WidgetUtil.buildBatteryText(1f, batteryTextColor, true));
    }

    private void updateRightBattery(RemoteViews baseRemoteViews, int batteryTextColor) {
        baseRemoteViews.setTextViewText(R.id.text_widget_right_battery,
                WidgetUtil.buildRightBatteryText(batteryTextColor, 1f));
    }

    /**
     * The case text is kept but made INVISIBLE rather than GONE when hidden, so it still takes up
     * its space in the layout.
     */
    private void updateCaseBattery(RemoteViews baseRemoteViews, int batteryTextColor) {
        baseRemoteViews.setTextViewText(R.id.text_widget_case_battery,
                WidgetUtil.getCradleLabel(batteryTextColor, 1f));
        baseRemoteViews.setViewVisibility(R.id.text_widget_case_battery,
                WidgetUtil.isCradleVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the stored action text with its layout, or removes the layout from view when there is
     * no text.
     */
    private void updateAction(RemoteViews baseRemoteViews) {
        if (action != null) {
            baseRemoteViews.setTextViewText(R.id.open_phone_for_details, action);
            baseRemoteViews.setViewVisibility(R.id.layout_open_phone_for_details, View.VISIBLE);
        } else {
            baseRemoteViews.setViewVisibility(R.id.layout_open_phone_for_details, View.GONE);
        }
    }

    private void updateOption1(RemoteViews baseRemoteViews) {
        baseRemoteViews.setTextViewText(R.id.text_widget_option1, option1Text);
    }

    private void updateOption2(RemoteViews baseRemoteViews) {
        baseRemoteViews.setTextViewText(R.id.text_widget_option2, option2Text);
    }

    private void updateOption3(RemoteViews baseRemoteViews) {
        baseRemoteViews.setTextViewText(R.id.text_widget_option3, option3Text);
    }

    /**
     * Sets the head-tracking on/off text and color only when the value is known (non-null). The
     * visibility set last follows spatial audio alone, so the sub-text is shown whenever spatial
     * audio is on and hidden whenever it is off.
     */
    private void updateOption3Desc(RemoteViews baseRemoteViews, int defaultTextcolor) {
        boolean isSpatialAudio = WidgetUtil.isSpatialAudioOn();
        Boolean isHeadTracking = WidgetUtil.getHeadTrackingValue();

        if (isHeadTracking != null) {
            baseRemoteViews.setViewVisibility(R.id.text_widget_option3_desc, View.VISIBLE);
            baseRemoteViews.setTextViewText(R.id.text_widget_option3_desc,
                    context.getString(isHeadTracking ? R.string.head_tracking_on : R.string.head_tracking_off));
            baseRemoteViews.setTextColor(R.id.text_widget_option3_desc, defaultTextcolor);
        }
        baseRemoteViews.setViewVisibility(R.id.text_widget_option3_desc,
                isSpatialAudio ? View.VISIBLE : View.GONE);
    }

    /**
     * Accessibility texts: the battery summary is computed here, and the three option descriptions
     * come from setOptionContentDescText.
     */
    private void updateContentDesc(RemoteViews baseRemoteViews) {
        updateBatteryContentDesc(baseRemoteViews);

        baseRemoteViews.setContentDescription(R.id.widget_option1_container, option1ContentDescText);
        baseRemoteViews.setContentDescription(R.id.widget_option2_container, option2ContentDescText);
        baseRemoteViews.setContentDescription(R.id.widget_option3_container, option3ContentDescText);
    }

    /**
     * Chooses the first case that fits: single bud gives one percentage, both buds give left and
     * right, then left only, then right only, else an empty description. For example, with left
     * connected and right not, the left-only string is formatted with the left battery level.
     */
    private void updateBatteryContentDesc(RemoteViews baseRemoteViews) {
        CharSequence batteryContentDesc = WidgetUtil.isSingleBudConnected() ?
                context.getString(R.string.battery_percent, WidgetUtil.getMonoBattery()) :
                (WidgetUtil.isLeftConnected() && WidgetUtil.isRightConnected()) ?
                        String.format(context.getString(R.string.remaining_battery_both), WidgetUtil.getLeftBattery(), WidgetUtil.getRightBattery()) :
                        WidgetUtil.isLeftConnected() ?
                                String.format(context.getString(R.string.remaining_battery_left_only), WidgetUtil.getLeftBattery()) :
                                WidgetUtil.isRightConnected() ?
                                        String.format(context.getString(R.string.remaining_battery_right_only), WidgetUtil.getRightBattery()) :
                                        "";

        baseRemoteViews.setContentDescription(R.id.widget_battery_container, batteryContentDesc);
    }

    /**
     * Disconnected area and title both request opening after unlock. Each option sends its own
     * quick-control action, and the action area sends the dismiss action.
     */
    private void updatePendingIntent(RemoteViews baseRemoteViews) {
        baseRemoteViews.setOnClickPendingIntent(R.id.widget_disconnect_container,
                getPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"));

        baseRemoteViews.setOnClickPendingIntent(R.id.widget_title_container,
                getPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"));

        baseRemoteViews.setOnClickPendingIntent(R.id.widget_option1_container,
                getPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));

        baseRemoteViews.setOnClickPendingIntent(R.id.widget_option2_container,
                getPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"));

        baseRemoteViews.setOnClickPendingIntent(R.id.widget_option3_container,
                getPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"));

        baseRemoteViews.setOnClickPendingIntent(R.id.layout_open_phone_for_details,
                getPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST"));
    }

    /**
     * All intents share the widget id as request code, but their actions differ, so Android keeps
     * a separate PendingIntent for each action instead of overwriting one. FLAG_IMMUTABLE stops
     * the receiver-side app from altering the intent.
     */
    private PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, targetClass);
        intent.setAction(action);
        return PendingIntent.getBroadcast(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
    }

    /**
     * Icon color follows the low-battery state for each part, while icon visibility follows the
     * three status flags, in the same left, right, case order.
     */
    private void updateChargingDrawable(RemoteViews baseRemoteViews) {
        baseRemoteViews.setImageViewResource(R.id.image_widget_left_charging, getChargingDrawable(WidgetUtil.isLeftBatteryLow()));
        baseRemoteViews.setImageViewResource(R.id.image_widget_right_charging, getChargingDrawable(WidgetUtil.isRightBatteryLow()));
        baseRemoteViews.setImageViewResource(R.id.image_widget_case_charging, getChargingDrawable(WidgetUtil.isCradleBatteryLow()));
        baseRemoteViews.setViewVisibility(R.id.image_widget_left_charging,
                WidgetUtil.isFirstStatusFlagOn() ? View.VISIBLE : View.GONE);
        baseRemoteViews.setViewVisibility(R.id.image_widget_right_charging,
                WidgetUtil.isSecondStatusFlagOn() ? View.VISIBLE : View.GONE);
        baseRemoteViews.setViewVisibility(R.id.image_widget_case_charging,
                WidgetUtil.isThirdStatusFlagOn() ? View.VISIBLE : View.GONE);
    }

    /**
     * Option icons are always set. The backgrounds show on or off only while connected. Alpha 255
     * is fully opaque and 102 is 40 percent (102/255), which greys out all six views when
     * disconnected.
     */
    private void updateButtonDrawable(RemoteViews baseRemoteViews) {
        baseRemoteViews.setImageViewResource(R.id.image_widget_option1, option1DrawableResId);
        baseRemoteViews.setImageViewResource(R.id.image_widget_option2, option2DrawableResId);
        baseRemoteViews.setImageViewResource(R.id.image_widget_option3, option3DrawableResId);


        boolean isConnected = WidgetUtilMain.isConnected();
        if (isConnected) {
            baseRemoteViews.setImageViewResource(R.id.image_widget_option1_bg, option1On ? R.drawable.widget_bg_on : R.drawable.widget_bg_off);
            baseRemoteViews.setImageViewResource(R.id.image_widget_option2_bg, option2On ? R.drawable.widget_bg_on : R.drawable.widget_bg_off);
            baseRemoteViews.setImageViewResource(R.id.image_widget_option3_bg, option3On ? R.drawable.widget_bg_on : R.drawable.widget_bg_off);

            baseRemoteViews.setInt(R.id.image_widget_option1, "setAlpha", 255);
            baseRemoteViews.setInt(R.id.image_widget_option1_bg, "setAlpha", 255);
            baseRemoteViews.setInt(R.id.image_widget_option2, "setAlpha", 255);
            baseRemoteViews.setInt(R.id.image_widget_option2_bg, "setAlpha", 255);
            baseRemoteViews.setInt(R.id.image_widget_option3, "setAlpha", 255);
            baseRemoteViews.setInt(R.id.image_widget_option3_bg, "setAlpha", 255);
        } else {
            baseRemoteViews.setImageViewResource(R.id.image_widget_option1_bg, R.drawable.widget_bg_off);
            baseRemoteViews.setImageViewResource(R.id.image_widget_option2_bg, R.drawable.widget_bg_off);
            baseRemoteViews.setImageViewResource(R.id.image_widget_option3_bg, R.drawable.widget_bg_off);

            baseRemoteViews.setInt(R.id.image_widget_option1, "setAlpha", 102);
            baseRemoteViews.setInt(R.id.image_widget_option1_bg, "setAlpha", 102);
            baseRemoteViews.setInt(R.id.image_widget_option2, "setAlpha", 102);
            baseRemoteViews.setInt(R.id.image_widget_option2_bg, "setAlpha", 102);
            baseRemoteViews.setInt(R.id.image_widget_option3, "setAlpha", 102);
            baseRemoteViews.setInt(R.id.image_widget_option3_bg, "setAlpha", 102);
        }
    }


    /**
     * Low battery selects the low charging icon, otherwise the dark one.
     */
    private int getChargingDrawable(boolean isLowBattery) {
        return isLowBattery ? R.drawable.widget_ic_battery_charging_low : R.drawable.widget_ic_battery_charging_dark;
    }

    /**
     * SDK 31 and above use the three-button layout. Both layouts must contain every view id
     * written during the update.
     */
    public RemoteViews getRemoteView() {
        RemoteViews baseRemoteViews = new RemoteViews(context.getPackageName(), WidgetUtil.isSdkAtLeast31() ? R.layout.cover_widget_view_button3 : R.layout.cover_widget_view);
        updateBaseRemoteView(baseRemoteViews);
        return baseRemoteViews;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Stored only; applied when getRemoteView runs, and only if connected.
     */
    public void setOptionText(String option1Text, String option2Text, String option3Text) {
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option3Text = option3Text;
    }

    public void setOptionContentDescText(String option1ContentDescText, String option2ContentDescText,
            String option3ContentDescText) {
        this.option1ContentDescText = option1ContentDescText;
        this.option2ContentDescText = option2ContentDescText;
        this.option3ContentDescText = option3ContentDescText;
    }

    /**
     * Resource ids for the three option icons, replacing the off-background defaults.
     */
    public void setOptionDrawable(int option1DrawableResId, int option2DrawableResId, int option3DrawableResId) {
        this.option1DrawableResId = option1DrawableResId;
        this.option2DrawableResId = option2DrawableResId;
        this.option3DrawableResId = option3DrawableResId;
    }

    /**
     * These flags pick the on or off background only while connected. When disconnected they are
     * ignored.
     */
    public void setOptionOnOff(boolean option1On, boolean option2On, boolean option3On) {
        this.option1On = option1On;
        this.option2On = option2On;
        this.option3On = option3On;
    }
}
