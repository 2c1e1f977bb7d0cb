package com.samsung.accessory.hearablemgr.core.budscontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Message;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.BoundClient;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BudsControllerQuickPanelVoiceBoostTest {
    // Turning voice boost on from the quick panel switches it on in the connected earbuds.
    @Test
    public void quickPanelVoiceBoostReachesTheEarbuds() throws Exception {
        EarbudsLink.connect();
        BoundClient client = new BoundClient(BudsControllerQuickPanelService.class);

        Message change = Message.obtain(null, 1003);
        Bundle data = new Bundle();
        data.putString("result", "{\"voiceBoost\":true}");
        change.setData(data);
        client.send(change);
        ShadowLooper.idleMainLooper();

        assertTrue(Application.coreService.getEarBudsInfo().conversationBoost);
        // Message 106 carries voice boost and volume normalization.
        assertArrayEquals(new byte[]{1, 0}, SentFrames.await(106).getBody());
    }
}
