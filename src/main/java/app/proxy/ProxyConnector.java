package app.proxy;

import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothProfileProxyRequester;

/**
 * The profile proxy requester under the name the proxy holders use.
 */
public class ProxyConnector extends BluetoothProfileProxyRequester {

    public ProxyConnector(Context context, BluetoothProfile.ServiceListener listener, int profile) {
        super(context, listener, profile);
    }
}
