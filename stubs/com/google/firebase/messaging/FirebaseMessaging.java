// Stand-in for com.google.firebase.messaging.FirebaseMessaging, outside code that no registry here serves: push messaging without Play services, so no token is ever issued.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.dialog.AlertDialogHolder;
import iid.InstanceIdInternal;

public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static final String SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    /** Never set: there is no shared transport here. */
    public static AlertDialogHolder l;

    private static FirebaseMessaging instance;
    private static ScheduledExecutorService syncExecutor;

    /** The instance-id service; absent without Play services. */
    public final InstanceIdInternal b = null;
    public final Context c;
    public final AutoInit f;
    public final Executor g;
    /** True while a sync is scheduled or running. */
    public boolean j;

    private FirebaseMessaging(Context context) {
        this.c = context;
        this.f = new AutoInit(context);
        this.g = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Firebase-Messaging-Task");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static synchronized FirebaseMessaging getInstance(Object firebaseApp) {
        if (instance == null) {
            instance = new FirebaseMessaging(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** Fetches the token; without Play services the request always fails. */
    public String a() throws IOException {
        throw new IOException(SERVICE_NOT_AVAILABLE);
    }

    /** The token stored from an earlier registration: none here. */
    public String d() {
        return null;
    }

    /** Whether the stored token must be fetched again. */
    public boolean g(String token) {
        return token == null;
    }

    /** Schedules a token sync after the delay in seconds; the sync fails and clears the flag. */
    public synchronized void f(long delaySeconds) {
        j = true;
        b((Runnable) () -> {
            try {
                a();
            } catch (IOException e) {
                Log.w(TAG, "Token retrieval failed: " + e.getMessage());
            }
            synchronized (FirebaseMessaging.this) {
                j = false;
            }
        }, delaySeconds);
    }

    /** Runs a sync task after the delay in seconds. */
    public static void b(Object task, long delaySeconds) {
        if (!(task instanceof Runnable)) {
            return;
        }
        synchronized (FirebaseMessaging.class) {
            if (syncExecutor == null) {
                syncExecutor = Executors.newSingleThreadScheduledExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "Firebase-Messaging-Topics-Io");
                    thread.setDaemon(true);
                    return thread;
                });
            }
            syncExecutor.schedule((Runnable) task, delaySeconds, TimeUnit.SECONDS);
        }
    }

    /** Whether token sync starts by itself, from the manifest flag; on when absent. */
    public static final class AutoInit {
        private final Context context;

        AutoInit(Context context) {
            this.context = context;
        }

        public boolean j() {
            if (context == null) {
                return false;
            }
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                    return info.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return true;
        }
    }
}
