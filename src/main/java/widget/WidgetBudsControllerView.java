/*
 * Builds the content of one buds controller widget from its host's size options. The constructor
 * turns the options' minimum and maximum dp sizes into a landscape and a portrait WidgetType and
 * loads the widget's WidgetInfo. The provider then sets the option fields and calls applyContent
 * for each orientation's RemoteViews, which sets colours, battery texts, the three option tiles
 * and the click intents. Every click fires a broadcast back to WidgetBudsControllerProvider
 * carrying an action string that tells it which option or launch was requested.
 */
package widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetBudsControllerProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetInfoManager;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetType;

import app.res.ColorIds;
import app.res.IdRes;
import res.DrawableRes;
import zenith.widget.WidgetInfo;
import zenith.widget.WidgetUtil;

/**
 * State of one buds controller widget: the provider sets the three options, then applyContent
 * fills a landscape and a portrait tree sized from the widget's options.
 */
public final class WidgetBudsControllerView {
    public final Context context;
    /**
     * The four sizes are dp values from the host's options; Bundle.getInt yields 0 for any key the
     * host did not set.
     */
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final WidgetType landscapeLayout;
    public final WidgetType portraitLayout;
    public final WidgetInfo widgetInfo;
    /**
     * The option fields are filled by the provider before applyContent reads them; a null
     * actionText hides the details row.
     */
    public int option1Resource;
    public int option2Resource;
    public int option3Resource;
    public boolean option1Enabled;
    public boolean option2Enabled;
    public boolean option3Enabled;
    public String option1Text;
    public String option2Text;
    public String option3Text;
    public String option1Description;
    public String option2Description;
    public String option3Description;
    public String actionText;

