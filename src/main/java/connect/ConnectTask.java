/*
 * Makes sure Bluetooth is on before the next calibration step. It completes at once when the
 * adapter is missing or already on. Otherwise it listens for the adapter's state broadcast and
 * asks the adapter to enable. Each completion path calls cancel first, which releases the
 * receiver.
 */
package connect;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.Application;

import calibration.CalibrationStep;
import compat.ReceiverCompat;

/**
 * A connect request's first step: Bluetooth is turned on, and the result step hears null once it
 * is on, or an error text when it cannot be. A cancelled task reports nothing.
 */
public final class ConnectTask {
    private final CalibrationStep callback;
    /**
     * Non-null only while waiting for a state change; cancel relies on this to unregister once.
     */
    private BroadcastReceiver receiver;

    public ConnectTask(CalibrationStep callback) {
        this.callback = callback;
    }

    public void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            callback.complete("Bluetooth is not available");
            return;
        }
        if (adapter.isEnabled()) {
            callback.complete(null);
            return;
        }
        // Registered before enable() is called, so a state change that follows at once is not
        // missed.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Intermediate states such as turning on or turning off are ignored; only the
                // final on or off ends the wait.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    cancel();
                    callback.complete(null);
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    cancel();
                    callback.complete("Bluetooth was not turned on");
                }
            }
        };
        ReceiverCompat.registerReceiver(Application.instance, receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), null, 4);
        // A false return or a missing permission means no state change will come, so the receiver
        // is released here.
        try {
            if (!adapter.enable()) {
                cancel();
                callback.complete("Bluetooth could not be turned on");
            }
        } catch (SecurityException e) {
            cancel();
            callback.complete(e.toString());
        }
    }

    /**
     * A second call does nothing, since the receiver is cleared after it is unregistered.
     */
    public void cancel() {
        if (receiver != null) {
            Application.instance.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
