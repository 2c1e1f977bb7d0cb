package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WelnetixVoiceWakeUpActivityUnavailableTest {
    // Without the voice assistant on the phone, voice wake-up stays off and the screen says it needs an update.
    @Test
    public void withoutTheAssistantTheSwitchIsHiddenAndOff() {
        WelnetixVoiceWakeUpActivity activity = Robolectric.buildActivity(WelnetixVoiceWakeUpActivity.class).setup().get();
        assertEquals(View.GONE, activity.switchBar.getVisibility());
        assertFalse(activity.switchBar.isChecked());
        assertEquals(activity.getString(R.string.settings_voice_wakeup_update_incomplete_desc),
                ((TextView) activity.findViewById(R.id.text_welnetix_voice_wake_up_desc)).getText().toString());
    }
}
