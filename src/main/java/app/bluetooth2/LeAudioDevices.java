/*
 * Finds LE Audio devices and, for a given device, the other device in its LE Audio group.
 * getConnectedDevices gathers every device in any of the four listed connection states into a set.
 * getPairDevice2 scans that set for a different device whose group id equals the given device's.
 */
package app.bluetooth2;

import app.proxy.ProxyConnector;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothLeAudio;
import android.os.Build;
import android.util.Log;

import app.bluetooth.helper.BluetoothAddressUtil;
import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioStatic;
import com.bumptech.glide.e_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public abstract class LeAudioDevices {
   /**
    * The whole array is passed as the filter, so the returned set holds devices in any of states 0
    * through 3, not only one state.
    */
   public static final int[] connectionStates = {0, 1, 2, 3};

   public static final HashSet getConnectedDevices() {
      int[] states = connectionStates;
      List devices = BluetoothLeAudioStatic.getDevicesMatchingConnectionStates(states);
      return new HashSet<>(devices);
   }

   public static final BluetoothDevice getPairDevice2(BluetoothDevice device) {
      BluetoothDevice pairDevice;
      // The labelled block lets a match leave with pairDevice set; every other path (an SDK below
      // 33, a group id of -1, or no match) falls through to null.
      search: {
         if (Build.VERSION.SDK_INT >= 33) {
            int groupId = BluetoothLeAudioStatic.getGroupId(device);
            if (groupId != -1) {
               Iterator iterator = getConnectedDevices().iterator();
               while (iterator.hasNext()) {
                  pairDevice = (BluetoothDevice)iterator.next();
                  if (!Objects.equals(device, pairDevice)) {
                     int pairGroupId = BluetoothLeAudioStatic.getGroupId(pairDevice);
                     e_2.E0("Zenith_BluetoothLeAudioStatic",
                           "getPairDevice() : " + BluetoothAddressUtil.toDisplayString(pairDevice) + " : " + pairGroupId);
                     if (groupId == pairGroupId) {
                        break search;
                     }
                  }
               }
            } else {
               Log.e("Zenith_BluetoothLeAudioStatic", "getPairDevice() : groupId == GROUP_ID_INVALID");
            }
         }

         pairDevice = null;
      }

      e_2.s("Zenith_BluetoothLeAudioStatic",
            "getPairDevice() : " + BluetoothAddressUtil.toDisplayString(device) + " -> " + BluetoothAddressUtil.toDisplayString(pairDevice));
      return pairDevice;
   }
}
