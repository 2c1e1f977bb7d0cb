/*
 * Combines the connection states of the two devices in an LE Audio group into one state and
 * broadcasts it when it changes. notifyConnectionStateChanged picks the device that passes
 * BaseScreen.isHeadsetDevice2, either the given device or its group pair. It gets the combined
 * value from integrateConnectionState2 and compares it with the last value stored in stateMap
 * under that device's address. On a change it sends an internal broadcast with that device and
 * state, then stores the new state, or drops the entry when the state is 0. stateMap and
 * appContext are shared statics and must be set before the first notification.
 */
package app.bluetooth2;

import app.core.AppContext;
import app.prefs.BaseScreen;
import app.receiver.MultiEventReceiver;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import strings.StringUtil;
import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioStatic;
import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;
import com.bumptech.glide.e_2;

public abstract class LeAudioStateManager {
   public static Context appContext;
   public static DeviceStateMap stateMap;
   public static final MultiEventReceiver lock = new MultiEventReceiver(4);
   // Combined state, indexed by [device state][pair device state].
   public static final int[][] transitionTable = {{0, 1, 2, 3}, {1, 1, 2, 1}, {2, 2, 2, 2}, {3, 1, 2, 3}};

   public static final int getIntegratedState(BluetoothDevice device) {
      // A null device, or one outside the set from getConnectedDevices, reports 0 without its
      // state being queried.
      if (device != null && LeAudioDevices.getConnectedDevices().contains(device)) {
         return integrateConnectionState2(device, BluetoothLeAudioStatic.getConnectionState(device));
      }

      return 0;
   }

   public static final int integrateConnectionState2(BluetoothDevice device, int state) {
      BluetoothDevice pairDevice = LeAudioDevices.getPairDevice2(device);
      Integer pairState;
      if (pairDevice != null) {
         pairState = BluetoothLeAudioStatic.getConnectionState(pairDevice);
      } else {
         pairState = null;
      }

      int integratedState;
      // With no pair the given state is the result; with a pair the table decides, e.g. state 1
      // with pair state 3 gives table[1][3] = 1, and a 2 on either side always gives 2.
      if (pairState != null) {
         integratedState = pairState;
         try {
            integratedState = transitionTable[state][integratedState];
         } catch (Throwable e) {
            String message = e.getMessage();
            StringBuilder errorBuilder = (new StringBuilder("calcIntegratedState(")).append(state).append(", ");
            errorBuilder.append(integratedState).append(") : Exception : ");
            errorBuilder.append(message);
            Log.e("Zenith_BluetoothLeAudioDevice", errorBuilder.toString());
            integratedState = 2;
         }
      } else {
         integratedState = state;
      }

      String stateText = AppContext.toStateString(state);
      String deviceText = BluetoothAddressUtil.toDisplayString(device);
      String pairStateText = AppContext.toStateString(pairState);
      String pairDeviceText = BluetoothAddressUtil.toDisplayString(pairDevice);
      String resultText = AppContext.toStateString(integratedState);
      StringBuilder builder = new StringBuilder("integrateConnectionState() : state=");
      StringUtil.appendParts(builder, stateText, " (", deviceText, ") + pairState=");
      StringUtil.appendParts(builder, pairStateText, " (", pairDeviceText, ") -> ");
      builder.append(resultText);
      e_2.s("Zenith_BluetoothLeAudioDevice", builder.toString());
      return integratedState;
   }

   public static final void notifyConnectionStateChanged(BluetoothDevice device, int state) {
      BluetoothDevice headsetDevice;
      // When the given device does not qualify, its group pair is tried instead; if neither
      // qualifies, nothing is broadcast.
      if (BaseScreen.isHeadsetDevice2(device)) {
         headsetDevice = device;
      } else {
         headsetDevice = LeAudioDevices.getPairDevice2(device);
         if (headsetDevice == null || !BaseScreen.isHeadsetDevice2(headsetDevice)) {
            headsetDevice = null;
         }
      }

      String deviceText = BluetoothAddressUtil.toDisplayString(device);
      String headsetText = BluetoothAddressUtil.toDisplayString(headsetDevice);
      String stateText = AppContext.toStateString(state);
      StringBuilder builder = new StringBuilder("onConnectionStateChangedInternal() : device=");
      StringUtil.appendParts(builder, deviceText, " (PE=", headsetText, "), state=").append(stateText);
      e_2.E0("Zenith_BluetoothLeAudioDevice", builder.toString());

      if (headsetDevice != null) {
         int integratedState = integrateConnectionState2(device, state);
         DeviceStateMap states = stateMap;
         Integer previousState = (Integer)states.get(headsetDevice.getAddress());
         // A broadcast goes out only on a change, so repeated callbacks with the same combined
         // state stay silent; a missing entry counts as a change, so the first state, even 0, is
         // sent.
         if (previousState == null || integratedState != previousState.intValue()) {
            Context context = appContext;
            Intent intent = new Intent("com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
            intent.putExtra("android.bluetooth.device.extra.DEVICE", headsetDevice);
            intent.putExtra("android.bluetooth.profile.extra.STATE", integratedState);
            SendBroadcastUtil.sendBroadcastInternal(context, intent);
            Log.i("Zenith_BluetoothLeAudioDevice",
                  "ACTION_CONNECTION_STATE_CHANGED : device=" + BluetoothAddressUtil.toDisplayString(headsetDevice) + ", state="
                  + AppContext.toStateString(Integer.valueOf(integratedState)));
            DeviceStateMap updatedStates = stateMap;
            // Because 0 removes the entry, a later 0 for the same headset is again treated as new
            // and broadcast.
            if (integratedState == 0) {
               updatedStates.remove(headsetDevice.getAddress());
            } else {
               updatedStates.put(headsetDevice.getAddress(), integratedState);
            }
         }
      }

   }
}
