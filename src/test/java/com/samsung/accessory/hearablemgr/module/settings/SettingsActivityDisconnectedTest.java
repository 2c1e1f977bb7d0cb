package com.samsung.accessory.hearablemgr.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityDisconnectedTest {
    // Without connected earbuds the earbud settings rows are disabled and their icons dimmed.
    @Test
    public void rowsAreDisabledWithoutEarbuds() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertFalse(activity.softwareUpdateItem.isEnabled());
        assertEquals(0.4f, activity.findViewById(R.id.image_icon_software_update).getAlpha(), 0f);
        assertEquals(0.4f, activity.settingsFragment.rootView.findViewById(R.id.image_icon_equalizer).getAlpha(), 0f);
    }
}
