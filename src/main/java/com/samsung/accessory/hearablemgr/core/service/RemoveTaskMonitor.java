/*
 * Service that, once started, registers a receiver for one plugin-start action that only senders
 * holding the given permission can deliver. When the app's task is removed from the recent-task
 * list it unregisters that receiver and stops itself. onDestroy also unregisters, so both paths
 * catch the IllegalArgumentException that Android throws when the receiver is already gone.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import bluetooth.ProfileEventReceiver;


import compat.ReceiverCompat;
import qe.KotlinIntrinsics;

public final class RemoveTaskMonitor extends Service {
    public final ProfileEventReceiver taskReceiver = new ProfileEventReceiver(6);

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        KotlinIntrinsics.checkParameterNotNull(intent, "intent");
        // Returning null means clients cannot bind; the service is used only through start
        // requests.
        return null;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        Log.i("Zenith_RemoveTaskMonitor", "onDestroy()");
        try {
            // After onTaskRemoved has already unregistered the receiver, this call throws
            // IllegalArgumentException, which is caught so that super.onDestroy still runs.
            unregisterReceiver(this.taskReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        KotlinIntrinsics.checkParameterNotNull(intent, "intent");
        Log.i("Zenith_RemoveTaskMonitor", "registerMainReceiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.android.app.watchmanager.ACTION_START_DEVICE_PLUGIN");
        ProfileEventReceiver profileEventReceiver = this.taskReceiver;
        ReceiverCompat.registerReceiver(this, profileEventReceiver, intentFilter, "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER", 2);
        // START_NOT_STICKY: the receiver is not registered again after the process is killed until
        // the service is started anew.
        return 2;
    }

    @Override // android.app.Service
    public final void onTaskRemoved(Intent intent) {
        KotlinIntrinsics.checkParameterNotNull(intent, "rootIntent");
        super.onTaskRemoved(intent);
        Log.i("Zenith_RemoveTaskMonitor", "This task removed from task list!");
        try {
            unregisterReceiver(this.taskReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // stopSelf leads to onDestroy, whose second unregister attempt throws and is caught there.
        stopSelf();
    }
}
