package app.fota.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;

import app.pelletia.SaLog;

import app.elsanor.ISaService;
import app.elsanor.SaConstants;
import app.elsanor.SaServiceProxy;

import app.token.SaTokenListener;
import app.token.SaTokenManager;

import com.bumptech.glide.e_2;

/**
 * Mode 0 holds the plugin info binding for PluginInfoManager; any other mode holds the ISaService
 * binding for SaTokenManager.
 */
public final class PluginServiceConnection implements ServiceConnection {
    public final int mode;

    public PluginServiceConnection(int i) {
        this.mode = i;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.mode) {
            case 0:
                e_2.s("Zenith_UhmInformation", "onServiceConnected");
                // The messenger must be set before requestUpdateCheck, which sends only when
                // serviceMessenger is non-null and binds again otherwise. Passing null replaces
                // any callback stored in updateCallback.
                PluginInfoManager.serviceMessenger = new Messenger(iBinder);
                PluginInfoManager.connected = true;
                PluginInfoManager.requestUpdateCheck(null);
                return;
            default:
                SaLog.info("SaSamsungTokenHelper", "serviceConnection onServiceConnected()");
                int i = SaConstants.version;
                ISaService saService = null;
                if (iBinder != null) {
                    // A binder from the same process yields the local object directly; any other
                    // is wrapped in a proxy. A null binder leaves service null.
                    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.msc.sa.aidl.ISAService");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof ISaService)) {
                        SaServiceProxy saServiceProxy = new SaServiceProxy();
                        saService = saServiceProxy;
                        saServiceProxy.binder = iBinder;
                    } else {
                        saService = (ISaService) queryLocalInterface;
                    }
                }
                SaTokenManager.service = saService;
                SaTokenManager.listener = new SaTokenListener();
                SaTokenManager.connect();
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 0:
                e_2.s("Zenith_UhmInformation", "onServiceDisconnected");
                PluginInfoManager.serviceMessenger = null;
                PluginInfoManager.connected = false;
                return;
            default:
                SaLog.info("SaSamsungTokenHelper", "serviceConnection onServiceDisconnected()");
                // Both references are dropped here and set again by the next onServiceConnected.
                SaTokenManager.service = null;
                SaTokenManager.listener = null;
                return;
        }
    }
}
