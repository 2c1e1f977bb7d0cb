package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BrimeRenAppListActivityNoRoutinesTest {
    // With no sound routine in the routines app, the list is hidden and the "no apps" text shows.
    @Test
    public void showsNoAppsWithoutRoutines() {
        RoutinesHost.install();

        BrimeRenAppListActivity activity = Robolectric.buildActivity(BrimeRenAppListActivity.class).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_no_application).getVisibility());
        assertEquals(View.GONE, activity.getRecyclerView().getVisibility());
    }
}
