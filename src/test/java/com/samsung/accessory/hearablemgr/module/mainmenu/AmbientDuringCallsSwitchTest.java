package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AmbientDuringCallsSwitchTest {
    // The ambient-during-calls screen retires its tip card, and its switch turns the setting on.
    @Test
    public void switchTurnsAmbientDuringCallsOn() {
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        BaseScreen.putBooleanPreference("preference_tipcards.ambient_sound_during_call_show_again", true);
        AmbientDuringCallsActivity activity = Robolectric.buildActivity(AmbientDuringCallsActivity.class).setup().get();

        assertFalse(BaseScreen.getBooleanPreference("preference_tipcards.ambient_sound_during_call_show_again", true));
        assertEquals(View.VISIBLE, activity.switchBar.getVisibility());
        activity.findViewById(R.id.switch_bar).performClick();
        assertTrue(activity.switchBar.isChecked());
        assertTrue(Application.coreService.getEarBudsInfo().sideToneStatus);
    }
}
