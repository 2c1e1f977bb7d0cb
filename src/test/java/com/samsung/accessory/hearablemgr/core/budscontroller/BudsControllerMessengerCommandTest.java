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
public class BudsControllerMessengerCommandTest {
    // A bound app that sends the status message back with ambient sound (2) as its noise control
    // switches the earbuds to ambient sound, and is told the new state.
    @Test
    public void boundClientSetsTheNoiseControl() throws Exception {
        StandInEarbudLink.connect();
        BoundClient client = new BoundClient(BudsControllerMessengerService.class);

        Message change = Message.obtain(null, 2000);
        Bundle body = new Bundle();
        body.putString("string", "{\"msg_id\":\"changed_device\",\"extra\":{\"noise_control\":2}}");
        change.obj = body;
        client.send(change);
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == 2 && client.replies.size() >= 2);

        JSONObject pushed = new JSONObject(((Bundle) client.replies.get(client.replies.size() - 1).obj).getString("string"));
        assertEquals("changed_device", pushed.getString("msg_id"));
        assertEquals(2, pushed.getJSONObject("extra").getInt("noise_control"));
    }
}
