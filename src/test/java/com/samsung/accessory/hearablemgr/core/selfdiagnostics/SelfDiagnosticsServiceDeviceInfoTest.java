package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.samsung.accessory.hearablemgr.module.BoundClient;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsServiceDeviceInfoTest {
    // A diagnostics client bound to the service that asks for device information gets the connected earbuds' details.
    @Test
    public void boundClientGetsTheDeviceInformation() throws Exception {
        EarbudsLink.connect();
        BoundClient client = new BoundClient(SelfDiagnosticsService.class);

        Message request = Message.obtain();
        request.getData().putString("CLIENT_REQUEST_MESSAGE", "{\"requestItem\":\"DEVICE_INFO\"}");
        client.send(request);
        ShadowLooper.idleMainLooper();

        assertEquals(1, client.replies.size());
        assertEquals("DEVICE_INFO", client.replies.get(0).getData().getString("CLIENT_REQUEST_ITEM"));
        assertEquals(EarbudsLink.ADDRESS, client.replies.get(0).getData().getString("BUDS_BT_ADDRESS"));
        assertEquals("Galaxy Buds2 Pro", client.replies.get(0).getData().getString("MODEL_NAME"));
    }
}
