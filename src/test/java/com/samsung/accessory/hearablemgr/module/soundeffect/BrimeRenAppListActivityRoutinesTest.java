package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BrimeRenAppListActivityRoutinesTest {
    // The app sound settings list names each app that has a sound routine; a row opens its settings.
    @Test
    public void listsTheAppsWithRoutinesAndOpensOne() {
        RoutinesHost.install();
        String routineId = RoutinesHost.put("com.example.player", "zenith_equalizer", "2");
        RoutinesHost.installApp("com.example.player", "Player");

        BrimeRenAppListActivity activity = Robolectric.buildActivity(BrimeRenAppListActivity.class).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.layout_no_application).getVisibility());
        assertEquals(1, activity.getRecyclerView().getChildCount());
        View row = activity.getRecyclerView().getChildAt(0);
        assertEquals("Player", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrimeRenDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(routineId, next.getStringExtra("routine_id"));
    }
}
