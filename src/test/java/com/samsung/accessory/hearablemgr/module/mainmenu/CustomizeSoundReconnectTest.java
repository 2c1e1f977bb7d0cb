package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;

import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;

import app.message.DiagnosticsMsgNoiseControl;
import app.message.DiagnosticsMsgSoundMode;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class CustomizeSoundReconnectTest {
    // Customized sound switched on (its ambient + reaches the earbuds), a finished hearing test and
    // other settings, and those another phone changed meanwhile, read back from the earbuds after
    // they reconnect: the switch is on, the test reads On, and the home's ambient sound shows the
    // customize block.
    @Test
    public void customizedSoundAndHearingTestReadBackAfterAReconnect() throws Exception {
        StandInEarbudLink.connect();
        CustomizeSoundActivity screen = Robolectric.buildActivity(CustomizeSoundActivity.class).setup().get();
        screen.findViewById(R.id.switch_bar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.image_ambient_sound_left_plus).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.ambientLevelLeft == 1);
        // A finished hearing test sends its result with the sound adjusted to it.
        Application.coreService.sendSppMessage(new DiagnosticsMsgSoundMode(3, true));
        // In-ear detection switched off (sent inverted) and extra clear call sound on.
        Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 110, (byte) 1, 4, (byte) 0));
        Application.coreService.sendSppMessage(new MsgSimple((byte) 72, (byte) 1));
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.customizeSound && StandInEarbudLink.earbud.autoAdjustSound
                && StandInEarbudLink.earbud.extraClearCallSound);
        screen.finish();

        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.customizeSound = false;
        info.inEarDetection = true;
        StandInEarbudLink.earbud.noiseReductionLevel = 2;
        StandInEarbudLink.earbud.autoSwitch = true;
        Application.coreService.disconnectSpp();
        StandInEarbudLink.await(() -> !Application.coreService.isConnected());
        Application.coreService.connectSppByProfile(StandInEarbudLink.device);
        StandInEarbudLink.await(() -> Application.coreService.isConnected() && info.customizeSound);

        assertFalse(info.inEarDetection);
        assertTrue(info.extraClearCallSound);
        assertTrue(info.seamlessConnection);
        CustomizeSoundActivity again = Robolectric.buildActivity(CustomizeSoundActivity.class).setup().get();
        assertTrue(again.switchBar.isChecked());
        assertEquals(again.getString(R.string.vn_on), ((TextView) again.findViewById(R.id.hearing_test_desc)).getText().toString());
        assertEquals(2, again.seekBarNoiseReduction.getProgress());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CardNoiseControls.ItemViewHolder holder = null;
        for (Object each : home.cards) {
            if (each instanceof CardNoiseControls) {
                holder = ((CardNoiseControls) each).mItemViewHolder;
            }
        }
        assertFalse(holder.itemView.findViewById(R.id.layout_customize_ambient_sound).isShown());
        holder.noiseControlAmbientSoundText.performClick();
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == CardNoiseControls.NOISE_CONTROL_STATE_AMBIENT_SOUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(holder.itemView.findViewById(R.id.layout_customize_ambient_sound).isShown());
    }
}
