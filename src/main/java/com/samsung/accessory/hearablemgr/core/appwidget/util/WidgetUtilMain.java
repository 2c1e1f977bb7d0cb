/*
 * The static helpers find a provider's placed widgets by the ComponentName built from the context
 * and the class. Refresh goes out as a broadcast to that class, and pinning goes through
 * AppWidgetManager.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.util;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Connection state and the refresh, lookup and pinning of the widgets placed for a provider class.
 */
public class WidgetUtilMain {

    public static boolean isConnected() {
        return Application.getCoreService().isConnected();
    }

    public static void updateWidgetProvider(Context context, Class<?> cls) {
        // ACTION_APPWIDGET_UPDATE is the action AppWidgetProvider routes to onUpdate, so the
        // provider redraws each id passed in the extra.
        updateWidgetProvider(context, cls, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    }

    /**
     * Sends action to the provider class, with the ids of its placed widgets.
     */
    public static void updateWidgetProvider(Context context, Class<?> cls, String action) {
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, cls));
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        // The intent names cls, so only that provider receives it, whichever action is passed.
        context.sendBroadcast(intent);
    }

    public static boolean isUsedWidget(Context context, Class<?> cls) {
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, cls));
        return appWidgetIds != null && appWidgetIds.length > 0;
    }

    public static boolean requestPinAppWidget(Class<?> cls, Bundle extras, PendingIntent successCallback) {
        Context context = Application.getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // When the launcher cannot pin widgets, this returns false without making a request, so a
        // caller can fall back.
        if (!appWidgetManager.isRequestPinAppWidgetSupported()) {
            return false;
        }
        // true means the request reached the launcher, not that a widget was placed.
        // successCallback is sent only once the user actually adds it.
        return appWidgetManager.requestPinAppWidget(new ComponentName(context, cls), extras, successCallback);
    }
}
