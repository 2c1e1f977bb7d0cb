/*
 * Turns the platform's LE Audio connection and active-device broadcasts into one combined
 * connection state per headset, and rebroadcasts it under this class's own action. Each event is
 * mapped to a primary device by BluetoothLeAudioStaticUtil. The event device's state is merged
 * with its group partner's state through STATE_MAP. The result is then sent only if it differs
 * from the last state sent for that address. initialize() must run before any event or send,
 * because it sets the shared context and the last-sent map that destroy() later clears.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth.leaudio;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;

import java.util.HashMap;

import android.util.Log;

public class BluetoothLeAudioDevice {
    private static final String TAG = "Zenith_BluetoothLeAudioDevice";
    public static final String ACTION_CONNECTION_STATE_CHANGED =
            "com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED";

    private static final boolean LEAD_DEVICE_ONLY = false;

    private static Context sContext;

    /**
     * Remembers, per device address, the last state broadcast, so repeated events with an
     * unchanged combined state produce no duplicate broadcast; it is null before initialize() and
     * after destroy().
     */
    private static LastSentConnectionState sLastSentConnectionState;

    /**
     * Both handled actions end in onConnectionStateChangedInternal; other actions are ignored.
     */
    private static final BroadcastReceiver sReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case BluetoothLeAudioStatic.ACTION_LE_AUDIO_ACTIVE_DEVICE_CHANGED:
                    onActiveDeviceChanged(intent);
                    break;
                case BluetoothLeAudioStatic.ACTION_LE_AUDIO_CONNECTION_STATE_CHANGED:
                    onConnectionStateChanged(intent);
                    break;
            }
        }
    };

    /**
     * Registers the receiver before creating the last-sent map, so it expects events to arrive on
     * the same thread after this call returns, not during it.
     */
    public static void initialize(Context context) {
        sContext = context;
        sContext.registerReceiver(sReceiver, new ReceiverFilter());
        sLastSentConnectionState = new LastSentConnectionState();
    }

    public static void destroy() {
        sContext.unregisterReceiver(sReceiver);
        sLastSentConnectionState = null;
    }

    protected static void onConnectionStateChanged(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null) {
            // Falls back to -1 when the intent carries no state extra; that value then flows into
            // the state merge.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
            onConnectionStateChangedInternal(device, state);
        } else {
            Log.e(TAG, "onConnectionStateChanged() : device == null");
        }
    }

    protected static void onActiveDeviceChanged(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null) {
            Log.v(TAG, "onActiveDeviceChanged()");

            // An active-device event carries no state, so the current profile state of the device
            // is queried instead and treated like a connection change.
            int state = BluetoothLeAudioStatic.getConnectionState(device);
            onConnectionStateChangedInternal(device, state);
        } else {
            Log.e(TAG, "onActiveDeviceChanged() : device == null");
        }
    }

    /**
     * Events for devices with no primary device are dropped here, so nothing is broadcast for
     * them.
     */
    protected static void onConnectionStateChangedInternal(BluetoothDevice eventDevice, int eventState) {
        BluetoothDevice primaryDevice = BluetoothLeAudioStaticUtil.getPrimaryDevice(eventDevice);
        Log.v(TAG, "onConnectionStateChangedInternal() : device=" + BluetoothUtil.privateAddress(eventDevice)
                + " (PE=" + BluetoothUtil.privateAddress(primaryDevice) + ")"
                + ", state=" + BluetoothAddressUtil.stateName(eventState));
        if (primaryDevice != null) {
            sendActionLeAudioDeviceConnectionStateChangedIntegrated(eventDevice, eventState, primaryDevice);
        }
    }

    /**
     * Sends the combined state for the primary device, skipping it when the same state was already
     * sent for that address, and records it only after sending.
     */
    protected static void sendActionLeAudioDeviceConnectionStateChanged(BluetoothDevice device, int state) {
        if (sLastSentConnectionState.isAlreadySent(device, state)) {
            return;
        }

        SendBroadcastUtil.sendBroadcastInternal(sContext, newConnectionStateChangedIntent(device, state));
        Log.i(TAG, "ACTION_CONNECTION_STATE_CHANGED"
                + " : device=" + BluetoothUtil.privateAddress(device)
                + ", state=" + BluetoothAddressUtil.stateName(state));
        sLastSentConnectionState.mark(device, state);
    }

    protected static Intent newConnectionStateChangedIntent(BluetoothDevice device, int state) {
        Intent intent = new Intent(ACTION_CONNECTION_STATE_CHANGED);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        intent.putExtra(BluetoothProfile.EXTRA_STATE, state);
        return intent;
    }

    /**
     * Returns the same merged value that the broadcasts carry, so callers polling this agree with
     * listeners; devices unknown to the LE Audio profile, or null, read as disconnected.
     */
    public static int getConnectionState(BluetoothDevice device) {
        if (device != null && BluetoothLeAudioStaticUtil.isLeAudioDevice(device)) {
            int state = BluetoothLeAudioStatic.getConnectionState(device);
            return integrateConnectionState(device, state);
        } else {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
    }

    /**
     * The state is merged using the event device and its partner, but it is broadcast under the
     * primary device, which may be the partner itself.
     */
    protected static void sendActionLeAudioDeviceConnectionStateChangedIntegrated(BluetoothDevice eventDevice, int eventState, BluetoothDevice primaryDevice) {
        int state = integrateConnectionState(eventDevice, eventState);
        sendActionLeAudioDeviceConnectionStateChanged(primaryDevice, state);
    }

    /**
     * With no partner, or before API 33 where getPairDevice finds none, the device's own state
     * passes through unchanged.
     */
    protected static int integrateConnectionState(BluetoothDevice leadDevice, int leadState) {
        final BluetoothDevice pairDevice = BluetoothLeAudioStaticUtil.getPairDevice(leadDevice);
        final Integer pairState = pairDevice != null ? BluetoothLeAudioStatic.getConnectionState(pairDevice) : null;

        final int integratedState = (pairState != null) ?
                calcIntegratedState(leadState, pairState) : leadState;

        Log.d(TAG, "integrateConnectionState()"
                + " : state=" + BluetoothAddressUtil.stateName(leadState) + " (" + BluetoothUtil.privateAddress(leadDevice) + ")"
                + " + pairState=" + BluetoothAddressUtil.stateName(pairState) + " (" + BluetoothUtil.privateAddress(pairDevice) + ")"
                + " -> " + BluetoothAddressUtil.stateName(integratedState));

        return integratedState;
    }

    // Rows: lead state, columns: pair state
    private static final int[][] STATE_MAP = new int[][]{
            {BluetoothProfile.STATE_DISCONNECTED, BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTING},  // lead disconnected
            {BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_CONNECTING},      // lead connecting
            {BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_CONNECTED},          // lead connected
            {BluetoothProfile.STATE_DISCONNECTING, BluetoothProfile.STATE_CONNECTING, BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTING},  // lead disconnecting
    };

    /**
     * Looks up STATE_MAP using the Android state values 0 to 3 as indexes. For example, lead
     * disconnecting (3) with pair connecting (1) gives connecting. Any connected side makes the
     * result connected.
     */
    protected static int calcIntegratedState(int leadState, int pairState) {
        try {
            return STATE_MAP[leadState][pairState];
        } catch (Throwable e) {
            Log.e(TAG, "calcIntegratedState(" + leadState + ", " + pairState + ")"
                    + " : Exception : " + e.getMessage());
            // An index outside 0..3, such as the -1 default from a missing extra, throws inside
            // the lookup and is reported as connected.
            return BluetoothProfile.STATE_CONNECTED;
        }
    }

    protected static class LastSentConnectionState extends HashMap<String, Integer> {
        boolean isAlreadySent(BluetoothDevice device, int state) {
            if (device != null) {
                // Compares by value through Integer.equals, and a missing entry gives null, which
                // never matches.
                return Integer.valueOf(state).equals(this.get(device.getAddress()));
            }
            return false;
        }

        void mark(BluetoothDevice device, int state) {
            // Disconnected removes the entry instead of storing it, so a disconnected state is
            // never reported as already sent and is always broadcast again. Any other state is
            // stored and suppresses a repeat of the same value.
            switch (state) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    this.remove(device.getAddress());
                    break;
                default:
                    this.put(device.getAddress(), state);
                    break;
            }
        }
    }

    /**
     * Limits the receiver to the two platform LE Audio actions handled in onReceive.
     */
    private static class ReceiverFilter extends IntentFilter {
        public ReceiverFilter() {
            super();
            addAction(BluetoothLeAudioStatic.ACTION_LE_AUDIO_ACTIVE_DEVICE_CHANGED);
            addAction(BluetoothLeAudioStatic.ACTION_LE_AUDIO_CONNECTION_STATE_CHANGED);
        }
    }
}
