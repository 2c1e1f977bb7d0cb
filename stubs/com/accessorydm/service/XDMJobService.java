// Stand-in for com.accessorydm.service.XDMJobService, the update agent's service, outside code that no registry here serves: started from a software update notification, it has no agent to hand the tap to and stops.
package com.accessorydm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XDMJobService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
