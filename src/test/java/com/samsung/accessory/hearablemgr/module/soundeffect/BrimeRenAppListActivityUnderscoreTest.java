package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BrimeRenAppListActivityUnderscoreTest {
    // An app whose package name holds an underscore is listed under its own name.
    @Test
    public void listsAnAppWhosePackageHasAnUnderscore() {
        RoutinesHost.install();
        RoutinesHost.put("com.example.my_player", "zenith_equalizer", "2");
        RoutinesHost.installApp("com.example.my_player", "My Player");

        BrimeRenAppListActivity activity = Robolectric.buildActivity(BrimeRenAppListActivity.class).setup().get();

        View row = activity.getRecyclerView().getChildAt(0);
        assertEquals("My Player", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
    }
}
