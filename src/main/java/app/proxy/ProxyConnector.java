package app.proxy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

/**
 * Makes sure the phone's proxy for one Bluetooth profile is bound before it is used; the proxy
 * arrives through the listener.
 */
public class ProxyConnector {
    private static final String TAG = "Zenith_ProxyConnector";

    private final Context context;
    private final int profile;
    private final BluetoothProfile.ServiceListener listener;
    private boolean requested;

    public ProxyConnector(Context context, int profile, BluetoothProfile.ServiceListener listener) {
        this.context = context;
        this.profile = profile;
        this.listener = listener;
    }

    /**
     * Asks for the proxy once; a later call asks again only after the proxy went away.
     */
    public synchronized void ensureConnected() {
        if (requested) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Log.e(TAG, "ensureConnected() : no Bluetooth adapter");
            return;
        }
        requested = adapter.getProfileProxy(context, listener, profile);
    }

    public synchronized void onDisconnected() {
        requested = false;
    }
}
