package com.samsung.accessory.hearablemgr.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.samsung.accessory.hearablemgr.R;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailAccessDialogTest {
    // Turning reading on first needs the app's permissions, asked for on its settings page; with
    // them but without notification access, the page's own access dialog asks for that.
    @Test
    public void turningOnAsksForPermissionsThenForNotificationAccess() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        NotificationDetailActivity message = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(app, NotificationDetailActivity.class).putExtra("appPackageName", "message")).setup().get();

        message.findViewById(R.id.layout_notification_switch).performClick();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(message).getNextStartedActivity().getAction());
        assertNull(message.allowNotificationAccessDialog);
        shadowOf(app).grantPermissions(com.bumptech.glide.d.D());
        NotificationDetailActivity chat = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(app, NotificationDetailActivity.class).putExtra("appPackageName", "com.example.chat")).setup().get();

        chat.findViewById(R.id.layout_notification_switch).performClick();

        assertTrue(chat.allowNotificationAccessDialog.isShowing());
    }
}
