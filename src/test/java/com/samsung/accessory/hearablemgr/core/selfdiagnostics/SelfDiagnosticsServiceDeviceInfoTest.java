package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsServiceDeviceInfoTest {
    // A diagnostics client bound to the service that asks for device information gets the connected earbuds' details.
    @Test
    public void boundClientGetsTheDeviceInformation() throws Exception {
        EarbudsLink.connect();
        Messenger service = new Messenger(Robolectric.buildService(SelfDiagnosticsService.class).create().get()
                .onBind(new Intent()));
        List<Bundle> replies = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                replies.add(message.getData());
            }
        });

        Message request = Message.obtain();
        request.getData().putString("CLIENT_REQUEST_MESSAGE", "{\"requestItem\":\"DEVICE_INFO\"}");
        request.replyTo = client;
        service.send(request);
        ShadowLooper.idleMainLooper();

        assertEquals(1, replies.size());
        assertEquals("DEVICE_INFO", replies.get(0).getString("CLIENT_REQUEST_ITEM"));
        assertEquals(EarbudsLink.ADDRESS, replies.get(0).getString("BUDS_BT_ADDRESS"));
        assertEquals("Galaxy Buds2 Pro", replies.get(0).getString("MODEL_NAME"));
    }
}
