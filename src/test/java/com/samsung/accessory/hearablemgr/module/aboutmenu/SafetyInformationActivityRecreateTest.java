package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SafetyInformationActivityRecreateTest {
    // Turning the phone recreates the screen, which comes back on the same page, not blank.
    @Test
    public void recreatingKeepsThePage() {
        String page = "file:///android_asset/SafetyInformation/New/start_here.html";
        ActivityController<SafetyInformationActivity> controller = Robolectric.buildActivity(SafetyInformationActivity.class).setup();
        // Robolectric's WebView records no history on load; a real one records the loaded page.
        shadowOf(controller.get().webView).pushEntryToHistory(page);

        controller.recreate();

        assertEquals(page, controller.get().webView.getUrl());
    }
}
