/*
 * Opens an app's read-aloud page directly, with the app's package as the "appPackageName" extra,
 * reading stored as "on" and no reading type stored. It checks the page's starting state and what
 * choosing summary stores. Details is the selection shown when no type has been written; tapping
 * the summary option moves the check from details to summary and writes "summary" to the store.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.R;

import app.callstate.AlarmSettings;
import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailReadingTypeTest {
    private static final String CHAT = "com.example.chat";

    // An app's read-aloud page for the set-up earbuds shows its switch on, and choosing "summary"
    // stores that it is read in summary.
    @Test
    public void choosingSummaryStoresTheReadingType() {
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        // Reading stored as "on" is what the page reads to start with its switch checked and its
        // options layout visible.
        AlarmSettings.setState(CHAT, "on");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class)
                .putExtra("appPackageName", CHAT);
        NotificationDetailActivity page = Robolectric.buildActivity(NotificationDetailActivity.class, intent).setup().get();
        assertTrue(((CompoundButton) page.findViewById(R.id.switch_notification)).isChecked());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_notification_options).getVisibility());
        assertTrue(((RadioButton) page.findViewById(R.id.radio_details)).isChecked());

        // The click goes to the whole summary option row, not to its radio button.
        page.findViewById(R.id.layout_option_summary).performClick();

        assertTrue(((RadioButton) page.findViewById(R.id.radio_summary)).isChecked());
        assertFalse(((RadioButton) page.findViewById(R.id.radio_details)).isChecked());
        assertEquals("summary", AlarmSettings.getNotificationType(CHAT));
    }
}
