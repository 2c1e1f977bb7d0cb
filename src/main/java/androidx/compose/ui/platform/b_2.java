/*
 * Asks every placed widget of the provider class to redraw by sending it the standard widget
 * update broadcast with all of its widget ids.
 */
package androidx.compose.ui.platform;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class b_2 {
    public final Context context;
    public final Class provider;

    public b_2(Context context, Class provider) {
        this.context = context;
        this.provider = provider;
    }

    public void m() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // When no AppWidgetManager is available the id array is empty, but the broadcast is still
        // sent.
        int[] ids = manager == null ? new int[0] : manager.getAppWidgetIds(new ComponentName(context, provider));
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The explicit class sends the intent only to the provider, not to every widget receiver.
        intent.setClass(context, provider);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }
}
