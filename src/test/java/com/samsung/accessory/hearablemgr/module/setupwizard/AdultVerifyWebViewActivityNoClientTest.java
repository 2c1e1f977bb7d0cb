package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AdultVerifyWebViewActivityNoClientTest {
    // Opened without a client id, the verification page closes at once and reports cancel.
    @Test
    public void withoutAClientIdTheScreenCloses() {
        AdultVerifyWebViewActivity activity = Robolectric.buildActivity(AdultVerifyWebViewActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
