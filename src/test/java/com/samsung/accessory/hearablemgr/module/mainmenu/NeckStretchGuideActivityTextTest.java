package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NeckStretchGuideActivityTextTest {
    // The stretch guide tells how long to hold each stretch (10 seconds) and closes from the toolbar.
    @Test
    public void guideShowsTheHoldTimeAndClosesFromTheToolbar() {
        NeckStretchGuideActivity activity = Robolectric.buildActivity(NeckStretchGuideActivity.class).setup().get();
        TextView hold = activity.findViewById(R.id.text_neck_stretch_text3);
        assertEquals(activity.getResources().getQuantityString(R.plurals.how_to_stretch_guide_text4, 10, 10), hold.getText().toString());

        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
