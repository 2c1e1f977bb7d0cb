package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.accessory.hearablemgr.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class VerificationDumpLogActivityPullTest {
    // Start opens a log session: the earbuds' core dump and trace are saved, and once the session
    // closes the screen says so and Start can be pressed again.
    @Test
    public void startPullsTheEarbudsLogs() throws Exception {
        StandInEarbudLink.connect();
        VerificationDumpLogActivity activity = Robolectric.buildActivity(VerificationDumpLogActivity.class).setup().get();

        activity.startButton.performClick();
        StandInEarbudLink.await(() -> "close session".equals(activity.dumpLogStatus));

        assertTrue(activity.startButton.isEnabled());
        File[] logs = new File(Application.instance.getFilesDir(), "devicelog").listFiles();
        assertEquals(2, logs.length);
        String saved = new String(Files.readAllBytes(logs[0].toPath())) + new String(Files.readAllBytes(logs[1].toPath()));
        assertTrue(saved.contains(StandInEarbudLink.earbud.coreDump));
        assertTrue(saved.contains(StandInEarbudLink.earbud.trace));
    }
}
