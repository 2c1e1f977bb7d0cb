package app.action;

import com.samsung.accessory.hearablemgr.Application;

import app.fota.service.PluginInfoManager;

/**
 * Work posted to run later; kind 4 unbinds the plugin info service once a request was sent.
 */
public final class DelayedAction implements Runnable {
    public final int kind;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4 && PluginInfoManager.connected) {
            Application.instance.unbindService(PluginInfoManager.serviceConnection);
            PluginInfoManager.serviceMessenger = null;
            PluginInfoManager.connected = false;
        }
    }
}
