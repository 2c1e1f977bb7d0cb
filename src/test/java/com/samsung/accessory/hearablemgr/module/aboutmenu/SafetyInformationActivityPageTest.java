package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SafetyInformationActivityPageTest {
    // The bundled safety pages open at their start page with a loading note; Back with no history closes.
    @Test
    public void opensTheBundledStartPage() {
        SafetyInformationActivity activity = Robolectric.buildActivity(SafetyInformationActivity.class).setup().get();
        assertEquals("file:///android_asset/SafetyInformation/New/start_here.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.loadingDialog.isShowing());

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(activity.isFinishing());
    }
}
