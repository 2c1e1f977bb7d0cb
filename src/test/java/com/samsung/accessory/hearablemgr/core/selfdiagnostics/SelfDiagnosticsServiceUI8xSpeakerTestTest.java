/*
 * Connects earbuds and binds a client to SelfDiagnosticsServiceUI8x, then sends a JSON
 * speaker-test request. It waits for the outgoing frame with message id -23, feeds back a reply
 * with the same id, and checks the single reply the client receives.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
import com.samsung.accessory.hearablemgr.module.BoundClient;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsServiceUI8xSpeakerTestTest {
    // A diagnostics client's speaker test goes to the earbuds (message -23) and their result comes back to the client.
    @Test
    public void speakerTestGoesToTheEarbudsAndItsResultToTheClient() throws Exception {
        EarbudsLink.connect();
        BoundClient client = new BoundClient(SelfDiagnosticsServiceUI8x.class);

        Message request = Message.obtain();
        // The request is a JSON string in the CLIENT_REQUEST_MESSAGE extra; params [1] is the
        // value the outgoing frame body must carry.
        request.getData().putString("CLIENT_REQUEST_MESSAGE", "{\"requestItem\":\"TEST_ITEM_SPEAKER\",\"requestData\":{\"params\":[1]}}");
        client.send(request);
        // SentFrames.await waits for the frame with id -23, whose body must be exactly the single
        // byte taken from params.
        assertArrayEquals(new byte[] {1}, SentFrames.await(-23).getBody());

        // The earbuds' answer uses the same id -23 with body {1}. The client's reply must report
        // that id as BUDS_RESPONSE_MESSAGE_ITEM and the byte 1 as TESTED_BUDS_ID.
        EarbudsLink.receive(new MsgSimpleArray((byte) -23, new byte[] {1}));
        // Waits until a reply arrives rather than sleeping for a fixed time.
        EarbudsLink.await(() -> !client.replies.isEmpty());

        assertEquals(1, client.replies.size());
        assertEquals(-23, client.replies.get(0).getData().getByte("BUDS_RESPONSE_MESSAGE_ITEM"));
        assertEquals(1, client.replies.get(0).getData().getInt("TESTED_BUDS_ID"));
    }
}
