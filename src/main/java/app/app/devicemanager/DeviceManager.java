package app.app.devicemanager;

import android.content.BroadcastReceiver;

import java.util.HashSet;

/**
 * Passes the max-buffer broadcasts on to the receivers that asked for them.
 */
public final class DeviceManager {
    public final HashSet<BroadcastReceiver> maxBufferReceivers = new HashSet<>();
}
