package widgetmanager;

import android.content.Context;

import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil;

/**
 * Redraws every widget once a bond change (kind 0) or a wallpaper change (kind 1) has settled;
 * the widget manager posts it a few seconds after the broadcast.
 */
public final class WidgetRefreshTask implements Runnable {
    private final Context context;

    public WidgetRefreshTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        WidgetUtil.updateWidgetProvider(context);
    }
}
