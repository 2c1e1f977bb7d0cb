/*
 * Holds the process-wide LE Audio profile proxy and answers connection-state and group-id queries
 * through it. LeAudioServiceListener passes the proxy in, or clears it, through setLeAudio.
 * setLeAudio sends a ready broadcast only when the proxy goes from null to set, and only if
 * appContext has been assigned. The query methods call checkReady first and turn any failure into
 * a default value.
 */
package app.bluetooth2;

import app.proxy.ProxyConnector;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothLeAudio;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;


import com.samsung.accessory.hearablemgr.common.util.SendBroadcastUtil;
public final class LeAudioProxy {
   public static Context appContext;
   public static BluetoothLeAudio leAudio;
   public static ProxyConnector readinessChecker;
   public static final LeAudioProxy INSTANCE = new LeAudioProxy();
   public static final LeAudioServiceListener serviceListener = new LeAudioServiceListener();

   // Throws when the LE Audio proxy is not available.
   public static void checkReady() throws Exception {
      // This runs first on every query, before the SDK and proxy checks.
      ProxyConnector connector = readinessChecker;
      if (connector != null) {
         connector.ensureRequest();
      }

      if (Build.VERSION.SDK_INT < 33) {
         throw new Exception("Build.VERSION.SDK_INT < 33");
      }

      if (leAudio == null) {
         throw new Exception("sBluetoothLeAudio == null");
      }
   }

   public static final synchronized int getConnectionState2(BluetoothDevice device) {
      try {
         checkReady();
         BluetoothLeAudio audio = leAudio;
         if (audio == null) {
            throw new Exception("getConnectionState : sBluetoothLeAudio is null");
         }

         return audio.getConnectionState(device);
      } catch (Throwable e) {
         Log.w("Zenith_BluetoothLeAudioStatic", "getConnectionState() : Exception : " + e.getMessage());
         return 0;
      }
   }

   public static final synchronized int getGroupId2(BluetoothDevice device) {
      try {
         checkReady();
         if (Build.VERSION.SDK_INT >= 33) {
            BluetoothLeAudio audio = leAudio;
            if (audio == null) {
               throw new Throwable("get NULL");
            }

            return audio.getGroupId(device);
         }
      } catch (Throwable e) {
         Log.w("Zenith_BluetoothLeAudioStatic", "getGroupId() : Exception : " + e.getMessage());
      }

      // -1 is the invalid group id, which getPairDevice2 treats as no group.
      return -1;
   }

   public final synchronized void setLeAudio(BluetoothLeAudio audio) {
      BluetoothLeAudio previous = leAudio;
      leAudio = audio;
      if (previous == null && audio != null) {
         Context context = appContext;
         if (context != null) {
            SendBroadcastUtil.sendBroadcastInternal(context, new Intent("com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY"));
         }
      }

   }
}
