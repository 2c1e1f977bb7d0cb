package com.samsung.accessory.hearablemgr.core.budscontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Message;

import com.samsung.accessory.hearablemgr.module.BoundClient;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BudsControllerMessengerStatusTest {
    // An app bound to the buds controller that says hello gets the connected earbuds' status back.
    @Test
    public void boundClientGetsTheEarbudsStatus() throws Exception {
        EarbudsLink.connect();
        EarbudsLink.sendExtendedStatus(80, 75);
        BoundClient client = new BoundClient(BudsControllerMessengerService.class);

        Message hello = Message.obtain(null, 1);
        client.send(hello);
        EarbudsLink.await(() -> !client.replies.isEmpty());

        assertEquals(1, client.replies.size());
        JSONObject body = new JSONObject(((Bundle) client.replies.get(0).obj).getString("string"));
        assertEquals("connected_device", body.getString("msg_id"));
        JSONObject status = body.getJSONObject("extra");
        assertTrue(status.getBoolean("connected"));
        assertEquals(80, status.getInt("battery_left"));
        assertEquals(75, status.getInt("battery_right"));
    }
}
