package com.samsung.accessory.hearablemgr.core.budscontroller;

import static org.junit.Assert.assertEquals;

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
public class BudsControllerMessengerUpdateTest {
    // A bound app is told when the earbuds' status changes: new battery levels reach it.
    @Test
    public void boundClientIsToldOfNewBatteryLevels() throws Exception {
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
        EarbudsLink.await(() -> replies.size() >= 1);

        EarbudsLink.sendExtendedStatus(60, 55);
        EarbudsLink.await(() -> replies.size() >= 2);

        assertEquals(2, replies.size());
        JSONObject body = new JSONObject(((Bundle) replies.get(1).obj).getString("string"));
        assertEquals("changed_device", body.getString("msg_id"));
        assertEquals(60, body.getJSONObject("extra").getInt("battery_left"));
        assertEquals(55, body.getJSONObject("extra").getInt("battery_right"));
    }
}
