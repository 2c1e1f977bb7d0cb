package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BrimeRenDetailActivityRemovedRoutineTest {
    // An app's sound settings close when its routine is no longer in the routines app.
    @Test
    public void closesWhenTheRoutineIsGone() {
        RoutinesHost.install();

        BrimeRenDetailActivity activity = Robolectric.buildActivity(BrimeRenDetailActivity.class,
                new Intent().putExtra("routine_id", "com.example.player_1")).setup().get();

        assertTrue(activity.isFinishing());
    }
}
