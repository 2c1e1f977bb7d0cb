/*
 * Runs with the plain android.app.Application in place of the app's own, so these checks see only
 * the manifest and compiled resources, without the app's services starting.
 */
package com.samsung.accessory.hearablemgr;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;

import app.res.StyleIds;
import app.res.StyleableIds;
import app.resources2.Dimens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The app's manifest and aapt's compiled resources are what Robolectric loads.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildWiringTest {
    @Test
    public void loadsTheAppsManifestAndResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.samsung.accessory.hearablemgr", context.getPackageName());
        // The label the package manager loads from the manifest must match the app_name string.
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
    }

    @Test
    public void literalIdsInTheCodeNameTheirResources() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Dimens, StyleIds and StyleableIds hold ids as literals; resolving each back to its entry
        // name shows they agree with the compiled resource table.
        assertEquals("abc_dialog_fixed_height_major", resources.getResourceEntryName(Dimens.abc_dialog_fixed_height_major));
        assertEquals("AppTheme.NoActionBar", resources.getResourceEntryName(StyleIds.AppTheme_NoActionBar));
        // VIView is an attribute array indexed by VIView_rawId, not a resource id itself.
        assertEquals("rawId", resources.getResourceEntryName(StyleableIds.VIView[StyleableIds.VIView_rawId]));
        assertEquals("app_name", resources.getResourceEntryName(com.samsung.android.sdk.welnetix2.R.string.app_name));
    }
}