    public WidgetBudsControllerView(int widgetId, Context context, String widgetInfo) {
        this.context = context;
        Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId);
        this.minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        this.minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        this.maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        this.maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        // Landscape is wide and low, portrait narrow and tall.
        this.landscapeLayout = getWidgetType(maxWidth, minHeight, true);
        // Portrait pairs the narrowest width with the tallest height.
        this.portraitLayout = getWidgetType(minWidth, maxHeight, false);
        // Supplies the style and transparency that applyContent reads.
        this.widgetInfo = new WidgetInfoManager(context, WidgetBudsControllerProvider.class).getWidgetInfo(widgetId);
    }

    /**
     * The size class for a size in dp; cells are counted as launchers do, (size + 30) / 70.
     * Launchers before API 31 keep the widget to one row.
     */
    private static WidgetType getWidgetType(float widthDp, float heightDp, boolean landscape) {
        // The cast truncates: 110 dp gives 140 / 70 = 2 columns, 180 dp gives 3, 250 dp gives 4; a
        // 40 dp height gives 1 row.
        int columns = (int) ((widthDp + 30) / 70);
        int rows = (int) ((heightDp + 30) / 70);
        // Below API 31 the row count is ignored and only the column count picks the type.
        if (Build.VERSION.SDK_INT < 31) {
            if (landscape) {
                return columns <= 2 ? WidgetType.LAND_2x1_OLD : columns == 3 ? WidgetType.LAND_3x1_OLD : WidgetType.LAND_4x1_OLD;
            }
            return columns <= 2 ? WidgetType.PORT_2x1_OLD : columns == 3 ? WidgetType.PORT_3x1_OLD : WidgetType.PORT_4x1_OLD;
        }
        if (landscape) {
            if (rows <= 1) {
                // One column or fewer falls to the MIN_WIDTH variant; four or more columns all map
                // to the 4-wide type.
                return columns <= 1 ? WidgetType.LAND_2x1_MIN_WIDTH : columns == 2 ? WidgetType.LAND_2x1 : columns == 3 ? WidgetType.LAND_3x1 : WidgetType.LAND_4x1;
            }
            return columns <= 1 ? WidgetType.LAND_2x2_MIN_WIDTH : columns == 2 ? WidgetType.LAND_2x2 : columns == 3 ? WidgetType.LAND_3x2 : WidgetType.LAND_4x2;
        }
        if (rows <= 1) {
            return columns <= 1 ? WidgetType.PORT_2x1_MIN_WIDTH : columns == 2 ? WidgetType.PORT_2x1 : columns == 3 ? WidgetType.PORT_3x1 : WidgetType.PORT_4x1;
        }
        if (columns == 3) {
            // Three columns cover 180 to 249 dp, so 240 dp gives PORT_3x2_MIN_WIDTH and 246 dp
            // gives PORT_3x2.
            return widthDp < 244 ? WidgetType.PORT_3x2_MIN_WIDTH : WidgetType.PORT_3x2;
        }
        return columns <= 1 ? WidgetType.PORT_2x2_MIN_WIDTH : columns == 2 ? WidgetType.PORT_2x2 : WidgetType.PORT_4x2;
    }

    private PendingIntent getBroadcastIntent(String action) {
        Intent intent = new Intent(context, WidgetBudsControllerProvider.class);
        intent.setAction(action);
        // All of these use request code 0 and the same component, but the action is part of intent
        // matching, so each action gets its own PendingIntent; FLAG_IMMUTABLE stops the host from
        // altering the intent.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void applyOption(RemoteViews views, int containerId, int imageId, int backgroundId, int textId, int icon, boolean enabled, String text, String description, String action, int color, float ratio) {
        views.setImageViewResource(imageId, icon);
        // The tile background shows whether the option is currently on.
        views.setImageViewResource(backgroundId, enabled ? DrawableRes.widget_bg_on : DrawableRes.widget_bg_off);
        views.setTextViewText(textId, WidgetUtil.makeColoredSpan(text, color, ratio));
        views.setContentDescription(containerId, description);
        // A tap sends this option's action to the provider as a broadcast.
        views.setOnClickPendingIntent(containerId, getBroadcastIntent(action));
    }

    /**
     * Fills one orientation's tree; ratio scales the texts to the widget's size against the
     * reference size of its type.
     */
    public void applyContent(RemoteViews views, float ratio, WidgetType type) {
        // The connection state is read once per fill, so both containers and the click targets
        // below agree with each other.
        boolean connected = Application.coreService.isConnected();
        // Style 20 takes the black texts, as on the settings screen's preview.
        boolean dark = WidgetUtil.getWidgetStyle(widgetInfo) == 20;
        int textColor = context.getColor(dark ? ColorIds.widget_battery_text_color_black : ColorIds.widget_battery_text_color_white);
        int titleColor = context.getColor(dark ? ColorIds.widget_title_color_style_black : ColorIds.widget_title_color_style_white);
        int lowColor = context.getColor(ColorIds.color_battery_text_low);
        views.setInt(IdRes.widget_background, "setColorFilter", WidgetUtil.getBackgroundColor(widgetInfo));
        // Transparency is a percentage turned into alpha 0 to 255; 50 gives 12750 / 100 = 127
        // after integer division.
        views.setInt(IdRes.widget_background, "setImageAlpha", widgetInfo.getTransparency() * 255 / 100);
        // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the battery and disconnect
        // containers shows.
        views.setViewVisibility(IdRes.widget_battery_container, connected ? 0 : 8);
        views.setViewVisibility(IdRes.widget_disconnect_container, connected ? 8 : 0);
        views.setTextViewText(IdRes.widget_text_device_bt_name, WidgetUtil.makeColoredSpan(WidgetUtil.getDeviceName(context), titleColor, ratio));
        // Each battery text picks the low colour on its own, so one low bud does not recolour the
        // others.
        views.setTextViewText(IdRes.text_widget_left_battery, WidgetUtil.buildBatteryText(ratio, WidgetUtil.isLeftBatteryLow() ? lowColor : textColor, true));
        views.setTextViewText(IdRes.text_widget_right_battery, WidgetUtil.buildRightBatteryText(WidgetUtil.isRightBatteryLow() ? lowColor : textColor, ratio));
        views.setTextViewText(IdRes.text_widget_case_battery, WidgetUtil.getCradleLabel(WidgetUtil.isCradleBatteryLow() ? lowColor : textColor, ratio));
        views.setViewVisibility(IdRes.widget_case_battery_container, WidgetUtil.isCradleVisible() ? 0 : 8);
        applyOption(views, IdRes.widget_option1_container, IdRes.image_widget_option1, IdRes.image_widget_option1_bg, IdRes.text_widget_option1, option1Resource, option1Enabled, option1Text, option1Description, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1", titleColor, ratio);
        applyOption(views, IdRes.widget_option2_container, IdRes.image_widget_option2, IdRes.image_widget_option2_bg, IdRes.text_widget_option2, option2Resource, option2Enabled, option2Text, option2Description, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2", titleColor, ratio);
        applyOption(views, IdRes.widget_option3_container, IdRes.image_widget_option3, IdRes.image_widget_option3_bg, IdRes.text_widget_option3, option3Resource, option3Enabled, option3Text, option3Description, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3", titleColor, ratio);
        // A null actionText hides the row and clears its text.
        views.setViewVisibility(IdRes.layout_open_phone_for_details, actionText == null ? 8 : 0);
        views.setTextViewText(IdRes.open_phone_for_details, actionText);
        PendingIntent launch = getBroadcastIntent("com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY");
        views.setOnClickPendingIntent(IdRes.widget_title_container, launch);
        views.setOnClickPendingIntent(IdRes.widget_battery_container, launch);
        // While connected the whole-widget click is cleared, leaving only the title and battery
        // areas to open the app; while disconnected, a tap anywhere opens it.
        views.setOnClickPendingIntent(IdRes.widget_container, connected ? null : launch);
    }
}
