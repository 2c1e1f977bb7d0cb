/*
 * Tracks which device audio is routed to and reports changes to the head tracking core. When the
 * profile proxy connects, message 3 is posted to the monitor's handler. checkAudioPath compares
 * the A2DP address with the SPP address to pick path 1, 2 or 3. It posts message 11 with that path
 * to the ShtCoreImpl handler only when the path differs from the last one or changed is set.
 */
package app.sht.audio;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.adapter.ComponentHandler;
import app.adapter.TaskHolder;
import app.broadcast.MultiEventReceiver;
import app.sht.core.ShtCoreImpl;

/**
 * Follows where audio goes: to the earbuds (1), nowhere (2) or to another device (3). Its handler
 * (ComponentHandler kind 8) runs on the core's looper.
 */
public class AudioPathMonitor {
    public final Context context;
    public final TaskHolder callback;
    public final Handler handler;
    public final BroadcastReceiver receiver;
    public final BluetoothProfile.ServiceListener profileListener;
    public boolean isMonitoring;
    public boolean isDualPlay = true;
    /**
     * When true, this forces the next checkAudioPath to report even an unchanged path. It is
     * cleared after each report.
     */
    public boolean changed;
    public int retryCount;
    public int connectionState;
    public String a2dpAddress;
    public String sppAddress;
    public BluetoothDevice a2dpDevice;

    public AudioPathMonitor(Context context, TaskHolder callback, Looper looper) {
        this.context = context;
        this.callback = callback;
        // Without a looper there is no handler, and hasHandler lets callers skip posting.
        this.handler = looper == null ? null : new ComponentHandler(this, looper, 8);
        this.receiver = new MultiEventReceiver(7, this);
        this.profileListener = new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (hasHandler()) {
                    handler.obtainMessage(3).sendToTarget();
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        };
    }

    public boolean hasHandler() {
        return handler != null;
    }

    /**
     * Works out the path and reports it to the core (message 11) when it changed.
     */
    public static void checkAudioPath(AudioPathMonitor monitor) {
        int path;
        // No A2DP device gives 2. An A2DP address equal to the SPP address gives 1. Any other
        // address gives 3. For example, A2DP and SPP at the same address give 1, and at different
        // addresses give 3.
        if (monitor.a2dpAddress == null) {
            path = 2;
        } else if (TextUtils.equals(monitor.a2dpAddress, monitor.sppAddress)) {
            path = 1;
        } else {
            path = 3;
        }
        // If the path is unchanged and no report is forced, nothing is sent, so the core hears
        // each path once.
        if (path == monitor.connectionState && !monitor.changed) {
            return;
        }
        monitor.connectionState = path;
        monitor.changed = false;
        // The report goes out only when the callback's owner is a ShtCoreImpl with a handler.
        // Otherwise the new state is still stored.
        if (monitor.callback != null && monitor.callback.owner instanceof ShtCoreImpl) {
            Handler coreHandler = ((ShtCoreImpl) monitor.callback.owner).handler;
            if (coreHandler != null) {
                coreHandler.obtainMessage(11, path, 0).sendToTarget();
            }
        }
    }
}
