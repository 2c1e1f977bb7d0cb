package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class GamingModeReportThenToggleTest {
    // The earbuds' report of the gaming mode the switch already shows leaves the next change of
    // the switch going to the earbuds.
    @Test
    public void toggleAfterAMatchingReportReachesTheEarbuds() throws Exception {
        EarbudsLink.connect();
        GamingModeActivity activity = Robolectric.buildActivity(GamingModeActivity.class).setup().get();
        activity.findViewById(R.id.switch_bar).performClick();
        assertArrayEquals(new byte[]{1}, SentFrames.await(0x85).getBody());

        Util.sendPermissionBroadcast(activity, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED"));
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.switch_bar).performClick();

        byte[] body = SentFrames.await(0x85).getBody();
        for (int i = 0; i < 500 && body[0] != 0; i++) {
            Thread.sleep(20);
            body = SentFrames.await(0x85).getBody();
        }
        assertArrayEquals(new byte[]{0}, body);
    }
}
