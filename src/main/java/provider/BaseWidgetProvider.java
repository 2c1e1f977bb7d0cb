package provider;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.samsung.accessory.hearablemgr.core.appwidget.base.WidgetBaseProvider;

import model.WidgetModel;

/**
 * Base of the widgets that keep a model and a setting for how they update; the host's update
 * redraws each widget it names.
 */
public abstract class BaseWidgetProvider extends WidgetBaseProvider {

    public abstract WidgetModel getModel();

    public abstract boolean shouldUpdateDirectly();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        appWidgetManager.updateAppWidget(appWidgetId, buildRemoteViews(appWidgetId, context, null));
    }
}
