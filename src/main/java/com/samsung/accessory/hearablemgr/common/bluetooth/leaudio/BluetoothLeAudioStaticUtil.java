/*
 * Derives LE Audio device relationships from the profile proxy wrapped by BluetoothLeAudioStatic.
 * The set of devices known to the profile is rebuilt on each call and used for membership, address
 * lookup and group-partner search. A lead device is resolved from the connected group lead,
 * falling back to the address cache filled whenever a connected lead is found. The primary device
 * chosen for broadcasts passes the headset check, taken either from the event device itself or
 * from its partner.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth.leaudio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Build;

import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothDeviceUtil;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;

import java.util.HashSet;

import android.util.Log;

public class BluetoothLeAudioStaticUtil {
    private static final String TAG = "Zenith_BluetoothLeAudioStatic";

    private static final boolean UUID_BASE_PRIMARY_DEVICE = true;

    /**
     * Passing all four states returns every device the profile knows about, whatever its
     * connection state.
     */
    static final int[] ALL_STATES = new int[]{
            BluetoothProfile.STATE_DISCONNECTED,
            BluetoothProfile.STATE_CONNECTING,
            BluetoothProfile.STATE_CONNECTED,
            BluetoothProfile.STATE_DISCONNECTING,
    };

    /**
     * Each call queries the proxy anew; without a proxy the set is empty, so every device reads as
     * not LE Audio.
     */
    public static boolean isLeAudioDevice(BluetoothDevice device) {
        return getBondedDevices().contains(device);
    }

    protected static HashSet<BluetoothDevice> getBondedDevices() {
        return new HashSet<>(BluetoothLeAudioStatic.getDevicesMatchingConnectionStates(ALL_STATES));
    }

    /**
     * Returns the first other known device sharing the group id, or null when the group id is
     * invalid, no such device exists, or the API level is below 33. Each candidate costs one
     * group-id query.
     */
    public static BluetoothDevice getPairDevice(BluetoothDevice groupMember) {
        BluetoothDevice pairDevice = null;

        if (UUID_BASE_PRIMARY_DEVICE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int groupId = BluetoothLeAudioStatic.getGroupId(groupMember);
                if (groupId != BluetoothLeAudioStatic.GROUP_ID_INVALID) {
                    for (BluetoothDevice bonded : getBondedDevices()) {
                        // Skips the device itself, which is also in the known set and would
                        // otherwise match its own group id.
                        if (groupMember.equals(bonded)) continue;

                        int bondedGroupId = BluetoothLeAudioStatic.getGroupId(bonded);
                        Log.v(TAG, "getPairDevice() : " + BluetoothUtil.privateAddress(bonded) + " : " + bondedGroupId);
                        if (groupId == bondedGroupId) {
                            pairDevice = bonded;
                            break;
                        }
                    }
                } else {
                    Log.e(TAG, "getPairDevice() : groupId == GROUP_ID_INVALID");
                }
            }
        }

        Log.d(TAG, "getPairDevice() : " + BluetoothUtil.privateAddress(groupMember) + " -> " + BluetoothUtil.privateAddress(pairDevice));

        return pairDevice;
    }

    /**
     * Resolves an address only among devices the profile currently knows about, so an address
     * absent from that set gives null.
     */
    public static BluetoothDevice getDevice(String address) {
        if (address != null) {
            for (BluetoothDevice bonded : getBondedDevices()) {
                if (address.equals(bonded.getAddress())) {
                    return bonded;
                }
            }
        }
        return null;
    }

    /**
     * Prefers the lead the profile reports as connected; that lookup also refreshes the cache used
     * by the fallback.
     */
    public static BluetoothDevice getLeadDevice(BluetoothDevice groupMember) {
        BluetoothDevice leadDevice = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            leadDevice = getConnectedGroupLeadDevice(groupMember);
            if (leadDevice == null) {
                // Fall back to the last known lead device of the group
                String leadAddress = BluetoothLeAudioLeadDeviceCache.get(groupMember.getAddress());
                if (leadAddress != null) {
                    leadDevice = getDevice(leadAddress);
                }
            }
        }

        return leadDevice;
    }

    /**
     * The event device wins if it passes the headset check; otherwise its partner is used only if
     * the partner passes it; a null result makes the caller drop the event.
     */
    public static BluetoothDevice getPrimaryDevice(BluetoothDevice eventDevice) {
        BluetoothDevice primaryDevice;

        if (BluetoothDeviceUtil.isHeadsetDevice(eventDevice)) {
            primaryDevice = eventDevice;
        } else {
            primaryDevice = getPairDevice(eventDevice);
            if (primaryDevice == null || !BluetoothDeviceUtil.isHeadsetDevice(primaryDevice)) {
                primaryDevice = null;
            }
        }

        return primaryDevice;
    }

    public static BluetoothDevice getConnectedGroupLeadDevice(BluetoothDevice groupMember) {
        BluetoothDevice groupLead = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                int groupId = BluetoothLeAudioStatic.getGroupId(groupMember);
                if (groupId != BluetoothLeAudioStatic.GROUP_ID_INVALID) {
                    groupLead = BluetoothLeAudioStatic.getConnectedGroupLeadDevice(groupId);
                    if (groupLead != null) {
                        // Recording the lead here is what feeds the cached fallback in
                        // getLeadDevice.
                        BluetoothLeAudioLeadDeviceCache.put(groupMember.getAddress(), groupLead.getAddress());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                Log.e(TAG, "getConnectedGroupLeadDevice() : Exception : " + e.getMessage());
            }
        }

        return groupLead;
    }

    /**
     * Starts as not supported, so before API 33, or until a definite answer arrives, support reads
     * as false.
     */
    private static int sLastIsLeAudioSupported = BluetoothStatusCodes.FEATURE_NOT_SUPPORTED;

    public static boolean isLeAudioSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int supported = BluetoothAdapter.getDefaultAdapter().isLeAudioSupported();
            // Only definite supported or not-supported answers overwrite the remembered value; any
            // other status code leaves the previous answer in effect.
            if ((supported == BluetoothStatusCodes.FEATURE_SUPPORTED)
                    || (supported == BluetoothStatusCodes.FEATURE_NOT_SUPPORTED)) {
                sLastIsLeAudioSupported = supported;
            }
        }
        return sLastIsLeAudioSupported == BluetoothStatusCodes.FEATURE_SUPPORTED;
    }
}
