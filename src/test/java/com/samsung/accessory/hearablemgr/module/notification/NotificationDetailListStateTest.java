/*
 * Follows an app from the all-apps list into its own page and back: the app starts "off", the
 * page's switch turns it on, and both the list returned to and a freshly built list must show its
 * row checked. Permissions and notification access are granted beforehand, so the page's switch
 * changes the stored state directly. Without them, the tap goes to the phone's settings or to the
 * access dialog instead, the paths the access-dialog test covers.
 */
package com.samsung.accessory.hearablemgr.module.notification;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailListStateTest {
    private static final String CHAT = "com.example.chat";

    // An app switched on in its own page shows on in the list on return, and when the list opens
    // again.
    @Test
    public void anAppSwitchedOnInItsPageShowsOnInTheList() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = CHAT;
        launcher.activityInfo.name = CHAT + ".Main";
        launcher.activityInfo.applicationInfo = new ApplicationInfo();
        launcher.activityInfo.applicationInfo.packageName = CHAT;
        PackageInfo chat = new PackageInfo();
        chat.packageName = CHAT;
        chat.applicationInfo = launcher.activityInfo.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(chat);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        // Grants the permissions that call returns; without them the page's switch opens the
        // phone's application settings instead of turning reading on.
        shadowOf(app).grantPermissions(com.bumptech.glide.d.D());
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName());
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        AlarmSettings.setState(CHAT, "off");
        BaseScreen.putIntegerPreference("current_selected_spinner_position", 2);
        NotificationManager2 apps = NotificationManager2.getInstance(app);
        for (int i = 0; i < 500 && !apps.active; i++) {
            Thread.sleep(20);
        }
        NewNotificationActivity list = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = list.findViewById(R.id.allow_recyclerview);

        // Tapping a row starts the app's page for a result; the recorded intent is taken so the
        // page is built with exactly the extras the list put in it.
        rows.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        NotificationDetailActivity page = Robolectric.buildActivity(NotificationDetailActivity.class, opened.intent).setup().get();
        page.findViewById(R.id.layout_notification_switch).performClick();
        // Hands back a cancel with no data, so the row's checked state on return can only come
        // from what the page stored, not from the result.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();

        assertTrue(((CompoundButton) rows.getChildAt(0).findViewById(R.id.switch_cb)).isChecked());
        // A new list instance reads the stored states from scratch, checking that the change
        // outlives the first instance.
        NewNotificationActivity again = Robolectric.buildActivity(NewNotificationActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView rowsAgain = again.findViewById(R.id.allow_recyclerview);
        assertTrue(((CompoundButton) rowsAgain.getChildAt(0).findViewById(R.id.switch_cb)).isChecked());
    }
}
