/*
 * Stores a routine whose equalizer action is preset 2 for an installed app, then opens that app's
 * sound settings with the routine id as an intent extra. It checks the title and the equalizer
 * description. It then clicks the equalizer row and inspects the next started intent, which must
 * target the picker and carry the same routine id and the preset.
 */
package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import equalizer.EqualizerPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BrimeRenDetailActivityEqualizerTest {
    // An app's sound settings show its name and routine preset; the equalizer row opens the picker on it.
    @Test
    public void showsTheRoutinePresetAndOpensThePicker() {
        RoutinesHost.install();
        // put returns "com.example.player_1". That id is given to the detail screen below and
        // expected back in the picker intent.
        String routineId = RoutinesHost.put("com.example.player", "zenith_equalizer", "2");
        RoutinesHost.installApp("com.example.player", "Player");

        BrimeRenDetailActivity activity = Robolectric.buildActivity(BrimeRenDetailActivity.class,
                new Intent().putExtra("routine_id", routineId)).setup().get();

        assertEquals("Player", ((TextView) activity.findViewById(R.id.app_sound_settings_name)).getText().toString());
        // The expected text comes from EqualizerPreferences.getPresetName(2) rather than a
        // literal, so the check follows any change to that preset's name.
        assertEquals(EqualizerPreferences.getPresetName(2),
                ((TextView) activity.findViewById(R.id.text_description_equalizer)).getText().toString());
        activity.findViewById(R.id.layout_item_equalizer).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrimeRenEqualizerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(routineId, next.getStringExtra("routine_id"));
        // The preset travels as an int extra even though the routine stores the string "2". The
        // default 0 would come back if the extra were missing.
        assertEquals(2, next.getIntExtra("routine_equalizer", 0));
    }
}
