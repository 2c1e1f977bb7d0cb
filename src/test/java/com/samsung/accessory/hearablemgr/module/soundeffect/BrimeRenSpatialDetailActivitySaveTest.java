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
public class BrimeRenSpatialDetailActivitySaveTest {
    // The 360 audio picker opens on the routine's state; choosing "on" and OK writes it to the routine.
    @Test
    public void okWritesTheChosenStateToTheRoutine() {
        RoutinesHost.install();
        String routineId = RoutinesHost.put("com.example.player", "zenith_spatial_audio", "0");
        Intent intent = new Intent().putExtra("routine_id", routineId).putExtra("routine_spatial", 0);
        BrimeRenSpatialDetailActivity activity = Robolectric.buildActivity(BrimeRenSpatialDetailActivity.class, intent).setup().get();
        assertTrue(((RadioButton) activity.spatialGroup.getChildAt(0)).isChecked());

        activity.spatialGroup.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_ok).performClick();

        assertEquals("1", RoutinesHost.routines.get(routineId).get("action_status").get("com.samsung.accessory.hearablemgr/zenith_spatial_audio"));
        assertTrue(activity.isFinishing());
    }
}
