/*
 * Installs HostDeviceTable, opens the auto update screen, taps its second option row, then checks
 * both the radio buttons and the row stored in the settings content provider. The query by
 * keyField must find exactly one row, so a duplicate entry would also fail.
 */
package com.samsung.accessory.hearablemgr.module.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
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
public class AutoUpdateOptionSelectTest {
    // Tapping "Wi-Fi only" on the auto update screen checks that row and stores the policy.
    @Test
    public void tappingWifiOnlyStoresThatPolicy() {
        HostDeviceTable.install();

        AutoUpdateBudsUniteActivity screen = Robolectric.buildActivity(AutoUpdateBudsUniteActivity.class).setup().get();
        screen.optionLayout.getChildAt(1).performClick();

        // Index 0 must end unchecked, so only one option stays selected.
        assertFalse(((RadioButton) screen.optionLayout.getChildAt(0).findViewById(R.id.radio_option)).isChecked());
        assertTrue(((RadioButton) screen.optionLayout.getChildAt(1).findViewById(R.id.radio_option)).isChecked());
        // Try-with-resources closes the cursor even when an assertion inside fails.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                .query(SettingsUri.settingsUri, null, "keyField=?", new String[]{"auto_update_option"}, null)) {
            assertEquals(1, row.getCount());
            // A new cursor sits before its first row, so it must be moved before reading.
            row.moveToFirst();
            assertEquals("1002", row.getString(row.getColumnIndex("keyValue")));
        }
    }
}
