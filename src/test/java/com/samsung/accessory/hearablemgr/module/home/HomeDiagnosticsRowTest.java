package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeDiagnosticsRowTest {
    // With the earbuds connected, the 8.x home screen's other-apps card does not offer diagnostics
    // where diagnostics is not supported.
    @Test
    public void homeScreenHidesUnsupportedDiagnostics() throws Exception {
        ShadowSystemProperties.override("ro.build.version.oneui", "80000");
        StandInEarbudLink.connect();
        HomeOneUI8xActivity home = Robolectric.buildActivity(HomeOneUI8xActivity.class).setup().get();

        assertEquals(View.GONE, home.recyclerView.findViewById(R.id.layout_item_diagnostics).getVisibility());
    }
}
