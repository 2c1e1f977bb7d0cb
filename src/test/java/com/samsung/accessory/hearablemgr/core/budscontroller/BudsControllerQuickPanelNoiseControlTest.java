package com.samsung.accessory.hearablemgr.core.budscontroller;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Message;

import com.samsung.accessory.hearablemgr.module.BoundClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BudsControllerQuickPanelNoiseControlTest {
    // Ambient sound (2) picked in the quick panel's noise control list switches the earbuds to
    // it, and the panel is sent the new state.
    @Test
    public void quickPanelNoiseControlReachesTheEarbuds() throws Exception {
        StandInEarbudLink.connect();
        BoundClient panel = new BoundClient(BudsControllerQuickPanelService.class);
        Message request = Message.obtain(null, 1001);
        request.obj = panel.client;
        panel.send(request);
        StandInEarbudLink.await(() -> panel.replies.size() == 1);

        Message change = Message.obtain(null, 1003);
        Bundle data = new Bundle();
        data.putString("result", "{\"noiseControlsList\":[{\"noise_control\":0,\"selected\":false},"
                + "{\"noise_control\":2,\"selected\":true}]}");
        change.setData(data);
        panel.send(change);
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == 2 && panel.replies.size() == 2);

        JSONObject pushed = new JSONObject(panel.replies.get(1).getData().getString("result"));
        assertEquals(2, pushed.getInt("noise_control"));
    }
}
