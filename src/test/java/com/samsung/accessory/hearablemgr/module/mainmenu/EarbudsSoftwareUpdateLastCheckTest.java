package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class EarbudsSoftwareUpdateLastCheckTest {
    // The software update screen shows when the earbuds' software was last checked, and badges a waiting version.
    @Test
    public void showsTheLastCheckAndTheNewVersionBadge() {
        long checked = 1_700_000_000_000L;
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        BaseScreen.putLongPreference("preference_device_sw_version.last_version_check_time", checked);
        BaseScreen.putBooleanPreference("preference_check_fota_update", true);

        EarbudsSoftwareUpdateActivity activity = Robolectric.buildActivity(EarbudsSoftwareUpdateActivity.class).setup().get();

        assertEquals(activity.getString(R.string.last_checked) + " " + DateFormat.getLongDateFormat(activity).format(checked),
                ((TextView) activity.findViewById(R.id.download_update_last_checked_on_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.badgeNotification.getVisibility());
        assertEquals(View.GONE, activity.badgeNotificationNew.getVisibility());
    }
}
