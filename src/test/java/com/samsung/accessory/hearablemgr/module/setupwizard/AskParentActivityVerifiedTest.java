package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AskParentActivityVerifiedTest {
    // Once the adult verification page reports success, the ask-a-parent step closes with RESULT_OK.
    @Test
    public void adultVerifiedClosesTheStepWithOk() {
        AskParentActivity activity = Robolectric.buildActivity(AskParentActivity.class).setup().get();

        activity.onActivityResult(AdultVerifyWebViewActivity.instanceId, Activity.RESULT_OK, new Intent());

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
