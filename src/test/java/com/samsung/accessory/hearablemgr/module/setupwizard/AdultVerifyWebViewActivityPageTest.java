package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AdultVerifyWebViewActivityPageTest {
    // The verification page opens for the given client with a fresh 32-digit state; leaving reports cancel.
    @Test
    public void opensTheVerificationPageForTheClient() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdultVerifyWebViewActivity.class).putExtra("extra.client_ids", "client7");
        AdultVerifyWebViewActivity activity = Robolectric.buildActivity(AdultVerifyWebViewActivity.class, intent).setup().get();

        assertFalse(activity.isFinishing());
        assertTrue(activity.state.matches("[0-9]{32}"));
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("clientId=client7&state=" + activity.state));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
