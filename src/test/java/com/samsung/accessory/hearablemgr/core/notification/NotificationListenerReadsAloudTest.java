/*
 * Installs a package labelled "Chat", connects the earbuds, sets the package "on" and posts one
 * notification to NotificationListener. It then checks that exactly one UPDATE_VN_EVENT broadcast
 * was sent. That broadcast must carry a NotificationMessage in vn_extra_msg holding the package
 * name, the installed label as app name, and title and text joined.
 */
package com.samsung.accessory.hearablemgr.core.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import app.callstate.AlarmSettings;
import app.callstate.NotificationMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerReadsAloudTest {
    private static final String CHAT = "com.example.chat";

    // A notification of an app chosen for reading, posted while the earbuds are connected, is
    // handed on to be read aloud with the app's name, its title and its text.
    @Test
    public void postedNotificationOfAChosenAppGoesToBeReadAloud() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageInfo chat = new PackageInfo();
        chat.packageName = CHAT;
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = CHAT;
        // nonLocalizedLabel is the label the app reads back as appName, checked as "Chat" below.
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        EarbudsLink.connect();
        AlarmSettings.setState(CHAT, "on");
        // create() runs the service's onCreate, so the listener is set up before any notification
        // reaches it.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();

        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle("Ann")
                .setContentText("See you at six")
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();
        // Arguments: package and op package, id 1, no tag, uid 10123, initial pid and score 0, the
        // notification, this user, post time 1000.
        listener.onNotificationPosted(new StatusBarNotification(CHAT, CHAT, 1, null, 10123, 0, 0,
                notification, Process.myUserHandle(), 1000L));
        // The broadcast is sent from work queued on the main looper, so it is idled before
        // broadcasts are read.
        ShadowLooper.idleMainLooper();

        List<Intent> sent = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.accessory.zenithmgr.service.UPDATE_VN_EVENT".equals(i.getAction()))
                .collect(Collectors.toList());
        // Exactly one: a single post must not be handed on twice.
        assertEquals(1, sent.size());
        // The message travels as a Serializable extra and is cast back to NotificationMessage.
        NotificationMessage message = (NotificationMessage) sent.get(0).getSerializableExtra("vn_extra_msg");
        assertEquals(CHAT, message.pkgName);
        assertEquals("Chat", message.appName);
        // Title and text are joined with ", ": "Ann" and "See you at six" give "Ann, See you at
        // six".
        assertEquals("Ann, See you at six", message.title);
    }
}
