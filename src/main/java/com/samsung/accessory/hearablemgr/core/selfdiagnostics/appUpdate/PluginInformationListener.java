package com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceCheck;
import app.device.address.RegistryEntry;

/**
 * Reads the earbuds registered for this app from the device registry and hands their addresses
 * to the listener on the main thread, once per subscribe(), unless unsubscribe() came first.
 */
public final class PluginInformationListener {
    private final Context context;
    private final IDeviceInformationListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean subscribed;

    public PluginInformationListener(Context context, IDeviceInformationListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void subscribe() {
        subscribed = true;
        List<String> addresses = new ArrayList<>();
        for (RegistryEntry entry : DeviceCheck.getDeviceList(context.getPackageName())) {
            // In a registry entry deviceType holds the Bluetooth address.
            addresses.add(entry.deviceType);
        }
        handler.post(() -> {
            if (subscribed) {
                listener.onDeviceInformation(addresses);
            }
        });
    }

    public void unsubscribe() {
        subscribed = false;
    }
}
