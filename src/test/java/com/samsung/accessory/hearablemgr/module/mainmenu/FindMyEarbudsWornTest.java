package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import app.findmy.FindMyEarbudsState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class FindMyEarbudsWornTest {
    // With an earbud in an ear the loud find sound waits for the wearing warning to be confirmed.
    @Test
    public void wornEarbudPlaysOnlyAfterTheWarning() throws Exception {
        EarbudsLink.connect();
        Application.coreService.getEarBudsInfo().wearingL = true;
        FindMyEarbudsActivity activity = Robolectric.buildActivity(FindMyEarbudsActivity.class).setup().get();

        activity.findViewById(R.id.button_start).performClick();
        assertFalse(FindMyEarbudsState.active);

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals((byte) 0xA0, SentFrames.await(0xA0).msgId);
    }
}
