/*
 * Opens a widget's settings screen with the widget id, sets its opacity slider to a step and
 * clicks the view after the slider. It then reads the image alpha of the background in the views
 * the widget manager shadow holds for that widget. The chosen step reaches the drawn widget only
 * through the app, so the test covers the whole path from screen to widget.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;

import widgetbase.WidgetSettingBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingOpacityDrawnTest {
    // The opacity chosen on a widget's settings screen is the opacity its background is drawn
    // with: half for the home-screen controller, three quarters for the large cover widget.
    @Test
    public void chosenOpacityDrawsTheWidgetsBackground() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Each createWidget call returns a new id, and choose and background use that id to reach
        // the same widget.
        int controller = widgets.createWidget(WidgetBudsControllerProvider.class, R.layout.widget_view_buds_controller);
        int cover = widgets.createWidget(CoverWidgetMasterProviderB54X2.class, R.layout.cover_widget_view_b5);

        choose(WidgetSettingBudsControllerActivity.class, controller, 0);
        choose(WidgetSettingLargeCoverControllerActivity.class, cover, 1);

        // Alpha runs from 0 to 255: half is 127.5, kept as 127, and three quarters is 191.25, kept
        // as 191.
        assertEquals(127, background(widgets, controller).getImageAlpha());
        assertEquals(191, background(widgets, cover).getImageAlpha());
    }

    /**
     * Drives the screen by child position under the preview's parent. Index 2 must be the slider
     * and index 3 the view that applies it, so reordering that layout breaks the cast or clicks
     * the wrong view.
     */
    private static void choose(Class<? extends WidgetSettingBaseActivity> screenClass, int widget, int step) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        WidgetSettingBaseActivity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        LinearLayout root = (LinearLayout) screen.previewContainer.getParent();
        ((SeslSeekBar) root.getChildAt(2)).setProgress(step);
        root.getChildAt(3).performClick();
        // Runs the work the click posted to the main looper, so the widget is redrawn before it is
        // read.
        ShadowLooper.idleMainLooper();
    }

    private static ImageView background(ShadowAppWidgetManager widgets, int widget) {
        // Reads the views last pushed for the widget, not the settings screen's preview.
        return widgets.getViewFor(widget).findViewById(R.id.widget_background);
    }
}
