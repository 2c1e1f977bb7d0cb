/*
 * Holds the helpers shared by the notification list tests, plus one test of coming back to the
 * list through an app's page. installApps registers two launcher apps and writes their stored
 * states. openList adds the wait for the manager singleton and builds the list.
 * switchChatInItsPage drives a tap through chat's page and back in lifecycle order, and shown
 * turns the switches into text for a single assertion. The helpers are static, so other test
 * classes can import them.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;

import app.callstate.AlarmSettings;
import app.callstate.NotificationManager2;
import app.prefs.BaseScreen;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationListBackFromAppPageTest {
    static final String CHAT = "com.example.chat";
    static final String MAIL = "com.example.mail";

    // Chat and mail are installed, with notification access and chat's and mail's stored states;
    // the list opens on all apps.
    static ActivityController<NewNotificationActivity> openList(String chat, String mail) throws Exception {
        installApps(chat, mail);
        NotificationManager2 apps = NotificationManager2.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 500 && !apps.active; i++) {
            Thread.sleep(20);
        }
        // Returns the controller rather than the activity, so callers can pause, stop, restart and
        // resume the list.
        ActivityController<NewNotificationActivity> list = Robolectric.buildActivity(NewNotificationActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return list;
    }

    static void installApps(String chat, String mail) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Each app gets its own ResolveInfo under the same MAIN/LAUNCHER intent, so one launcher
        // query returns both.
        for (String name : new String[]{CHAT, MAIL}) {
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = name;
            launcher.activityInfo.name = name + ".Main";
            launcher.activityInfo.applicationInfo = new ApplicationInfo();
            launcher.activityInfo.applicationInfo.packageName = name;
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = launcher.activityInfo.applicationInfo;
            shadowOf(app.getPackageManager()).installPackage(info);
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        }
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName());
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        AlarmSettings.setState(CHAT, chat);
        AlarmSettings.setState(MAIL, mail);
        BaseScreen.putIntegerPreference("current_selected_spinner_position", 2);
    }

    // Taps the first row (chat), taps the page's switch, and goes back to the list, through the
    // phone's settings when the page sends the user there.
    static void switchChatInItsPage(ActivityController<NewNotificationActivity> list) {
        // Advances the paused main-looper clock by one second and runs what comes due, so work the
        // list posted with a delay is done before the row is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((RecyclerView) list.get().findViewById(R.id.allow_recyclerview)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list.get()).getNextStartedActivityForResult();
        // The list is paused and stopped before the page is built, in the order the platform uses
        // when one screen opens over another.
        list.pause().stop();
        ActivityController<NotificationDetailActivity> page = Robolectric.buildActivity(NotificationDetailActivity.class, opened.intent).setup();
        page.get().findViewById(R.id.layout_notification_switch).performClick();
        // The page's pause, stop, restart and resume model leaving for the phone's settings and
        // coming back; then the page is closed.
        page.pause().stop().restart().resume().pause().stop().destroy();
        // Restart, then the result, then resume: the platform delivers an activity result before
        // the receiver resumes, and this order keeps that.
        list.restart();
        shadowOf(list.get()).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        list.resume();
        ShadowLooper.idleMainLooper();
    }

    static String shown(NewNotificationActivity list) {
        RecyclerView rows = list.findViewById(R.id.allow_recyclerview);
        // Yields text such as "all true, false, true": the all-apps switch first, then each
        // laid-out row's switch in row order.
        StringBuilder shown = new StringBuilder("all " + ((CompoundButton) list.findViewById(R.id.all_switch)).isChecked());
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(", ").append(((CompoundButton) rows.getChildAt(i).findViewById(R.id.switch_cb)).isChecked());
        }
        return shown.toString();
    }

    // Without the app's permissions chat's page sends the user to the phone's settings; back on
    // the list, the rows and the all-apps switch show the stored states, as when it opens again.
    @Test
    public void backFromTheSettingsThroughAnAppsPageTheListShowsTheStoredStates() throws Exception {
        ActivityController<NewNotificationActivity> list = openList("off", "on");

        switchChatInItsPage(list);

        assertTrue(AlarmSettings.isNotificationEnabled(CHAT));
        assertEquals("all true, true, true", shown(list.get()));
        list.pause().stop().destroy();
        // The reopened list is given "on" for both apps, which matches storage after chat was
        // switched on, so a fresh list is checked against the same states.
        assertEquals("all true, true, true", shown(openList("on", "on").get()));
    }
}
