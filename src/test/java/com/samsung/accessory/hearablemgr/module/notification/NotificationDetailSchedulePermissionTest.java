/*
 * Opens the read-aloud page for the "schedule" entry, taps its switch, and answers the permission
 * request that follows with a refusal. The request must ask for READ_CALENDAR and nothing else.
 * After the refusal, the switch is unchecked, the store says disabled and the options layout is
 * gone.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.R;

import app.callstate.AlarmSettings;
import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailSchedulePermissionTest {
    // Reading the schedule aloud needs the calendar permission: turning it on asks for it, and
    // when it is refused the item goes back off.
    @Test
    public void refusedCalendarAccessTurnsScheduleBackOff() {
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class)
                .putExtra("appPackageName", "schedule");
        NotificationDetailActivity page = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();

        page.findViewById(R.id.layout_notification_switch).performClick();

        // Robolectric only records the request; its code and permissions are read from that
        // record, so the reply below matches what the page asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR}, asked.requestedPermissions);

        // The refusal is delivered by calling the page's callback directly, since under
        // Robolectric no dialog answers the request.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertFalse(((CompoundButton) page.findViewById(R.id.switch_notification)).isChecked());
        assertFalse(AlarmSettings.isNotificationEnabled("schedule"));
        assertEquals(View.GONE, page.findViewById(R.id.layout_notification_options).getVisibility());
    }
}
