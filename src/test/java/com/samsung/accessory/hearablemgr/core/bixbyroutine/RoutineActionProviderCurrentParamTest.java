/*
 * Sets spatialAudio and spatialAudioHeadTracking directly on the core service's shared earbud
 * state. After each change it asks the provider's getCurrentParam for the spatial audio tag. No
 * earbud connection is made, so each answer rests on those two fields alone.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoutineActionProviderCurrentParamTest {
    /**
     * Sends only a tag, with no param, and returns the reply's "return" string; a null reply would
     * throw here.
     */
    private static String currentParam(String tag) {
        Bundle extras = new Bundle();
        extras.putString("tag", tag);
        return RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.samsung.accessory.hearablemgr.RoutineActionProvider"), "getCurrentParam", null, extras)
                .getString("return");
    }

    // The routines host reads the earbuds' current spatial audio mode: 0 off, 1 on, 2 on with head tracking.
    @Test
    public void spatialAudioModeCombinesTheSwitchAndHeadTracking() {
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.spatialAudio = false;
        // Head tracking on with spatial audio off still reads "0", because the spatial audio
        // switch decides first.
        info.spatialAudioHeadTracking = true;
        assertEquals("0", currentParam("zenith_spatial_audio"));
        info.spatialAudio = true;
        info.spatialAudioHeadTracking = false;
        assertEquals("1", currentParam("zenith_spatial_audio"));
        info.spatialAudioHeadTracking = true;
        assertEquals("2", currentParam("zenith_spatial_audio"));
    }
}
