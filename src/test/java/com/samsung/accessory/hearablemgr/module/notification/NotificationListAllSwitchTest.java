package com.samsung.accessory.hearablemgr.module.notification;

import static com.samsung.accessory.hearablemgr.module.notification.NotificationListBackFromAppPageTest.MAIL;
import static com.samsung.accessory.hearablemgr.module.notification.NotificationListBackFromAppPageTest.openList;
import static com.samsung.accessory.hearablemgr.module.notification.NotificationListBackFromAppPageTest.shown;
import static com.samsung.accessory.hearablemgr.module.notification.NotificationListBackFromAppPageTest.switchChatInItsPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.callstate.AlarmSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationListAllSwitchTest {
    // The all-apps switch shows whether every app is on; following one app switched off it goes
    // off, and that turns no other app off.
    @Test
    public void theAllAppsSwitchFollowsTheAppsAndSwitchesNone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.bumptech.glide.d.D());
        ActivityController<NewNotificationActivity> list = openList("on", "on");
        assertEquals("all true, true, true", shown(list.get()));

        switchChatInItsPage(list);

        assertEquals("all false, false, true", shown(list.get()));
        assertTrue(AlarmSettings.isNotificationEnabled(MAIL));
    }
}
