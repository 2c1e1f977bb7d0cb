/*
 * Flips the sound-effect screen's volume normalization row twice. After each tap it asks the app's
 * own routine action provider what it would report to the routines host, through
 * ContentResolver.call with method "getCurrentParam" and tag "zenith_loudness_normalization". The
 * reported value must follow the switch: "true" after the first tap, "false" after the second.
 */
package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;

import app.res.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SoundEffectLoudnessNormalizationRoutineTest {
    /**
     * Reads the "return" string out of the bundle that call hands back for the loudness
     * normalization tag.
     */
    private static String currentParam() {
        Bundle extras = new Bundle();
        extras.putString("tag", "zenith_loudness_normalization");
        return RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.samsung.accessory.hearablemgr.RoutineActionProvider"), "getCurrentParam", null, extras)
                .getString("return");
    }

    // The routines host reads loudness normalization as the sound-effect switch left it.
    @Test
    public void routineParamFollowsTheSwitch() {
        StandInEarbudLink.connect();
        SoundEffectActivity activity = Robolectric.buildActivity(SoundEffectActivity.class).setup().get();

        // The expected "true" after one tap relies on the setting being off when the screen opens,
        // which this test does not set itself.
        activity.findViewById(IdRes.layout_volume_normalization).performClick();
        assertEquals("true", currentParam());
        activity.findViewById(IdRes.layout_volume_normalization).performClick();
        assertEquals("false", currentParam());
    }
}
