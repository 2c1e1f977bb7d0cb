package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.prefs.BaseScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class YouAreAllSetActivityDoneTest {
    // The last setup step marks setup done, then closes the wizard with RESULT_OK.
    @Test
    public void marksSetupDoneAndFinishesTheWizard() {
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        YouAreAllSetActivity activity = Robolectric.buildActivity(YouAreAllSetActivity.class).setup().get();
        assertTrue(BaseScreen.getBooleanPreference("preference_setup_wizard.done", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
