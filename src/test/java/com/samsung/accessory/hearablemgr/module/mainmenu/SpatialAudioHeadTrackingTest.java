package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothProfile;

import com.samsung.accessory.hearablemgr.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SpatialAudioHeadTrackingTest {
    // Earbuds whose revision has head tracking get it switched on, and their next status reads it back.
    @Test
    public void headTrackingReachesTheEarbudsAndReadsBack() {
        StandInEarbudLink.connect();
        SpatialAudioActivity activity = Robolectric.buildActivity(SpatialAudioActivity.class).setup().get();

        activity.enableHeadTracking(true);
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.headTracking);

        Application.coreService.getEarBudsInfo().spatialAudioHeadTracking = false;
        Application.coreService.disconnectSpp();
        StandInEarbudLink.await(() -> Application.coreService.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED);
        Application.coreService.connectSppByProfile(StandInEarbudLink.device);
        StandInEarbudLink.await(() -> Application.coreService.isExtendedStatusReady());
        assertTrue(Application.coreService.getEarBudsInfo().spatialAudioHeadTracking);
    }
}
