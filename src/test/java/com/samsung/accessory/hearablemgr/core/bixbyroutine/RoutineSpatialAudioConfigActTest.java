/*
 * Picks child 2 on the spatial audio routine screen and presses OK. It passes the returned
 * intent_params unchanged as the param of onAct for the spatial audio tag. The reply must be "1",
 * and both spatial audio and head tracking must be on in the shared earbud state. Whatever string
 * the screen returns for child 2 must therefore mean "on with head tracking" to onAct.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInEarbudLink;

@RunWith(RobolectricTestRunner.class)
public class RoutineSpatialAudioConfigActTest {
    // "On, with head tracking" picked on the spatial audio routine screen is a mode the routine
    // action applies: the app turns spatial audio and head tracking on.
    @Test
    public void pickedSpatialAudioModeIsAppliedByTheRoutineAction() {
        // The link is connected before onAct runs; unlike the voice-detect tests, no status is
        // sent.
        StandInEarbudLink.connect();
        RoutineSpatialAudioConfigActivity screen = Robolectric.buildActivity(RoutineSpatialAudioConfigActivity.class,
                new Intent()).setup().get();
        ((RadioButton) screen.radioGroup.getChildAt(2)).performClick();
        screen.findViewById(R.id.btn_ok).performClick();

        Bundle extras = new Bundle();
        extras.putString("tag", "zenith_spatial_audio");
        // The screen's own output becomes the param, so the test checks that screen and provider
        // agree rather than checking a fixed string.
        extras.putString("param", shadowOf(screen).getResultIntent().getStringExtra("intent_params"));
        Bundle reply = RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.samsung.accessory.hearablemgr.RoutineActionProvider"), "onAct", null, extras);

        assertEquals("1", reply.getString("return"));
        assertTrue(Application.coreService.getEarBudsInfo().spatialAudio);
        assertTrue(Application.coreService.getEarBudsInfo().spatialAudioHeadTracking);
    }
}
