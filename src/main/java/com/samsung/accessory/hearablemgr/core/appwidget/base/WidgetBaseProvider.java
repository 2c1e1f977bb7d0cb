package com.samsung.accessory.hearablemgr.core.appwidget.base;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Base of the widgets that build their RemoteViews per widget id: updateWidget pushes fresh views
 * to every widget placed for the provider's own class, and the click intents come back to it.
 */
public abstract class WidgetBaseProvider extends AppWidgetProvider {

    public abstract RemoteViews buildRemoteViews(int appWidgetId, Context context, String option);

    public void updateWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(appWidgetId, context, null));
        }
    }

    /**
     * The action alone tells the intents apart, so each action gets its own PendingIntent.
     */
    public PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
