package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.module.soundeffect.SoundEffectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SpatialAudioActivitySoundSettingsLinkTest {
    // While the phone's UHQ audio is on, the 360 audio note links to the sound effects screen, and
    // that screen's sound effect row opens it too.
    @Test
    public void soundSettingsLinksOpenTheSoundEffectsScreen() {
        Application.instance.sendStickyBroadcast(new Intent(BluetoothUtil.ACTION_SSC_UHQ_ENABLED_STATE_CHANGED).putExtra(BluetoothUtil.EXTRA_UHQ_ENABLED, true));
        SpatialAudioActivity activity = Robolectric.buildActivity(SpatialAudioActivity.class).setup().get();

        Spanned note = (Spanned) activity.noteText.getText();
        note.getSpans(0, note.length(), ClickableSpan.class)[0].onClick(activity.noteText);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoundEffectActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("LAUNCH_BY_SPATIAL", false));

        SoundEffectActivity sounds = Robolectric.buildActivity(SoundEffectActivity.class, started).setup().get();
        sounds.findViewById(com.samsung.accessory.hearablemgr.R.id.layout_item_sound_effect).performClick();
        assertEquals(SoundEffectActivity.class.getName(), shadowOf(sounds).getNextStartedActivity().getComponent().getClassName());
    }
}
