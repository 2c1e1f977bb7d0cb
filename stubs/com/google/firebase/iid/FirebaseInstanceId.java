// Stand-in for com.google.firebase.iid.FirebaseInstanceId, outside code that no registry here serves: instance ids without Play services; sync tasks run on a background timer and find no service.
package com.google.firebase.iid;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.dispatch2.ByteWriter;

public class FirebaseInstanceId {

    /** Never set: no id store is kept here. */
    public static ByteWriter store;

    private static ScheduledExecutorService syncExecutor;

    public static synchronized void enqueueTaskWithDelaySeconds(Object task, long delaySeconds) {
        if (!(task instanceof Runnable)) {
            return;
        }
        if (syncExecutor == null) {
            syncExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "FirebaseInstanceId");
                thread.setDaemon(true);
                return thread;
            });
        }
        syncExecutor.schedule((Runnable) task, delaySeconds, TimeUnit.SECONDS);
    }
}
