package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GalaxyWearableSettingNoWatchManagerTest {
    // Without the watch manager installed the settings list hides the auto-update row.
    @Test
    public void autoUpdateRowHiddenWithoutTheWatchManager() {
        GalaxyWearableSettingActivity activity = Robolectric.buildActivity(GalaxyWearableSettingActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.layout_frame_for_auto_update).getVisibility());
    }
}
