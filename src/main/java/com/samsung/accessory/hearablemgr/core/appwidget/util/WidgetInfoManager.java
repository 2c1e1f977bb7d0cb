package com.samsung.accessory.hearablemgr.core.appwidget.util;

import android.content.Context;
import android.content.SharedPreferences;

import zenith.widget.WidgetInfo;

/**
 * Reads the look saved for a widget by its settings screen (widgetbase.WidgetSettingBaseActivity);
 * a widget never set up keeps the light style at full opacity.
 */
public class WidgetInfoManager {
    private final SharedPreferences prefs;

    public WidgetInfoManager(Context context, Class<?> providerClass) {
        this.prefs = context.getSharedPreferences("widget_settings", Context.MODE_PRIVATE);
    }

    public WidgetInfo getWidgetInfo(int appWidgetId) {
        return new WidgetInfo(
                prefs.getInt("type_" + appWidgetId, 0),
                prefs.getInt("style_" + appWidgetId, 10),
                prefs.getBoolean("cover_" + appWidgetId, false),
                prefs.getInt("transparency_" + appWidgetId, 100));
    }
}
