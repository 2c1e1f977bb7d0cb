package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeNoiseControlsShownTest {
    // The card hides its customize block in the noise cancelling and off states; the seek bar and
    // the three labels stay on screen, so the user can switch again.
    @Test
    public void noiseControlsStayShownAfterNoiseCancellingAndOff() throws Exception {
        StandInEarbudLink.connect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CardNoiseControls.ItemViewHolder holder = null;
        for (Object each : home.cards) {
            if (each instanceof CardNoiseControls) {
                holder = ((CardNoiseControls) each).mItemViewHolder;
            }
        }

        holder.noiseControlNoiseReductionText.performClick();
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == CardNoiseControls.NOISE_CONTROL_STATE_NOISE_REDUCTION);
        assertControlsShown(holder);

        holder.noiseControlOffText.performClick();
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == CardNoiseControls.NOISE_CONTROL_STATE_OFF);
        assertControlsShown(holder);
    }

    private static void assertControlsShown(CardNoiseControls.ItemViewHolder holder) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (View view : new View[]{holder.noiseControlSeekBar, holder.noiseControlOffText,
                holder.noiseControlNoiseReductionText, holder.noiseControlAmbientSoundText}) {
            assertTrue(view.isShown() && view.getHeight() > 0);
        }
    }
}
