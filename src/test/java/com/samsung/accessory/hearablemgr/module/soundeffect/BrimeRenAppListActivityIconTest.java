/*
 * Registers one app with a sound routine in the in-memory routines provider and installs it. It
 * gives that app a 48 by 48 bitmap icon through Robolectric's package manager shadow. It then
 * opens the app list and checks that the first row's icon view holds a drawable.
 */
package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BrimeRenAppListActivityIconTest {
    // Each app with a sound routine is listed with its own icon.
    @Test
    public void listsAnAppWithItsIcon() {
        RoutinesHost.install();
        RoutinesHost.put("com.example.player", "zenith_equalizer", "2");
        RoutinesHost.installApp("com.example.player", "Player");
        // A blank ARGB bitmap is enough, because the test checks only that some drawable reaches
        // the row, not which one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.player",
                new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));

        BrimeRenAppListActivity activity = Robolectric.buildActivity(BrimeRenAppListActivity.class).setup().get();

        // Row 0 is the only candidate, since put and installApp registered a single package.
        ImageView icon = activity.getRecyclerView().getChildAt(0).findViewById(R.id.image_icon);
        assertNotNull(icon.getDrawable());
    }
}
