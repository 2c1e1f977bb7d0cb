package com.samsung.accessory.hearablemgr.core.budscontroller;

import static org.junit.Assert.assertEquals;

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
public class BudsControllerMessengerUpdateTest {
    // A bound app is told when the earbuds' status changes: new battery levels reach it.
    @Test
    public void boundClientIsToldOfNewBatteryLevels() throws Exception {
        EarbudsLink.connect();
        EarbudsLink.sendExtendedStatus(80, 75);
        BoundClient client = new BoundClient(BudsControllerMessengerService.class);
        Message hello = Message.obtain(null, 1);
        client.send(hello);
        EarbudsLink.await(() -> client.replies.size() >= 1);

        EarbudsLink.sendExtendedStatus(60, 55);
        EarbudsLink.await(() -> client.replies.size() >= 2);

        assertEquals(2, client.replies.size());
        JSONObject body = new JSONObject(((Bundle) client.replies.get(1).obj).getString("string"));
        assertEquals("changed_device", body.getString("msg_id"));
        assertEquals(60, body.getJSONObject("extra").getInt("battery_left"));
        assertEquals(55, body.getJSONObject("extra").getInt("battery_right"));
    }
}
