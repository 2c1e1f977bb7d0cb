package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.os.Message;

import com.samsung.accessory.hearablemgr.module.BoundClient;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsStandInResultsTest {
    // Each test a diagnostics client asks for is answered by the earbuds from their state: an
    // earbud put in the case fails its speaker test and hears nothing, and a lower battery gives a
    // lower result.
    @Test
    public void eachTestIsAnsweredFromTheEarbudsState() throws Exception {
        StandInEarbudLink.connect();
        BoundClient client = new BoundClient(SelfDiagnosticsService.class);

        assertEquals(0, ask(client, "TEST_ITEM_SPEAKER", -23).getInt("TESTED_BUDS_ID"));
        assertEquals(0, ask(client, "TEST_TOUCH", 45).getInt("TESTED_BUDS_ID"));
        byte[] bothMics = ask(client, "TEST_MIC", -22).getByteArray("MIC_TEST_RES_KEY");
        assertEquals(70, ask(client, "TEST_BATTERY", -6).getInt("BATTERY_STATUS_KEY"));
        assertEquals(0, ask(client, "TEST_CABLE_CHARGING", -5).getInt("CABLE_CHARGING_STATUS_KEY"));

        StandInEarbudLink.earbud.placementLeft = 3;
        StandInEarbudLink.earbud.setBattery(45, 35, 25);
        assertEquals(-1, ask(client, "TEST_ITEM_SPEAKER", -23).getInt("TESTED_BUDS_ID"));
        assertEquals(35, ask(client, "TEST_BATTERY", -6).getInt("BATTERY_STATUS_KEY"));
        assertFalse(Arrays.equals(bothMics, ask(client, "TEST_MIC", -22).getByteArray("MIC_TEST_RES_KEY")));
        assertEquals(0x10, ask(client, "TEST_WIRELESS_CHARGING", -4).getInt("WIRELESS_CHARGING_STATUS_KEY"));
    }

    private static Bundle ask(BoundClient client, String test, int item) throws Exception {
        client.replies.clear();
        Message request = Message.obtain();
        request.getData().putString("CLIENT_REQUEST_MESSAGE", "{\"requestItem\":\"" + test + "\",\"requestData\":{\"params\":[0]}}");
        client.send(request);
        StandInEarbudLink.await(() -> !client.replies.isEmpty());
        Bundle reply = client.replies.get(0).getData();
        assertEquals(item, reply.getByte("BUDS_RESPONSE_MESSAGE_ITEM"));
        return reply;
    }
}
