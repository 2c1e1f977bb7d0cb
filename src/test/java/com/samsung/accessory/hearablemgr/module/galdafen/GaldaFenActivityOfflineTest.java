package com.samsung.accessory.hearablemgr.module.galdafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GaldaFenActivityOfflineTest {
    // With no network the about screen says it couldn't check for updates and offers a retry, which checks again.
    @Test
    public void offlineOffersRetryThatChecksAgain() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        GaldaFenActivity activity = Robolectric.buildActivity(GaldaFenActivity.class).setup().get();
        assertEquals(activity.getString(R.string.couldnt_check_for_app_update), activity.updateStateText.getText().toString());
        assertEquals(activity.getString(R.string.retry), activity.appUpdateText.getText().toString());

        activity.appUpdateButton.performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_app_update).getVisibility());
        assertEquals(View.INVISIBLE, activity.appUpdateButton.getVisibility());
    }
}
