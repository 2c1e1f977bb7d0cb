package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class VerificationDumpLogActivityLeaveTest {
    // Leaving the dump log screen ends the log extraction that its start button began.
    @Test
    public void leavingTheScreenEndsTheExtraction() {
        ActivityController<VerificationDumpLogActivity> controller = Robolectric.buildActivity(VerificationDumpLogActivity.class).setup();
        controller.get().startButton.performClick();
        assertTrue(Application.coreService.getDeviceLogInfo().getIsDeviceLogExtrationWorking());

        controller.pause().stop().destroy();

        assertFalse(Application.coreService.getDeviceLogInfo().getIsDeviceLogExtrationWorking());
    }
}
