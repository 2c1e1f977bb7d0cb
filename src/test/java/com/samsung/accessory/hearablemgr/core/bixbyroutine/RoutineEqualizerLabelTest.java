/*
 * Builds the equalizer routine screen, then for each radio child index asks the provider's
 * getLabelParam with that index as param. The reply's "label_params" must equal the button text.
 * The screen's child order is therefore the contract: child n on screen must be preset n to the
 * provider.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoutineEqualizerLabelTest {
    // Each preset on the equalizer routine screen carries the label the routines host shows for it.
    @Test
    public void equalizerScreenAndRoutineLabelsAgree() {
        RoutineEqualizerConfigActivity screen = Robolectric.buildActivity(RoutineEqualizerConfigActivity.class,
                new Intent()).setup().get();
        // The count comes from the screen, so an added button needs a matching provider label or
        // the loop fails at its index.
        for (int preset = 0; preset < screen.radioGroup.getChildCount(); preset++) {
            Bundle extras = new Bundle();
            extras.putString("tag", "zenith_equalizer");
            extras.putString("param", String.valueOf(preset));
            Bundle reply = RuntimeEnvironment.getApplication().getContentResolver().call(
                    Uri.parse("content://com.samsung.accessory.hearablemgr.RoutineActionProvider"), "getLabelParam", null, extras);
            assertEquals(((RadioButton) screen.radioGroup.getChildAt(preset)).getText().toString(),
                    reply.getString("label_params"));
        }
    }
}
