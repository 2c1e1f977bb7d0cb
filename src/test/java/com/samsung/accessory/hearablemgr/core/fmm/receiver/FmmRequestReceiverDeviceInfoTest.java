package com.samsung.accessory.hearablemgr.core.fmm.receiver;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class FmmRequestReceiverDeviceInfoTest {
    // The find-my app asks for the connected earbuds' info: the app asks the earbuds (id 0xAD), level 4.
    @Test
    public void deviceInfoRequestIsPassedToTheEarbuds() throws Exception {
        EarbudsLink.connect();
        Intent request = new Intent().setClassName(RuntimeEnvironment.getApplication(), FmmRequestReceiver.class.getName())
                .putExtra("operation", "GET_DEVICE_INFO");

        RuntimeEnvironment.getApplication().sendBroadcast(request);
        ShadowLooper.idleMainLooper();

        assertArrayEquals(new byte[]{4}, SentFrames.await(0xAD).getBody());
    }
}
