package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GaldaFenActivityOwnVersionTest {
    // Without the wearable companion installed, the plugin's own version still shows after the prefix.
    @Test
    public void showsOwnVersionWithoutTheWearableApp() throws Exception {
        GaldaFenActivity activity = Robolectric.buildActivity(GaldaFenActivity.class).setup().get();

        String own = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(activity.getString(R.string.download_update_version) + " " + own,
                ((TextView) activity.findViewById(R.id.text_plugin_version)).getText().toString());
    }
}
