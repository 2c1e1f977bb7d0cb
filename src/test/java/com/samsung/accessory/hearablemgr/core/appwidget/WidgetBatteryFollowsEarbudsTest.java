/*
 * Places a buds controller widget and a B5 cover widget through Robolectric's AppWidgetManager
 * shadow, changes the battery on the connected earbuds, and reads the left battery text from each
 * widget. The wait is on the controller widget alone. Once it shows the new value, the cover
 * widget and the lock-screen views are checked at once.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetBatteryFollowsEarbudsTest {
    // A battery change on the earbuds shows on the placed home-screen and cover widgets, and in the
    // views the lock screen is sent.
    @Test
    public void batteryChangeReachesTheWidgets() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        StandInEarbudLink.connect();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int controller = widgets.createWidget(WidgetBudsControllerProvider.class, R.layout.widget_view_buds_controller);
        int cover = widgets.createWidget(CoverWidgetMasterProviderB5.class, R.layout.cover_widget_view_b5);

        StandInEarbudLink.earbud.setBattery(40, 30, 20);
        // setBattery(40, 30, 20) puts 40 on the left, and the widget shows it as "L 40% · ".
        StandInEarbudLink.await(() -> leftBattery(widgets.getViewFor(controller)).equals("L 40% · "));

        assertEquals("L 40% · ", leftBattery(widgets.getViewFor(cover)));
        Intent response = null;
        // The loop keeps the last matching broadcast, so the newest lock-screen views are checked
        // rather than ones sent before the change.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS".equals(sent.getAction())) {
                response = sent;
            }
        }
        // The "origin" extra carries RemoteViews; applying them to a FrameLayout parent inflates
        // real views whose text can be read.
        RemoteViews lockScreen = response.getParcelableExtra("origin");
        assertEquals("L 40% · ", leftBattery(lockScreen.apply(app, new FrameLayout(app))));
    }

    /**
     * Works for all three widgets because each layout uses the same text_widget_left_battery id.
     */
    private static String leftBattery(View widget) {
        return ((TextView) widget.findViewById(R.id.text_widget_left_battery)).getText().toString();
    }
}
