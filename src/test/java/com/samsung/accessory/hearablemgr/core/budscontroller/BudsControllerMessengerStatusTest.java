package com.samsung.accessory.hearablemgr.core.budscontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BudsControllerMessengerStatusTest {
    // An app bound to the buds controller that says hello gets the connected earbuds' status back.
    @Test
    public void boundClientGetsTheEarbudsStatus() throws Exception {
        EarbudsLink.connect();
        EarbudsLink.sendExtendedStatus(80, 75);
        Messenger service = new Messenger(Robolectric.buildService(BudsControllerMessengerService.class).create().get()
                .onBind(new Intent()));
        List<Message> replies = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                replies.add(Message.obtain(message));
            }
        });

        Message hello = Message.obtain(null, 1);
        hello.replyTo = client;
        service.send(hello);
        EarbudsLink.await(() -> !replies.isEmpty());

        assertEquals(1, replies.size());
        JSONObject body = new JSONObject(((Bundle) replies.get(0).obj).getString("string"));
        assertEquals("connected_device", body.getString("msg_id"));
        JSONObject status = body.getJSONObject("extra");
        assertTrue(status.getBoolean("connected"));
        assertEquals(80, status.getInt("battery_left"));
        assertEquals(75, status.getInt("battery_right"));
    }
}
