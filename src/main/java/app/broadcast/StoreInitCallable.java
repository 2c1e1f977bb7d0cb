/*
 * Builds a RegistrationHandler from the given messaging, provider and config stores, context and
 * executor, and hands it a SharedTokenStore that is shared across calls. The store is looked up
 * through SharedTokenStore.instance under a class-level lock, so concurrent calls get the same
 * store while it is still strongly reachable. Once it has been collected, the next call builds a
 * new one over the "com.google.android.gms.appid" preferences and the executor. Nothing is built
 * until call() is invoked.
 */
package app.broadcast;

import quickpanel.QuickPanelManager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class StoreInitCallable implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final ProviderStore observer;
    public final ConfigStore listener;

    public StoreInitCallable(Context context, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor, FirebaseMessaging firebaseMessaging, ProviderStore providerStore, ConfigStore configStore) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.observer = providerStore;
        this.listener = configStore;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService scheduledExecutorService = this.executor;
        FirebaseMessaging firebaseMessaging = this.messaging;
        ProviderStore providerStore = this.observer;
        ConfigStore configStore = this.listener;
        SharedTokenStore sharedTokenStore = null;
        // Reuse the shared store while it is still referenced, otherwise create a new one
        synchronized (SharedTokenStore.class) {
            WeakReference weakReference = SharedTokenStore.instance;
            if (weakReference != null) {
                sharedTokenStore = (SharedTokenStore) weakReference.get();
            }
            if (sharedTokenStore == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                SharedTokenStore newStore = new SharedTokenStore();
                // store is assigned while holding the new instance's own monitor, the same lock
                // the synchronized peekToken takes.
                synchronized (newStore) {
                    newStore.store = QuickPanelManager.create(sharedPreferences, scheduledExecutorService);
                }
                // Only a weak reference is kept, so the store survives only while something else
                // holds it strongly.
                SharedTokenStore.instance = new WeakReference(newStore);
                sharedTokenStore = newStore;
            }
        }
        // A new RegistrationHandler is made on every call; only the token store is reused.
        return new RegistrationHandler(firebaseMessaging, providerStore, sharedTokenStore, configStore, context, scheduledExecutorService);
    }
}
