/*
 * Opens the medium cover widget's setup for widget id 9 and leaves through back without pressing
 * done. It checks that the placement is cancelled with the id returned, that no opacity is stored
 * for that widget, and that no widget update is broadcast.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingMediumCoverLeaveTest {
    // Leaving the medium cover widget's setup without "done" cancels the placement and keeps
    // nothing for that widget.
    @Test
    public void leavingWithoutDoneCancelsThePlacement() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WidgetSettingMediumCoverControllerActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9);
        ActivityController<WidgetSettingMediumCoverControllerActivity> controller =
                Robolectric.buildActivity(WidgetSettingMediumCoverControllerActivity.class, intent).setup();
        WidgetSettingMediumCoverControllerActivity screen = controller.get();

        // Back is the only exit taken; done is never clicked.
        screen.onBackPressed();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Even when cancelled, the result carries the widget id, so the host can tell which
        // placement was refused.
        assertEquals(9, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // contains is used rather than getInt, because any stored value, even 0, would count as
        // kept.
        assertFalse(app.getSharedPreferences("widget_settings", Context.MODE_PRIVATE).contains("transparency_9"));
        // No update broadcast of any kind may go out.
        assertFalse(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())));
    }
}
