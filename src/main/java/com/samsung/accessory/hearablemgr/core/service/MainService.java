/*
 * Android service that hands every client the same ServiceBinder and sends dumpsys requests to the
 * log manager. The other lifecycle methods only log and call the base class.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.FileDescriptor;
import java.io.PrintWriter;


import android.util.Log;
import qe.KotlinIntrinsics;

import app.bluetooth.manager.AppUtils;

import app.receiver2.ServiceBinder;

public final class MainService extends Service {
    /**
     * Created once per service instance, so every onBind call returns this same binder.
     */
    public final ServiceBinder binder = new ServiceBinder(this);

    @Override // android.app.Service
    public final void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        KotlinIntrinsics.checkParameterNotNull(fileDescriptor, "fd");
        KotlinIntrinsics.checkParameterNotNull(printWriter, "writer");
        KotlinIntrinsics.checkParameterNotNull(args, "args");
        Log.d("Zenith_MainService", "dump sys");
        BudsLogManager mLogManager = AppUtils.getLogManagerInstance();
        KotlinIntrinsics.checkNotNull(mLogManager);
        // Logs are dumped only while logging is enabled, and nothing is written to the given
        // PrintWriter.
        if (BudsLogManager.isEnabled()) {
            mLogManager.dumpLogs();
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        KotlinIntrinsics.checkParameterNotNull(intent, "intent");
        Log.d("Zenith_MainService", "onBind()");
        return this.binder;
    }

    @Override // android.app.Service
    public final void onCreate() {
        Log.d("Zenith_MainService", "onCreate()");
        super.onCreate();
    }

    @Override // android.app.Service
    public final void onDestroy() {
        Log.d("Zenith_MainService", "onDestroy()");
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        KotlinIntrinsics.checkParameterNotNull(intent, "intent");
        Log.d("Zenith_MainService", "onStartCommand()");
        // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after killing
        // it unless a new start request arrives.
        return 2;
    }
}
