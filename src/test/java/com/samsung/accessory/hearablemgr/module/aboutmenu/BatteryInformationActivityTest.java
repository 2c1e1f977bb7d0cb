/*
 * Builds BatteryInformationActivity under a plain Android Application, not the app's own, and
 * checks its capacity text, its toolbar title and its up navigation.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BatteryInformationActivityTest {
    @Test
    public void showsTheBatteryFiguresFromResources() {
        // The theme is set on the controller's activity before setup, so it is in place before
        // creation inflates any views.
        ActivityController<BatteryInformationActivity> controller = Robolectric.buildActivity(BatteryInformationActivity.class);
        // the screen brings its own toolbar, so it runs under the theme without a window action bar
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        BatteryInformationActivity activity = controller.setup().get();
        // The expected text is built from the same integer resource and format string the screen
        // uses, so the check follows any change to those resources.
        int capacity = activity.getResources().getInteger(R.integer.earbuds_battery_typical_capacity);
        assertEquals(activity.getString(R.string.battery_typical_capacity, capacity),
                ((TextView) activity.findViewById(R.id.earbuds_battery_capacity)).getText().toString());
        assertEquals(activity.getString(R.string.about_earbuds_battery_information), ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // onSupportNavigateUp must report that it handled the event and leave the screen
        // finishing.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
