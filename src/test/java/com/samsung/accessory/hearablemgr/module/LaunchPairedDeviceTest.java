package com.samsung.accessory.hearablemgr.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: each class runs in its own JVM, and the app keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class LaunchPairedDeviceTest {
    // Earbuds paired before but not connected, and no account: setup starts at the account step.
    @Test
    public void pairedDeviceWithoutAccountStartsSetupAtTheAccountStep() {
        BaseScreen.putPreference("launch_activity.last_bt_address", "11:22:33:44:55:66", "manager", false);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElsaNorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
