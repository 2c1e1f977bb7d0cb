package com.samsung.accessory.hearablemgr.module.advancedfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AdvancedFeatureNeckStretchTest {
    // Neck stretch reminders need the neck posture calibrated: turning them on first opens the calibration.
    @Test
    public void neckStretchOpensCalibrationFirst() throws Exception {
        EarbudsLink.connect();
        AdvancedFeatureActivity activity = Robolectric.buildActivity(AdvancedFeatureActivity.class).setup().get();

        activity.findViewById(R.id.layout_switch_neck_stretch).performClick();

        assertFalse(activity.neckStretchSwitch.isChecked());
        assertEquals(NeckCalibrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
