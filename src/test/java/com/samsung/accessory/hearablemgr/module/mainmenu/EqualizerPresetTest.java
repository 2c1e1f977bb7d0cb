package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class EqualizerPresetTest {
    // Choosing a preset sends it to the earbuds (id 0x86) and shows its curve and description.
    @Test
    public void presetGoesToTheEarbudsAndShowsItsCurve() throws Exception {
        EarbudsLink.connect();
        EqualizerActivity activity = Robolectric.buildActivity(EqualizerActivity.class).setup().get();

        activity.findViewById(R.id.btn_bass_boost).performClick();

        assertArrayEquals(new byte[]{1}, SentFrames.await(0x86).getBody());
        assertEquals(activity.getString(R.string.equalizer_sound_bassboost_decs),
                ((TextView) activity.findViewById(R.id.text_equalizer_decs)).getText().toString());
        // Bass boost lifts the first band by 5: progress is the level shifted by 10.
        assertEquals(15, ((SeekBar) activity.findViewById(R.id.seek_bar_band_1)).getProgress());
    }
}
