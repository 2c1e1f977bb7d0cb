/*
 * ServiceConnection whose behaviour is chosen by a mode fixed at construction. Mode 0 stores the
 * plugin-info service's messenger in PluginInfoManager and immediately runs an update check with
 * no callback; on disconnect it clears that messenger, so later requests bind again. Any other
 * mode hands both events on to SendLMSHelper's own connection.
 */
package app.fota.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import app.pelletia.SaLog;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.SendLMSHelper;

import com.bumptech.glide.e_2;

public final class PluginServiceConnection implements ServiceConnection {
    /**
     * 0 is the instance PluginInfoManager binds with; other values delegate to SendLMSHelper.
     */
    public final int mode;

    public PluginServiceConnection(int i) {
        this.mode = i;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.mode) {
            case 0:
                e_2.s("Zenith_UhmInformation", "onServiceConnected");
                PluginInfoManager.serviceMessenger = new Messenger(iBinder);
                PluginInfoManager.connected = true;
                // With a null callback, this check only refreshes the stored preference and
                // updateAvailable.
                PluginInfoManager.requestUpdateCheck(null);
                return;
            default:
                SaLog.info("SaSamsungTokenHelper", "serviceConnection onServiceConnected()");
                // The account service's token connection is SendLMSHelper's.
                SendLMSHelper.getInstance(Application.instance).mServiceConnection.onServiceConnected(componentName, iBinder);
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 0:
                e_2.s("Zenith_UhmInformation", "onServiceDisconnected");
                // Clearing the messenger makes the next requestUpdateCheck call bindPluginService.
                PluginInfoManager.serviceMessenger = null;
                PluginInfoManager.connected = false;
                return;
            default:
                SaLog.info("SaSamsungTokenHelper", "serviceConnection onServiceDisconnected()");
                SendLMSHelper.getInstance(Application.instance).mServiceConnection.onServiceDisconnected(componentName);
                return;
        }
    }
}
