/*
 * Checks the list's first opening while the app list is still loading: a RetrieveDialog is shown,
 * it closes once the apps arrive, and the adapter then holds both installed apps.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;

import app.callstate.NotificationManager2;
import app.notification.RetrieveDialog;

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
public class NotificationListFirstOpeningTest {

    @Test
    public void theFirstOpeningClosesTheRetrieveDialogAndShowsTheAppsOnceTheyHaveLoaded() throws Exception {
        NotificationListBackFromAppPageTest.installApps("off", "off");
        // The list opens while the manager's new loader still waits to add the apps.
        NotificationManager2 apps = NotificationManager2.getInstance(RuntimeEnvironment.getApplication());
        ActivityController<NewNotificationActivity> list;
        // While this thread holds the manager's lock, any loader step that synchronizes on the
        // same instance waits, so the screen is built before the apps can be added.
        synchronized (apps) {
            list = Robolectric.buildActivity(NewNotificationActivity.class).setup();
        }
        Dialog retrieve = ShadowDialog.getLatestDialog();
        assertEquals(RetrieveDialog.class, retrieve.getClass());
        // Polls at most 300 times at 10 ms, 3 s in all, running the main looper each round so that
        // work posted to it gets handled.
        for (int i = 0; i < 300 && retrieve.isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(retrieve.isShowing());
        RecyclerView rows = list.get().findViewById(R.id.allow_recyclerview);
        // Two items: chat and mail, from installApps.
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
