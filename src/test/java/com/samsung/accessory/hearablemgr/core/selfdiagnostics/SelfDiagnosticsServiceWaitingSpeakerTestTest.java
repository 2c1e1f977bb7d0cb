package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import static org.junit.Assert.assertArrayEquals;

import android.os.Message;

import com.samsung.accessory.hearablemgr.module.BoundClient;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsServiceWaitingSpeakerTestTest {
    // A speaker test asked for before any earbuds are connected (none set up yet) waits, and goes to them once they connect.
    @Test
    public void speakerTestWaitsForTheEarbudsToConnect() throws Exception {
        BoundClient client = new BoundClient(SelfDiagnosticsService.class);
        Message request = Message.obtain();
        request.getData().putString("CLIENT_REQUEST_MESSAGE", "{\"requestItem\":\"TEST_ITEM_SPEAKER\",\"requestData\":{\"params\":[2]}}");
        client.send(request);
        ShadowLooper.idleMainLooper();

        EarbudsLink.connect();

        assertArrayEquals(new byte[] {2}, SentFrames.await(-23).getBody());
    }
}
