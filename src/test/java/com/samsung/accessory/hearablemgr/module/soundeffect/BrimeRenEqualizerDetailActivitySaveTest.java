package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BrimeRenEqualizerDetailActivitySaveTest {
    // The picker opens on the routine's preset; choosing another and OK writes it to the routine.
    @Test
    public void okWritesTheChosenPresetToTheRoutine() {
        RoutinesHost.install();
        String routineId = RoutinesHost.put("com.example.player", "zenith_equalizer", "2");
        Intent intent = new Intent().putExtra("routine_id", routineId).putExtra("routine_equalizer", 2);
        BrimeRenEqualizerDetailActivity activity = Robolectric.buildActivity(BrimeRenEqualizerDetailActivity.class, intent).setup().get();
        assertTrue(((RadioButton) activity.equalizerGroup.getChildAt(2)).isChecked());

        activity.equalizerGroup.getChildAt(4).performClick();
        activity.findViewById(R.id.btn_ok).performClick();

        assertEquals("4", RoutinesHost.routines.get(routineId).get("action_status").get("com.samsung.accessory.hearablemgr/zenith_equalizer"));
        assertTrue(activity.isFinishing());
    }
}
