package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class FindMyEarbudsPlaySoundTest {
    // Start on the find screen has the connected earbuds play the find sound (id 0xA0) and turns the button into Stop.
    @Test
    public void startPlaysTheFindSoundOnTheEarbuds() throws Exception {
        EarbudsLink.connect();
        FindMyEarbudsActivity activity = Robolectric.buildActivity(FindMyEarbudsActivity.class).setup().get();
        Button start = activity.findViewById(R.id.button_start);
        assertEquals(activity.getString(R.string.start), start.getText().toString());

        start.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals((byte) 0xA0, SentFrames.await(0xA0).msgId);
        assertEquals(activity.getString(R.string.stop), start.getText().toString());
    }
}
