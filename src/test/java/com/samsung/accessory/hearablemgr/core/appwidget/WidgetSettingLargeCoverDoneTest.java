/*
 * Opens the large cover widget's setup for widget id 7, which is never placed, moves the opacity
 * seek bar, and presses done. It then checks what done leaves behind: the stored opacity, the OK
 * result carrying the id, the finishing screen, and an update broadcast aimed at the large cover
 * provider.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingLargeCoverDoneTest {
    // Setting up a large cover widget: the chosen opacity is kept for that widget, the placement
    // is accepted, and the large cover widget is told to redraw.
    @Test
    public void doneKeepsTheOpacityAndRedrawsTheLargeCoverWidget() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WidgetSettingLargeCoverControllerActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        WidgetSettingLargeCoverControllerActivity screen =
                Robolectric.buildActivity(WidgetSettingLargeCoverControllerActivity.class, intent).setup().get();
        // In this parent layout, child 2 is the opacity seek bar and child 3 is the done button.
        LinearLayout root = (LinearLayout) screen.previewContainer.getParent();

        ((SeslSeekBar) root.getChildAt(2)).setProgress(1);
        root.getChildAt(3).performClick();

        // Progress 1 is stored as 75 under "transparency_" plus the widget id; the default of 0
        // makes a missing key fail.
        assertEquals(75, app.getSharedPreferences("widget_settings", Context.MODE_PRIVATE).getInt("transparency_7", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result intent hands the same widget id back to the host.
        assertEquals(7, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(screen.isFinishing());
        // The component check keeps only broadcasts addressed explicitly to the B54X2 provider,
        // not any implicit update.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction()) && i.getComponent() != null
                        && CoverWidgetMasterProviderB54X2.class.getName().equals(i.getComponent().getClassName())));
    }
}
