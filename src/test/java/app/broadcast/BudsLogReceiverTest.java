package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.bluetooth.manager.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application is started, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class BudsLogReceiverTest {
    // The earbuds log: the log manager's receiver writes each headset, A2DP and bond change of a
    // device to the log file under its own category, with the address masked.
    @Test
    public void profileAndBondChangesAreWrittenToTheEarbudsLog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF");
        app.sendBroadcast(new Intent("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", 1)
                .putExtra("android.bluetooth.profile.extra.STATE", 2));
        app.sendBroadcast(new Intent("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra("android.bluetooth.profile.extra.PREVIOUS_STATE", 2)
                .putExtra("android.bluetooth.profile.extra.STATE", 0));
        // a change without a device is dropped
        app.sendBroadcast(new Intent("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")
                .putExtra("android.bluetooth.profile.extra.STATE", 2));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(AppUtils.getLogManagerInstance().workerHandler.getLooper()).idle();

        List<String> lines = Files.readAllLines(new File(app.getFilesDir(), "log/BudsLog.log").toPath());
        assertEquals(List.of(
                "3 XX:XX:XX:XX:EE:FF : CONNECTING -> CONNECTED",
                "4 XX:XX:XX:XX:EE:FF : CONNECTED -> DISCONNECTED",
                "5 XX:XX:XX:XX:EE:FF : 11 -> 12"), lines);
    }
}
