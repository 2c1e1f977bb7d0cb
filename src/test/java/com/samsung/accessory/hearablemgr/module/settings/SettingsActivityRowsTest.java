package com.samsung.accessory.hearablemgr.module.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityRowsTest {
    // The hub's rows open their screens, the equalizer and voice wake-up rows among them.
    @Test
    public void rowsOpenTheirScreens() {
        StandInEarbudLink.connect();
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int[] rows = {R.id.layout_item_equalizer, R.id.layout_item_welnetix_wake_up, R.id.layout_item_labs};
        Class<?>[] screens = {EqualizerActivity.class, WelnetixVoiceWakeUpActivity.class, LabsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
            // A row takes one click each half second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
