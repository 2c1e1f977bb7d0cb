/*
 * Checks that the list still fills in when it is paused before the apps finish loading: the dialog
 * closes while the screen is paused, and after resuming the adapter holds both installed apps.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;

import app.callstate.NotificationManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NotificationListPausedFirstOpeningTest {
    // The list is left while the apps still load; coming back shows them.
    @Test
    public void aPauseWhileTheAppsLoadStillShowsTheAppsOnResume() throws Exception {
        NotificationListBackFromAppPageTest.installApps("off", "off");
        NotificationManager2 apps = NotificationManager2.getInstance(RuntimeEnvironment.getApplication());
        ActivityController<NewNotificationActivity> list;
        synchronized (apps) {
            list = Robolectric.buildActivity(NewNotificationActivity.class).setup();
            // Pausing inside the lock puts the pause ahead of any loader step that synchronizes on
            // the manager.
            list.pause();
        }
        Dialog retrieve = ShadowDialog.getLatestDialog();
        // Polls at most 300 times at 10 ms, 3 s in all, running the main looper each round while
        // the screen stays paused.
        for (int i = 0; i < 300 && retrieve.isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(retrieve.isShowing());

        list.resume();
        ShadowLooper.idleMainLooper();

        RecyclerView rows = list.get().findViewById(R.id.allow_recyclerview);
        // A missing adapter fails here as an assertion, not as a NullPointerException on the next
        // line.
        assertNotNull(rows.getAdapter());
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
