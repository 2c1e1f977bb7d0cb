package com.samsung.accessory.hearablemgr.core.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import com.samsung.accessory.hearablemgr.Application;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SppConnectFailureTest {

    // With Bluetooth off the socket cannot be made: the link goes back to disconnected instead of
    // staying at connecting, so the next connect to the same earbuds goes through.
    @Test
    public void failedConnectFreesTheLinkForTheNextOne() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice buds = adapter.getRemoteDevice(StandInEarbudLink.setting("standin.address"));
        shadowOf(adapter).setEnabled(false);
        Field field = CoreService.class.getDeclaredField("mSppConnectionManager");
        field.setAccessible(true);
        SppConnectionManager link = (SppConnectionManager) field.get(Application.coreService);
        Application.coreService.connectSppByProfile(buds);
        for (int i = 0; i < 500 && link.getDevice() == null; i++) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 500 && link.getConnectionState() == BluetoothProfile.STATE_CONNECTING; i++) {
            Thread.sleep(20);
        }
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, link.getConnectionState());

        StandInEarbudLink.connect();
    }
}
