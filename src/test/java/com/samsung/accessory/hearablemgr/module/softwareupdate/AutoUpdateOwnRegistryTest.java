package com.samsung.accessory.hearablemgr.module.softwareupdate;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.AppSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AutoUpdateOwnRegistryTest {
    // On One UI 8 the app's own registry keeps the policy chosen on the auto update screen, and
    // app settings shows it.
    @Test
    public void chosenPolicyShowsInAppSettings() {
        ShadowSystemProperties.override("ro.build.version.oneui", "80000");

        AutoUpdateBudsUniteActivity screen = Robolectric.buildActivity(AutoUpdateBudsUniteActivity.class).setup().get();
        screen.optionLayout.getChildAt(1).performClick();
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();

        assertEquals("Using Wi-Fi only", ((TextView) settings.findViewById(R.id.text_auto_update_description)).getText().toString());
    }
}
