package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GaldaFenActivityUpdateAvailableTest {
    // The about screen says a new version is available, with its update button, when one was found for these earbuds.
    @Test
    public void showsUpdateAvailableWithTheUpdateButton() {
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        BaseScreen.putBooleanPreference("preference_about_galaxy_wearable.existed_new_version_plugin", true);

        GaldaFenActivity activity = Robolectric.buildActivity(GaldaFenActivity.class).setup().get();

        assertEquals(activity.getString(R.string.update_available), activity.updateStateText.getText().toString());
        assertEquals(View.VISIBLE, activity.appUpdateButton.getVisibility());
    }
}
