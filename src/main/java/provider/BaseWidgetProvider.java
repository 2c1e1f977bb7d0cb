package provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import android.widget.RemoteViews;

import model.WidgetModel;

/**
 * Base of the app widgets: each provider builds its RemoteViews; updates go to every widget
 * placed for the provider's own class.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {

    public abstract WidgetModel getModel();

    public abstract RemoteViews buildRemoteViews(int appWidgetId, Context context, String colorInfo);

    public abstract boolean shouldUpdateDirectly();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public void updateWidget(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
        onUpdate(context, appWidgetManager, appWidgetIds);
    }

    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(appWidgetId, context, null));
    }
}
