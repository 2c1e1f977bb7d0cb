package com.samsung.accessory.hearablemgr.module.aboutgalaxybuds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AboutGalaxyBudsOfflineTest {
    // Without a network the about screen says the update check failed and turns its button into Retry.
    @Test
    public void offlineOffersRetry() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        AboutGalaxyBudsActivity activity = Robolectric.buildActivity(AboutGalaxyBudsActivity.class).setup().get();

        assertEquals(activity.getString(R.string.couldnt_check_for_app_update),
                ((TextView) activity.findViewById(R.id.text_update_state)).getText().toString());
        assertEquals(activity.getString(R.string.retry), ((TextView) activity.findViewById(R.id.text_app_update)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_app_update).getVisibility());
    }
}
