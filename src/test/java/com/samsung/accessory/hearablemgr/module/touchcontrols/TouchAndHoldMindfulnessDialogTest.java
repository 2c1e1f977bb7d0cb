package com.samsung.accessory.hearablemgr.module.touchcontrols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TouchAndHoldMindfulnessDialogTest {
    // Picking Mindfulness for the left earbud asks first; the dialog's button sets it on the
    // earbuds and opens the health app's mindfulness player.
    @Test
    public void mindfulnessIsSetFromItsDialog() {
        StandInEarbudLink.connect();
        TouchAndHoldActivity screen = Robolectric.buildActivity(TouchAndHoldActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ((ViewGroup) screen.leftView).getChildAt(4).findViewById(R.id.item_list).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, Application.coreService.getEarBudsInfo().touchpadOptionLeft);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.touchpadOptionLeft == 5);
        assertEquals("com.sec.android.app.shealth", shadowOf(screen).getNextStartedActivity().getPackage());
    }
}
