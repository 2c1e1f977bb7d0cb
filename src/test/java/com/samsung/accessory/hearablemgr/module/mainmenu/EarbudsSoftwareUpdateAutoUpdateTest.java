package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class EarbudsSoftwareUpdateAutoUpdateTest {
    // The software update screen's auto-update dialog stores the chosen mode and the summary shows it.
    @Test
    public void choosingMobileDataStoresItAndShowsIt() {
        EarbudsSoftwareUpdateActivity activity = Robolectric.buildActivity(EarbudsSoftwareUpdateActivity.class).setup().get();
        TextView summary = activity.findViewById(R.id.textview_auto_update_desc);
        assertEquals(activity.getString(R.string.auto_update_never), summary.getText().toString());

        activity.findViewById(R.id.layout_auto_update).performClick();
        activity.downloadDialog.findViewById(R.id.checkbox_using_wifi_mobile).performClick();

        assertEquals(2, activity.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0).getInt("FOTAPROVIDER_AUTO_UPDATE", 0));
        assertEquals(activity.getString(R.string.auto_update_mobile), summary.getText().toString());
        assertFalse(activity.downloadDialog.isShowing());
    }
}
