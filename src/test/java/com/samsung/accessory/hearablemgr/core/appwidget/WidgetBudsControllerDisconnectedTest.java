package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetBudsControllerDisconnectedTest {
    // Without connected earbuds the widget shows them disconnected, and tapping touch controls
    // changes nothing and keeps showing them off.
    @Test
    public void tapWhileDisconnectedChangesNothing() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widget = widgets.createWidget(WidgetBudsControllerProvider.class, R.layout.widget_view_buds_controller);
        assertEquals(View.VISIBLE, widgets.getViewFor(widget).findViewById(R.id.widget_disconnect_container).getVisibility());
        assertEquals(View.GONE, widgets.getViewFor(widget).findViewById(R.id.widget_battery_container).getVisibility());

        // Delivered to this provider alone, as Android delivers the tap's explicit broadcast.
        Intent tap = new Intent(app, WidgetBudsControllerProvider.class)
                .setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2");
        widgets.getAppWidgetProviderFor(widget).onReceive(app, tap);
        ShadowLooper.idleMainLooper();

        assertFalse(Application.coreService.getEarBudsInfo().touchControls);
        String off = app.getString(R.string.widget_touch_controls) + ", " + app.getString(R.string.va_off);
        assertEquals(off, widgets.getViewFor(widget).findViewById(R.id.widget_option2_container).getContentDescription().toString());
    }
}
