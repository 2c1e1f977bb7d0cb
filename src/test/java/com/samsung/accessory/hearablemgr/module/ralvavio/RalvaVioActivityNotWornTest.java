package com.samsung.accessory.hearablemgr.module.ralvavio;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class RalvaVioActivityNotWornTest {
    // Ear adaptation doesn't start while the earbuds are not in the ears: the screen stays ready.
    @Test
    public void startIsRefusedWhileTheEarbudsAreOut() {
        RalvaVioActivity activity = Robolectric.buildActivity(RalvaVioActivity.class).setup().get();

        activity.findViewById(R.id.text_button_1_line).performClick();

        assertEquals(0, activity.currentState);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.text_ear_adaptation_title).getVisibility());
    }
}
