/*
 * Shared network callback that, when a network becomes available, may run IntentOperation 3 to
 * resume or reconnect. It also builds and holds a NetworkRequest for cellular or Wi-Fi networks
 * with internet access, VPNs included. It reads app preferences and the global ConnectionState but
 * keeps no state of its own.
 */
package net.zennora;

import app.prefs.BaseScreen;


import logging.AppLog;

import connection.ConnectionState;

import operations.IntentOperation;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {

    public static final WifiNetworkCallback INSTANCE = new WifiNetworkCallback();

    public final NetworkRequest request;

    public WifiNetworkCallback() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addTransportType(0); // Cellular
        builder.addTransportType(1); // WiFi
        builder.addCapability(12);  // Internet Capability
        builder.removeCapability(15); // allow VPN networks too (Not-VPN capability)
        this.request = builder.build();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        AppLog.info("");
        Application application = com.samsung.accessory.hearablemgr.Application.instance;

        // Nothing runs unless one of the two BaseScreen checks passes for the application.
        if (BaseScreen.shouldResumeOnNetwork(application) || BaseScreen.shouldConnectOnNetwork(application)) {
            int i = ConnectionState.current.resumeStatus;
            // A non-zero resume status takes precedence. Only when it is 0 is the Wi-Fi connect
            // mode checked, and both cases run operation 3, differing only in the log line.
            if (i != 0) {
                AppLog.info("Run Intent ResumeStatus Operation");

                IntentOperation.run(3);
            } else {
                int i2 = ConnectionState.current.wifiConnectMode;
                if (i2 != 0) {
                    AppLog.info("Run Intent WifiConnectMode Operation");
                    IntentOperation.run(3);
                }
            }
        }

        super.onAvailable(network);
    }
}
