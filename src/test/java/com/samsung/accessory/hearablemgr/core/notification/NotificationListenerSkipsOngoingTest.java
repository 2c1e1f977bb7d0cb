/*
 * Posts an ongoing notification for a package set "on" while the earbuds are connected, and checks
 * that no UPDATE_VN_EVENT broadcast is sent at all. The other conditions match the read-aloud
 * case, so the ongoing flag is what blocks it.
 */
package com.samsung.accessory.hearablemgr.core.notification;

import static org.junit.Assert.assertFalse;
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
public class NotificationListenerSkipsOngoingTest {
    private static final String PLAYER = "com.example.player";

    // An ongoing notification (a player, a download) is never read aloud, even for a chosen app.
    @Test
    public void ongoingNotificationIsNotReadAloud() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        EarbudsLink.connect();
        // The player is chosen for reading, so an unchosen app cannot be why nothing is read.
        AlarmSettings.setState(PLAYER, "on");
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();

        // DEFAULT_SOUND is set as in the read-aloud test, leaving setOngoing as the one
        // difference.
        Notification notification = new Notification.Builder(app, "player")
                .setContentTitle("Now playing")
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();
        // A different package, id 2 and uid 10124 keep it apart from the chat notification of the
        // other tests.
        listener.onNotificationPosted(new StatusBarNotification(PLAYER, PLAYER, 2, null, 10124, 0, 0,
                notification, Process.myUserHandle(), 1000L));
        ShadowLooper.idleMainLooper();

        // anyMatch over all sent broadcasts: even one read event fails the test.
        assertFalse(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.samsung.accessory.zenithmgr.service.UPDATE_VN_EVENT".equals(i.getAction())));
    }
}
