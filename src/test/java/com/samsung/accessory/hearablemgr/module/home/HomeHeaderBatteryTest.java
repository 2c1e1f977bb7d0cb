/*
 * Checks that, on the older home screen, the header shows the right earbud's battery for earbuds
 * recorded in the host table, and follows a new report. The earbuds row is inserted and the link
 * connected before HomeActivity is built. The header text is then read through a helper. After
 * setBattery(45, 35, 25), the test waits for the header to show the second value, 35, as "R 35%".
 */
package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import app.device.HostDeviceTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeHeaderBatteryTest {
    // A returning user's older home shows the earbuds' battery in its header, and their next level.
    @Test
    public void headerShowsTheReportedBattery() throws Exception {
        ContentValues row = new ContentValues();
        row.put("bt_id", StandInEarbudLink.setting("standin.address"));
        row.put("package_name", "com.samsung.accessory.zenithmgr");
        row.put("device_name", "Stand-in earbuds");
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDeviceTable.install(), row);
        StandInEarbudLink.connect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Read straight after setup, so the starting level must already be shown.
        assertEquals("R 70%", secondary(home));
        StandInEarbudLink.earbud.setBattery(45, 35, 25);
        StandInEarbudLink.await(() -> "R 35%".equals(secondary(home)));
    }

    /**
     * Searches mainHeaderPager for the secondary battery text. It returns null while that view is
     * missing, so the await predicate just stays false instead of throwing.
     */
    private static String secondary(HomeActivity home) {
        TextView text = home.mainHeaderPager.findViewById(R.id.text_battery_earbuds_secondary);
        return text == null ? null : text.getText().toString();
    }
}
