package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class VerificationMenuActivityDeviceInfoTest {
    // The verification menu's rows open the device information and the dump log screens.
    @Test
    public void rowsOpenDeviceInfoAndDumpLog() {
        VerificationMenuActivity activity = Robolectric.buildActivity(VerificationMenuActivity.class).setup().get();

        activity.findViewById(R.id.layout_debug).performClick();
        assertEquals(VerificationDeviceInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_dumplog).performClick();
        assertEquals(VerificationDumpLogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
