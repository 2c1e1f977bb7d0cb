/*
 * Posts the same notification twice to NotificationListener while the earbuds are connected and
 * the chat package is set "on". It then counts UPDATE_VN_EVENT broadcasts: one is sent for the
 * first post and none for the repeat, because the notification is built with setOnlyAlertOnce. The
 * main looper is idled after each post, so the first post is fully handled before the second.
 */
package com.samsung.accessory.hearablemgr.core.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import app.callstate.AlarmSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerAlertOnceTest {
    private static final String CHAT = "com.example.chat";

    // A notification marked to alert only once is read when posted, not again when updated.
    @Test
    public void alertOnceNotificationIsReadOnlyOnce() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        EarbudsLink.connect();
        // Without the package set "on" nothing would be read, and a zero count would say nothing
        // about alert-once.
        AlarmSettings.setState(CHAT, "on");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle("Ann")
                .setContentText("Typing")
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();
        StatusBarNotification posted = new StatusBarNotification(CHAT, CHAT, 1, null, 10123, 0, 0,
                notification, Process.myUserHandle(), 1000L);

        // Listing it as active makes the second post an update of a notification already shown,
        // not a new one.
        shadowOf(listener).addActiveNotification(posted);
        listener.onNotificationPosted(posted);
        ShadowLooper.idleMainLooper();
        // The same StatusBarNotification (same package, id 1) is posted again, standing for an
        // update.
        listener.onNotificationPosted(posted);
        ShadowLooper.idleMainLooper();

        // One rather than zero: the first post must still be read, only the repeat is skipped.
        assertEquals(1, shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.accessory.zenithmgr.service.UPDATE_VN_EVENT".equals(i.getAction()))
                .count());
    }
}
