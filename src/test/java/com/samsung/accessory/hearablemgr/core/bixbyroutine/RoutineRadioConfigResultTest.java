/*
 * Opens the equalizer screen with earlier choice "3", checks that child 3 is checked, clicks child
 * 1 and OK, and expects "1" with the bass boost label. It then sets the shared earbud state's
 * noiseControls to 2 and opens the noise-control screen with no earlier choice. Child 2 must be
 * checked, and OK must return "2" with the ambient sound label.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutineRadioConfigResultTest {
    // The equalizer and noise-control routine screens show the earlier choice and hand the picked
    // option's index and label to the routines host.
    @Test
    public void radioScreensReturnThePickedOptionToTheRoutinesHost() {
        // The earlier choice is a string index, so "3" selects the fourth radio child.
        RoutineEqualizerConfigActivity equalizer = Robolectric.buildActivity(RoutineEqualizerConfigActivity.class,
                new Intent().putExtra("intent_params", "3")).setup().get();
        assertTrue(((RadioButton) equalizer.radioGroup.getChildAt(3)).isChecked());
        ((RadioButton) equalizer.radioGroup.getChildAt(1)).performClick();
        // OK after picking child 1 must return "1", so the result follows the pick, not the
        // starting choice.
        equalizer.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(equalizer).getResultCode());
        assertEquals("1", shadowOf(equalizer).getResultIntent().getStringExtra("intent_params"));
        // Index 1 in the equalizer list therefore carries the bass boost label.
        assertEquals(equalizer.getString(R.string.eq_preset_bass_boost),
                shadowOf(equalizer).getResultIntent().getStringExtra("label_params"));

        // without an earlier choice the noise-control screen starts at the earbuds' current mode
        Application.coreService.getEarBudsInfo().noiseControls = 2;
        // Built after the noiseControls write, because the check below expects the screen to show
        // mode 2 once setup returns.
        RoutineNoiseControlConfigActivity noise = Robolectric.buildActivity(RoutineNoiseControlConfigActivity.class,
                new Intent()).setup().get();
        assertTrue(((RadioButton) noise.radioGroup.getChildAt(2)).isChecked());
        // OK without a click returns the preselected option, so mode 2 passes through as "2".
        noise.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(noise).getResultCode());
        assertEquals("2", shadowOf(noise).getResultIntent().getStringExtra("intent_params"));
        assertEquals(noise.getString(R.string.settings_ambient_sound),
                shadowOf(noise).getResultIntent().getStringExtra("label_params"));
    }
}
