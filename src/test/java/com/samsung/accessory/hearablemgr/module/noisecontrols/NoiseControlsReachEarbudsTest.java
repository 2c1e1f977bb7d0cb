package com.samsung.accessory.hearablemgr.module.noisecontrols;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothProfile;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NoiseControlsReachEarbudsTest {
    // Noise canceling chosen on the home card reaches the earbuds, and their status on the next
    // connection reads it back into the app's device model.
    @Test
    public void noiseControlChangeReachesTheEarbudsAndReadsBack() throws Exception {
        StandInEarbudLink.connect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CardNoiseControls card = null;
        for (Object each : home.cards) {
            if (each instanceof CardNoiseControls) {
                card = (CardNoiseControls) each;
            }
        }
        assertEquals(CardNoiseControls.NOISE_CONTROL_STATE_OFF, Application.coreService.getEarBudsInfo().noiseControls);

        card.mItemViewHolder.noiseControlNoiseReductionText.performClick();
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == CardNoiseControls.NOISE_CONTROL_STATE_NOISE_REDUCTION);

        Application.coreService.disconnectSpp();
        StandInEarbudLink.await(() -> Application.coreService.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED);
        Application.coreService.connectSppByProfile(StandInEarbudLink.device);
        StandInEarbudLink.await(() -> Application.coreService.isExtendedStatusReady());
        assertEquals(CardNoiseControls.NOISE_CONTROL_STATE_NOISE_REDUCTION, Application.coreService.getEarBudsInfo().noiseControls);
    }
}
