package com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class UsePersonalInformationForActivityConsentTest {
    // Continue waits for the consent box; continuing stores the consent and goes on to the last setup step.
    @Test
    public void consentEnablesContinueWhichStoresItAndMovesOn() {
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        UsePersonalInformationForActivity activity = Robolectric.buildActivity(UsePersonalInformationForActivity.class).setup().get();
        assertFalse(activity.continueButton.isEnabled());

        activity.consentItem.checkBox.performClick();
        assertTrue(activity.continueButton.isEnabled());
        activity.continueButton.performClick();

        assertTrue(SamsungAnalyticsUtil.isReportDiagnosticInfo());
        assertEquals(YouAreAllSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
