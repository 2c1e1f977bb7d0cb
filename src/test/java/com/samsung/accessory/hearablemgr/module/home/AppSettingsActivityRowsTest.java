package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityRowsTest {
    // The app settings list shows the auto-update choice and the about badge, and its permissions row opens the permissions screen.
    @Test
    public void showsTheAutoUpdateChoiceAndOpensPermissions() {
        BaseScreen.putPreference("launch_activity.last_bt_address", EarbudsLink.ADDRESS, "manager", false);
        BaseScreen.putBooleanPreference("preference_about_galaxy_wearable.existed_new_version_plugin", true);

        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();

        assertEquals(activity.getString(R.string.auto_update_never),
                ((TextView) activity.findViewById(R.id.text_auto_update_description)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_about_galaxy_wearable_badge_dot).getVisibility());
        activity.findViewById(R.id.layout_permissions).performClick();
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
