package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AppSettingsNotificationsTest {
    // The notifications row opens the system's notification settings for this app.
    @Test
    public void notificationsRowOpensTheSystemSettingsForThisApp() {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();

        activity.findViewById(R.id.layout_notifications).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", next.getAction());
        assertEquals(activity.getPackageName(), next.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }
}
