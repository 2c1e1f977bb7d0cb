package com.samsung.accessory.hearablemgr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's own Application starts: the core service, the main service bound, the log file
// opened, and the ready broadcast sent to the host app.
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {
    @Test
    public void startsTheCoreAndBindsTheMainService() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertSame(app, Application.instance);
        assertNotNull(Application.coreService);
        assertFalse(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertTrue(new File(app.getFilesDir(), "log/BudsLog.log").exists());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.samsung.accessory.hearablemgr.ACTION_MESSENGER_READY".equals(i.getAction())));
    }
}
