/*
 * Receives Bluetooth profile proxy callbacks and forwards the LE Audio ones to LeAudioProxy. A
 * connect stores the proxy, on SDK 33 or later only, and a disconnect clears it, after which
 * queries fall back to their defaults.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothLeAudio;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.util.Log;

import app.log.Logger2;

public final class LeAudioServiceListener implements BluetoothProfile.ServiceListener {
   @Override
   public final void onServiceConnected(int profile, BluetoothProfile proxy) {
      Log.i("Zenith_BluetoothLeAudioStatic", "onServiceConnected() : profile=" + profile + ", proxy=" + proxy);
      // 22 is BluetoothProfile.LE_AUDIO
      if (profile == 22 && Build.VERSION.SDK_INT >= 33) {
         LeAudioProxy.INSTANCE.setLeAudio((BluetoothLeAudio)proxy);
      }

   }

   @Override
   public final void onServiceDisconnected(int profile) {
      Logger2.logValue("onServiceDisconnected() : profile=", "Zenith_BluetoothLeAudioStatic", profile);
      // Clearing skips the SDK check; storing null never sends the ready broadcast.
      if (profile == 22) {
         LeAudioProxy.INSTANCE.setLeAudio(null);
      }

   }
}
