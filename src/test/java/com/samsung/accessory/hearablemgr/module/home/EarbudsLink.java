package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.SppConnectionManager;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;

import app.prefs.BaseScreen;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

// For tests: set-up earbuds linked to the core service over SPP under Robolectric's Bluetooth
// shadows. The test itself writes the earbuds' frames into the socket.
public class EarbudsLink {
    public static final String ADDRESS = "AA:BB:CC:DD:EE:FF";

    // Runs the main looper until the condition holds, for up to ten seconds.
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    // The earbuds are bonded and set up, and the core service opens its SPP link to them.
    public static void connect() throws InterruptedException {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice buds = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(buds).setBondState(BluetoothDevice.BOND_BONDED);
        BaseScreen.putPreference("launch_activity.last_bt_address", ADDRESS, "manager", false);
        BaseScreen.putBooleanPreference("preference_setup_wizard.done", true);
        Application.coreService.connectSppByProfile(buds);
        await(() -> Application.coreService.isConnected());
    }

    // The core service's SPP socket to the earbuds.
    public static BluetoothSocket socket() throws Exception {
        Field link = Application.coreService.getClass().getDeclaredField("mSppConnectionManager");
        link.setAccessible(true);
        return ((SppConnectionManager) link.get(Application.coreService)).socket;
    }

    // The earbuds send this frame; the app's own read thread picks it up.
    public static void receive(MsgSimpleArray frame) throws Exception {
        shadowOf(socket()).getInputStreamFeeder().write(frame.encode());
    }

    // The extended status (id 97): revision 0, a spare byte, left and right battery, the rest zero.
    public static void sendExtendedStatus(int batteryLeft, int batteryRight) throws Exception {
        byte[] status = new byte[80];
        status[2] = (byte) batteryLeft;
        status[3] = (byte) batteryRight;
        receive(new MsgSimpleArray((byte) 97, status));
        await(() -> Application.coreService.isExtendedStatusReady());
        ShadowLooper.idleMainLooper();
    }
}
