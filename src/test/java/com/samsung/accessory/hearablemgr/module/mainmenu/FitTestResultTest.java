package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import app.fota.ui.FitTestState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class FitTestResultTest {
    // With both earbuds worn, the fit test asks the earbuds to measure (id 0x9D, 1) and shows
    // each side's fit from their answer (id 0x9E).
    @Test
    public void fitTestShowsTheEarbudsAnswer() throws Exception {
        EarbudsLink.connect();
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.placementL = 1;
        info.placementR = 1;
        FitTestActivity activity = Robolectric.buildActivity(FitTestActivity.class).setup().get();

        activity.findViewById(R.id.text_fit_test_action).performClick();
        assertArrayEquals(new byte[]{1}, SentFrames.await(0x9D).getBody());
        // The earbuds answer: left fits, right does not.
        EarbudsLink.receive(new MsgSimpleArray((byte) 0x9E, new byte[]{1, 0}));
        EarbudsLink.await(() -> activity.resultPending || activity.state == FitTestState.RESULT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(activity.getString(R.string.good_fit), ((TextView) activity.findViewById(R.id.text_fit_test_left_result)).getText().toString());
        assertEquals(activity.getString(R.string.poor_fit), ((TextView) activity.findViewById(R.id.text_fit_test_right_result)).getText().toString());
    }
}
