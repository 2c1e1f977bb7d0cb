/*
 * Runs one of two start-up jobs for a FirebaseMessaging instance, chosen by the type code given at
 * construction. Code 0 refreshes or schedules token work when the instance's f.j() check passes,
 * and hands off to an attached instance-id bridge when one is present. Any other code does
 * one-time notification delegation setup. It skips the setup when a shared-preference flag is
 * already set, reads the delegation setting from manifest metadata, and on API 29 and above runs a
 * NotificationDelegationTask.
 */
package app.broadcast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import bridge.InstanceIdBridge;
import com.google.firebase.messaging.FirebaseMessaging;
import iid.InstanceIdInternal;
import app.tasks.TaskCompleter;
import tasks.TaskUtils;

public final class MessagingInitTask implements Runnable {
    public final int type;
    public final FirebaseMessaging messaging;

    public MessagingInitTask(FirebaseMessaging firebaseMessaging, int type) {
        this.type = type;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FirebaseMessaging firebaseMessaging = this.messaging;
                if (firebaseMessaging.f.j()) {
                    InstanceIdInternal internal = firebaseMessaging.b;
                    // When an InstanceIdInternal is attached, the refresh goes through its bridge
                    // and the local path below is skipped.
                    if (internal != null) {
                        ((InstanceIdBridge) internal).instanceId.refreshToken();
                    } else if (firebaseMessaging.g(firebaseMessaging.d())) {
                        // j is read again under the instance's own lock, so the check and the
                        // f(0L) call cannot interleave with other code that locks the same object.
                        synchronized (firebaseMessaging) {
                            if (!firebaseMessaging.j) {
                                firebaseMessaging.f(0L);
                            }
                        }
                    }
                }
                break;
            default:
                Context context = this.messaging.c;
                Context applicationContext = context.getApplicationContext();
                // Uses the given context when there is no application context, so the preference
                // read never runs on a null context.
                Context context2 = applicationContext == null ? context : applicationContext;
                if (!context2.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to on. Only an explicit manifest metadata entry can
                    // change it, and a missing package or missing metadata leaves it on.
                    boolean delegationEnabled = true;
                    try {
                        Context applicationContext2 = context.getApplicationContext();
                        PackageManager packageManager = applicationContext2.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is GET_META_DATA; without it, metaData would not be filled
                            // in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    // Below API 29 only an already-completed null task is created, so no
                    // delegation work runs.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TaskCompleter source = new TaskCompleter();
                        new NotificationDelegationTask(context, delegationEnabled, source).run();
                    } else {
                        TaskUtils.forResult(null);
                    }
                }
                break;
        }
    }
}
