package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class YouAreAllSetTextTest {
    // The last setup screen says that setup is done.
    @Test
    public void screenSaysSetupIsDone() {
        YouAreAllSetActivity screen = Robolectric.buildActivity(YouAreAllSetActivity.class).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        assertTrue(screen.textComplete.isShown());
        assertEquals("You're all set", screen.textComplete.getText().toString());
    }
}
