package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ConnectionsResetTest {
    // The connections screen follows the earbuds' link, and its Reset puts the earbuds' settings
    // back to their start values and the screen leaves (the app's success path), with no "Couldn't reset".
    @Test
    public void resetReachesTheEarbudsAndTheScreenLeaves() {
        StandInEarbudLink.connect();
        StandInEarbudLink.earbud.equalizerType = 3;
        ConnectionsActivity activity = Robolectric.buildActivity(ConnectionsActivity.class).setup().get();
        Application.coreService.disconnectSpp();
        StandInEarbudLink.await(() -> activity.findViewById(R.id.layout_corner_reset).getAlpha() < 1.0f);
        Application.coreService.connectSppByProfile(StandInEarbudLink.device);
        StandInEarbudLink.await(() -> activity.findViewById(R.id.layout_corner_reset).getAlpha() == 1.0f);

        activity.findViewById(R.id.layout_reset).performClick();
        activity.currentDialog.findViewById(R.id.button_reset).performClick();
        StandInEarbudLink.await(activity::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        assertEquals(0, StandInEarbudLink.earbud.equalizerType);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null
                || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
