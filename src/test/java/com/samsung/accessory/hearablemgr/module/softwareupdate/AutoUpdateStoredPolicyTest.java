/*
 * Seeds the host-device settings table with a stored auto update option, then builds the auto
 * update screen under Robolectric and checks the radio buttons of its option rows. The settings
 * row is inserted before the activity is set up, so the stored value is there when the screen is
 * created.
 */
package com.samsung.accessory.hearablemgr.module.softwareupdate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.R;

import app.device.HostDeviceTable;
import app.device.address.SettingsUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AutoUpdateStoredPolicyTest {
    // The auto update screen opens on the stored policy: Wi-Fi or mobile data (1003).
    @Test
    public void screenShowsTheStoredPolicy() {
        HostDeviceTable.install();
        // The row pairs a key with its value as strings, so the option is stored as the text
        // "1003", not as a number.
        ContentValues row = new ContentValues();
        row.put("keyField", "auto_update_option");
        row.put("keyValue", "1003");
        RuntimeEnvironment.getApplication().getContentResolver().insert(SettingsUri.settingsUri, row);

        AutoUpdateBudsUniteActivity screen = Robolectric.buildActivity(AutoUpdateBudsUniteActivity.class).setup().get();

        // Rows are checked by position: with 1003 stored, rows 0 and 1 stay unchecked and row 2 is
        // checked, so reordering the option rows breaks this test.
        assertFalse(((RadioButton) screen.optionLayout.getChildAt(0).findViewById(R.id.radio_option)).isChecked());
        assertFalse(((RadioButton) screen.optionLayout.getChildAt(1).findViewById(R.id.radio_option)).isChecked());
        assertTrue(((RadioButton) screen.optionLayout.getChildAt(2).findViewById(R.id.radio_option)).isChecked());
    }
}
