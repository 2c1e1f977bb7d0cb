/*
 * Places a buds controller widget, connects the earbuds through EarbudsLink, sends an extended
 * status of 80 and 70, and opens the widget's setup screen for that widget id. The preview is
 * checked for the left battery and a hidden disconnect panel. Then the done button is clicked, and
 * the placed widget is checked for its connected layout.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingBudsControllerDoneTest {
    // Setting up the buds controller widget: the preview shows the earbuds' batteries, and done
    // accepts the placement and redraws the widget with the earbuds connected.
    @Test
    public void previewShowsTheBatteriesAndDoneRedrawsTheWidget() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widget = widgets.createWidget(WidgetBudsControllerProvider.class, R.layout.widget_view_buds_controller);
        // The widget is placed before connecting, so its first drawing is the disconnected one;
        // the last check shows that done redraws it.
        EarbudsLink.connect();
        // 80 goes to the left earbud and 70 to the right.
        EarbudsLink.sendExtendedStatus(80, 70);

        Intent intent = new Intent(app, WidgetSettingBudsControllerActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        WidgetSettingBudsControllerActivity screen =
                Robolectric.buildActivity(WidgetSettingBudsControllerActivity.class, intent).setup().get();
        // contains is used rather than equals, since the shown text surrounds the number.
        assertTrue(((TextView) screen.previewContainer.findViewById(R.id.text_widget_left_battery)).getText().toString().contains("80"));
        assertEquals(View.GONE, screen.previewContainer.findViewById(R.id.widget_disconnect_container).getVisibility());

        ((LinearLayout) screen.previewContainer.getParent()).getChildAt(3).performClick();

        // Done is the fourth child (index 3) of the preview's parent layout; clicking it gives
        // RESULT_OK, which accepts the placement.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(View.VISIBLE, widgets.getViewFor(widget).findViewById(R.id.widget_battery_container).getVisibility());
    }
}
