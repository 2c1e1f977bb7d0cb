package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsServiceUI8xSpeakerTestTest {
    // A diagnostics client's speaker test goes to the earbuds (message -23) and their result comes back to the client.
    @Test
    public void speakerTestGoesToTheEarbudsAndItsResultToTheClient() throws Exception {
        EarbudsLink.connect();
        Messenger service = new Messenger(Robolectric.buildService(SelfDiagnosticsServiceUI8x.class).create().get()
                .onBind(new Intent()));
        List<Bundle> replies = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                replies.add(message.getData());
            }
        });

        Message request = Message.obtain();
        request.getData().putString("CLIENT_REQUEST_MESSAGE", "{\"requestItem\":\"TEST_ITEM_SPEAKER\",\"requestData\":{\"params\":[1]}}");
        request.replyTo = client;
        service.send(request);
        assertArrayEquals(new byte[] {1}, SentFrames.await(-23).getBody());

        EarbudsLink.receive(new MsgSimpleArray((byte) -23, new byte[] {1}));
        EarbudsLink.await(() -> !replies.isEmpty());

        assertEquals(1, replies.size());
        assertEquals(-23, replies.get(0).getByte("BUDS_RESPONSE_MESSAGE_ITEM"));
        assertEquals(1, replies.get(0).getInt("TESTED_BUDS_ID"));
    }
}
