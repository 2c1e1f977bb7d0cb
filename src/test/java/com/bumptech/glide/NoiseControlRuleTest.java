package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// One test a class: the app's own Application is started, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NoiseControlRuleTest {
    // Setting noise control (0 off, 1 noise cancelling, 2 ambient): the state already set is not
    // sent again, off always goes, and the other two need both earbuds worn, or one when the
    // one-earbud option is on; a refused change prompts for the earbuds.
    @Test
    public void noiseControlFollowsTheWearingRule() {
        Context context = RuntimeEnvironment.getApplication();
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.noiseControls = 0;
        info.wearingL = true;
        info.wearingR = false;
        info.noiseControlsWithOneEarbud = false;

        assertFalse(d.Y(2));
        assertEquals(0, info.noiseControls);
        assertFalse(d.X(context, true));
        assertEquals(context.getString(R.string.put_in_both_of_your_earbuds_to_continue), ShadowToast.getTextOfLatestToast());

        info.noiseControlsWithOneEarbud = true;
        assertTrue(d.Y(2));
        assertEquals(2, info.noiseControls);
        assertFalse(d.Y(2));
        assertFalse(d.Y(5));
        assertEquals(2, info.noiseControls);

        info.wearingL = false;
        assertFalse(d.Y(1));
        assertFalse(d.Z(context, true));
        assertEquals(context.getString(R.string.put_your_earbuds_to_continue), ShadowToast.getTextOfLatestToast());
        assertTrue(d.Y(0));
        assertEquals(0, info.noiseControls);

        info.wearingL = true;
        info.wearingR = true;
        info.noiseControlsWithOneEarbud = false;
        assertTrue(d.Y(1));
        assertEquals(1, info.noiseControls);
    }
}
