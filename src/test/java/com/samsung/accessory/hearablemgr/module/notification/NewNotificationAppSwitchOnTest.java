/*
 * Checks that an app stored as "off" shows its switch unchecked in the all-apps list, and that one
 * tap on that switch both checks it and stores reading as enabled. The package manager, the secure
 * settings, the stored earbud address, the spinner position and the app's reading state are all
 * written before the manager singleton is polled and the screen is built.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NewNotificationAppSwitchOnTest {
    private static final String CHAT = "com.example.chat";

    // An app whose reading is off shows off in the list of all apps, and one tap turns its reading on.
    @Test
    public void oneTapTurnsAnAppsReadingOn() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = CHAT;
        launcher.activityInfo.name = CHAT + ".Main";
        launcher.activityInfo.applicationInfo = new ApplicationInfo();
        launcher.activityInfo.applicationInfo.packageName = CHAT;
        launcher.nonLocalizedLabel = "Chat";
        PackageInfo chat = new PackageInfo();
        chat.packageName = CHAT;
        chat.applicationInfo = launcher.activityInfo.applicationInfo;
        // Both the package and its launcher entry are registered, so a lookup by package name and
        // a query for the MAIN/LAUNCHER intent each find the app.
        shadowOf(app.getPackageManager()).installPackage(chat);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        // Puts the app's own package in the platform's notification-listener setting, which gives
        // it notification access for the screen below.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName());
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        AlarmSettings.setState(CHAT, "off");
        // Spinner position 2 opens the list on all apps, where an app whose reading is off is
        // still listed.
        BaseScreen.putIntegerPreference("current_selected_spinner_position", 2);
        NotificationManager2 apps = NotificationManager2.getInstance(app);
        // Polls up to 500 times at 20 ms, 10 s in all, stopping as soon as the manager singleton
        // reports active; nothing asserts on it, so a manager that never turns active only shows
        // up as a failing row check.
        for (int i = 0; i < 500 && !apps.active; i++) {
            Thread.sleep(20);
        }

        NewNotificationActivity screen = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
        // Runs the work that setup posted to the main looper, so the rows are laid out before the
        // first one is read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(R.id.allow_recyclerview);
        CompoundButton appSwitch = list.getChildAt(0).findViewById(R.id.switch_cb);
        assertFalse(appSwitch.isChecked());

        appSwitch.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(appSwitch.isChecked());
        assertTrue(AlarmSettings.isNotificationEnabled(CHAT));
    }
}
