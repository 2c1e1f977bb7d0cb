package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HowToWearWebViewActivityPageTest {
    // The screen opens the how-to-wear page, one of the app's documents, with script on.
    @Test
    public void opensTheHowToWearPage() throws Exception {
        HowToWearWebViewActivity activity = Robolectric.buildActivity(HowToWearWebViewActivity.class).setup().get();
        assertEquals(activity.getString(R.string.how_to_wear_link), shadowOf(activity.webView).getLastLoadedUrl());
        activity.getAssets().open(Uri.parse(activity.getString(R.string.how_to_wear_link)).getPath().replace("/android_asset/", "")).close();
        assertEquals(true, activity.webView.getSettings().getJavaScriptEnabled());
    }
}
