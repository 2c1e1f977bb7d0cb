package com.samsung.accessory.hearablemgr.module.aboutgalaxybuds;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AboutGalaxyBudsUpdateStateTest {
    // The about screen tells that a newer app version waits and offers the update button.
    @Test
    public void showsThatAnUpdateIsAvailable() {
        BaseScreen.putPreference("launch_activity.last_bt_address", EarbudsLink.ADDRESS, "manager", false);
        BaseScreen.putBooleanPreference("preference_about_galaxy_wearable.existed_new_version_plugin", true);

        AboutGalaxyBudsActivity activity = Robolectric.buildActivity(AboutGalaxyBudsActivity.class).setup().get();

        TextView state = activity.findViewById(R.id.text_update_state);
        assertEquals(activity.getString(R.string.update_available), state.getText().toString());
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_app_update).getVisibility());
    }
}
