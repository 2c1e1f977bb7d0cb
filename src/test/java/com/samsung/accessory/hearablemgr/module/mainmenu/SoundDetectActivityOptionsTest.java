package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SoundDetectActivityOptionsTest {
    // Sound detect switched on enables its sound options, and a chosen sound reaches the earbuds.
    @Test
    public void switchingOnEnablesTheOptions() {
        StandInEarbudLink.connect();
        SoundDetectActivity activity = Robolectric.buildActivity(SoundDetectActivity.class).setup().get();
        assertFalse(activity.optionContainer.getChildAt(0).isEnabled());

        activity.switchBar.performClick();
        activity.optionContainer.getChildAt(1).performClick();

        assertTrue(activity.optionContainer.getChildAt(1).findViewById(R.id.switch_cb).isEnabled());
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.soundDetect && StandInEarbudLink.earbud.soundDetectModes == 2);
    }
}
