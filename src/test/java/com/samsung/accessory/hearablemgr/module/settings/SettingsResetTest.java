package com.samsung.accessory.hearablemgr.module.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
public class SettingsResetTest {
    // Earbuds settings > Reset puts the earbuds' settings back to their start values and the
    // screen leaves (the app's success path), with no "Couldn't reset".
    @Test
    public void resetReachesTheEarbudsAndTheScreenLeaves() {
        StandInEarbudLink.connect();
        StandInEarbudLink.earbud.autoSwitch = true;
        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        hub.findViewById(R.id.layout_item_reset).performClick();
        hub.resetDialogHolder.findViewById(R.id.button_reset).performClick();
        StandInEarbudLink.await(hub::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));

        assertEquals(false, StandInEarbudLink.earbud.autoSwitch);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null
                || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
