package com.samsung.accessory.hearablemgr.module.mainmenu;

import com.samsung.accessory.hearablemgr.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ConnectionsRequestConnectTest {
    // With Bluetooth on, a connect request from the connections screen connects the earbuds.
    @Test
    public void connectRequestWithBluetoothOnConnectsTheEarbuds() {
        StandInEarbudLink.connect();
        ConnectionsActivity activity = Robolectric.buildActivity(ConnectionsActivity.class).setup().get();
        Application.coreService.disconnectSpp();
        StandInEarbudLink.await(() -> !Application.coreService.isConnected());

        activity.requestConnectToDevice();

        StandInEarbudLink.await(() -> Application.coreService.isConnected());
    }
}
