package com.samsung.accessory.hearablemgr.module.ralvavio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class RalvaVioGuideActivityUpTest {
    // The ear adaptation guide shows under its own toolbar, and going up closes it.
    @Test
    public void guideShowsItsToolbarAndUpClosesIt() {
        RalvaVioGuideActivity activity = Robolectric.buildActivity(RalvaVioGuideActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());

        activity.onSupportNavigateUp();

        assertTrue(activity.isFinishing());
    }
}
