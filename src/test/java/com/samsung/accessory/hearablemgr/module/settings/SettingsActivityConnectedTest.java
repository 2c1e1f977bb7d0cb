package com.samsung.accessory.hearablemgr.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityConnectedTest {
    // With the earbuds connected the earbud settings rows are enabled, and About opens the about-earbuds screen.
    @Test
    public void rowsWorkWhileTheEarbudsAreConnected() throws Exception {
        EarbudsLink.connect();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertTrue(activity.softwareUpdateItem.isEnabled());
        assertEquals(1f, activity.findViewById(R.id.image_icon_software_update).getAlpha(), 0f);
        assertEquals(1f, activity.settingsFragment.rootView.findViewById(R.id.image_icon_equalizer).getAlpha(), 0f);
        activity.findViewById(R.id.layout_item_about_earbuds).performClick();
        assertEquals(NordaVioActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
