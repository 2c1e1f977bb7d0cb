package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ExternalConnectRequestFailsTest {
    // A connect request while Bluetooth's audio profiles are not bound fails and tells the user.
    @Test
    public void connectRequestWithoutProfilesSaysItCouldNotConnect() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertFalse(Application.bluetoothManager.isReady());

        app.sendBroadcast(new Intent("com.samsung.android.wearable.dashboard.action.CONNECT_REQUEST")
                .putExtra("device_address", "AA:BB:CC:DD:EE:FF"));
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.fail_to_connect), ShadowToast.getTextOfLatestToast());
    }
}
