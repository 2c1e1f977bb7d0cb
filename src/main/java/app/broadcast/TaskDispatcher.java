/*
 * Packs many single-method callbacks into one class: the type code picks a branch, and target
 * supplies the object that branch casts and works on. A target of the wrong class therefore fails
 * with ClassCastException when the callback runs. The branches cover task completion, value
 * suppliers, registration-reply parsing, event-store transactions, snapshot callback removal,
 * stream handling, activity results and seek-bar accessibility. Several methods ignore the code,
 * including then, apply, onSuccess, create, onResponse and the accessibility handler. Old-event
 * cleanup counts rows through a type 13 instance's apply, and rescheduling loads its targets
 * through a type 14 Dispatcher.
 */
package app.broadcast;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import callbacks.Disposable;
import kotlin.collections.CollectionsKt;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.hearablemgr.module.advancedfeature.AdvancedFeatureActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.scsp.common.PreferenceItem;
import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.SContext;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.decorator.AbstractDecorator;
import com.samsung.scsp.framework.core.identity.E2eeInfoSupplier;
import com.samsung.scsp.framework.core.identity.api.RegistrationApiImpl;
import com.samsung.scsp.framework.core.identity.api.UpdateApiImpl;
import com.samsung.scsp.framework.core.listeners.ListenersHolder;
import com.samsung.scsp.framework.core.listeners.ResponseListener;
import com.samsung.scsp.framework.core.network.HttpRequest;
import com.samsung.scsp.framework.core.network.Network;
import com.samsung.scsp.framework.core.util.DeviceUtil;
import inject.support.ComponentDependencies;
import inject.support.ComponentFactory;
import app.log.Logger2;
import views.AccessibilityActionListener;
import metrics.ClientMetrics;
import metrics.DropReason;
import model.MetricsBuilder;
import persistence.EventStore;
import persistence.StoreFunction;
import scheduling.Uploader;
import scheduling.WorkInitializer;
import snapshots.SnapshotObservers;
import sync.CriticalSection;
import tasks.CompletionListener;
import tasks.SuccessListener;
import y5.Task;
import tasks.TaskContinuation;
import transport.TransportTarget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

public final class TaskDispatcher implements CompletionListener, TaskContinuation, SuccessListener, AccessibilityActionListener, ResponseListener, CriticalSection, StoreFunction, ActivityResultCallback, FaultBarrier.ThrowableSupplier, FaultBarrier.ThrowableRunnable, Network.StreamListener, Disposable, ComponentFactory {

    // Selects which of the shared callbacks this instance performs.
    public final int type;

    /**
     * The object the chosen branch needs; its class must match the cast in that branch.
     */
    public final Object target;

    public TaskDispatcher(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void onComplete(Task task) {
        // Code 2 completes the connection manager's pending result with null; any other code
        // cancels the held future without interrupting a run already in progress.
        switch (this.type) {
            case 2:
                ((SppConnectionManager) this.target).result.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public Object get() throws PackageManager.NameNotFoundException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object result;
        // Each code calls one static helper on the target. Codes 17 and 18 store into result and
        // reach the shared return, which gives the same outcome as returning directly. Unlisted
        // codes treat the target as a system property name.
        switch (this.type) {
            case 15:
                return PreferenceItem.readValue((PreferenceItem) this.target);
            case 16:
                return SContext.initialize((SContext) this.target);
            case 17:
                result = AbstractDecorator.instantiate((Constructor) this.target);
                break;
            case 18:
                result = AbstractDecorator.createApi((AbstractDecorator) this.target);
                break;
            case 19:
                return RegistrationApiImpl.getE2eeInfo((E2eeInfoSupplier) this.target);
            default:
                return DeviceUtil.getSystemProperty((String) this.target);
        }
        return result;
    }

    @Override
    public Object then(Task task) throws IOException {
        // The registration reply arrives as a Bundle; a null result means no reply and is reported
        // as SERVICE_NOT_AVAILABLE.
        BaseBundle bundle = (Bundle) task.getResult();
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = bundle.getString("registration_id");
        if (string == null) {
            // When there is no registration_id, an "unregistered" value is returned as the result
            // instead of being treated as an error.
            string = bundle.getString("unregistered");
            if (string == null) {
                String error = bundle.getString("error");
                // An "RST" error is renamed INSTANCE_ID_RESET; any other error text becomes the
                // exception message, so error "TIMEOUT" throws IOException("TIMEOUT").
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // A bundle with none of the three keys is logged with a stack trace and reported
                // as unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    @Override
    public Object execute() {
        switch (this.type) {
            case 9: {
                EventStore store = (EventStore) this.target;
                // The builder starts empty, and the row reader fills in sources and counts from
                // the log_event_dropped rows.
                MetricsBuilder builder = new MetricsBuilder();
                builder.timeWindow = null;
                builder.logSources = new ArrayList<>();
                builder.storageMetrics = null;
                builder.appNamespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                // endTransaction in finally closes the transaction even when the reader throws;
                // the transaction is marked successful only after a normal return.
                database.beginTransaction();
                ClientMetrics metrics;
                try {
                    metrics = (ClientMetrics) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventsReader(store, map, builder, 4));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 10: {
                EventStore store = (EventStore) this.target;
                // Events older than the cleanup age expire. With a clock time of 1,000,000 ms and
                // an age of 600,000 ms the cutoff is 400,000, so a row stamped 399,999 is removed
                // and one stamped 400,000 stays.
                long cutoff = store.clock.getTime() - store.config.cleanupAgeMs;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counting comes first: each transport's expired rows are recorded as
                    // MESSAGE_TOO_OLD drops through apply below. The delete then uses the same
                    // args inside the same transaction.
                    EventStore.withCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new TaskDispatcher(13, store));
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Returns how many event rows were deleted.
                return deleted;
            }
            case 11: {
                EventStore store = (EventStore) ((Uploader) this.target).store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the drop counters and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                WorkInitializer initializer = (WorkInitializer) this.target;
                // Loads, inside a transaction, every transport context that has stored events
                // (Dispatcher code 14) and schedules each one with the arguments 1 and false.
                for (TransportTarget transportTarget : (Iterable<TransportTarget>) ((EventStore) initializer.store).runInTransaction(new Dispatcher(14))) {
                    initializer.scheduler.schedule(transportTarget, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Expects rows of (count, transport name) as produced by the grouped query in execute case
        // 10; each row adds one drop record of that count.
        Cursor cursor = (Cursor) obj;
        EventStore store = (EventStore) this.target;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        RegistrationHandler handler = (RegistrationHandler) obj;
        // Acts only when f.j() passes and a token is already stored.
        if (messaging.f.j() && handler.store.peekToken() != null) {
            boolean running;
            // syncRunning is read under the handler's lock, and a sync with no delay is scheduled
            // only when none is running.
            synchronized (handler) {
                running = handler.syncRunning;
            }
            if (!running) {
                handler.scheduleSync(0L);
            }
        }
    }

    @Override
    public Object create(ComponentDependencies componentDependencies) {
        // Returns the same target on every call and ignores the dependencies.
        return this.target;
    }

    public void dispose() {
        switch (this.type) {
            case 7: {
                // Code 7 removes an observer callback. Kotlin's minus builds a new list without
                // the first equal entry, so a callback added twice needs two disposals.
                Function1 callback = (Function1) this.target;
                synchronized (SnapshotObservers.LOCK) {
                    SnapshotObservers.observerCallbacks = CollectionsKt.minus(SnapshotObservers.observerCallbacks, callback);
                }
                // advance runs only after the lock is released.
                SnapshotObservers.advance();
                break;
            }
            default: {
                Function2 callback = (Function2) this.target;
                synchronized (SnapshotObservers.LOCK) {
                    // Other codes remove a change callback the same way but do not call advance.
                    SnapshotObservers.changeCallbacks = CollectionsKt.minus(SnapshotObservers.changeCallbacks, callback);
                }
                break;
            }
        }
    }

    @Override
    public void onStream(HttpRequest httpRequest, Map map, InputStream inputStream) throws ScspException {
        // Code 21 passes the stream to registration handling; any other code passes it to the
        // update file-request handler.
        switch (this.type) {
            case 21:
                RegistrationApiImpl.handleRegistrationStream((RegistrationApiImpl) this.target, httpRequest, map, inputStream);
                break;
            default:
                UpdateApiImpl.lambda$requestFile$1((UpdateApiImpl) this.target, httpRequest, map, inputStream);
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        switch (this.type) {
            case 14: {
                AdvancedFeatureActivity activity = (AdvancedFeatureActivity) this.target;
                Logger2.appendAndLog(new StringBuilder("result code : "), result.getResultCode(), "Zenith_AdvancedFeatureActivity");
                // -1 is Activity.RESULT_OK. On that result the permission flag is set before the
                // feature is enabled and the menu rebuilt; any other result code is only logged.
                if (result.getResultCode() == -1) {
                    com.bumptech.glide.e_2.s("Zenith_AdvancedFeatureActivity", "RESULT_OK");
                    activity.settings.permissionGranted = true;
                    activity.setNeckStretchEnabled(true);
                    activity.invalidateOptionsMenu();
                } else {
                    com.bumptech.glide.e_2.s("Zenith_AdvancedFeatureActivity", "RESULT_CANCELED");
                }
                break;
            }
            default: {
                NeckStretchReminderActivity activity = (NeckStretchReminderActivity) this.target;
                Logger2.appendAndLog(new StringBuilder("result code : "), result.getResultCode(), "Zenith_NeckStretchReminderActivity");
                if (result.getResultCode() == -1) {
                    com.bumptech.glide.e_2.s("Zenith_NeckStretchReminderActivity", "RESULT_OK");
                    activity.settings.permissionGranted = true;
                    activity.setNeckStretchEnabled(true);
                    // This screen also turns its switch bar on silently.
                    activity.setSwitchBarCheckedSilently(true);
                    activity.invalidateOptionsMenu();
                } else {
                    com.bumptech.glide.e_2.s("Zenith_NeckStretchReminderActivity", "RESULT_CANCELED");
                }
                break;
            }
        }
    }

    @Override
    public void run() throws ScspException {
        // Code 20 drains the registration stream; any other code deletes the file and ignores
        // whether the delete succeeded.
        switch (this.type) {
            case 20:
                RegistrationApiImpl.consumeStream((InputStream) this.target);
                break;
            default:
                ((File) this.target).delete();
                break;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // Passes the response, together with the holder held as target, to
        // ListenersHolder.notifyResponse.
        ListenersHolder.notifyResponse((ListenersHolder) this.target, obj);
    }

    // Told by an AnimationView each time one animation of its list starts.
    public void onAnimationStart(int index) {
        ((com.samsung.accessory.hearablemgr.module.tipsmanual.TipsUseTouchpadBasicFragment) this.target).updateHighlight(index);
    }

    // 4096 and 8192 are the accessibility scroll-forward and scroll-backward actions.
    @Override
    public boolean onPerformAccessibilityAction(int action) {
        HearingEnhancementsActivity activity = (HearingEnhancementsActivity) this.target;
        boolean handled = true;
        // Forward adds one step, capped at getMax, and backward subtracts one, capped at 0, so
        // progress 0 scrolled backward stays 0. Any other action returns false and leaves the
        // progress unchanged.
        if (action != 4096) {
            if (action != 8192) {
                handled = false;
            } else {
                int max = Math.max(0, activity.soundBalanceSeekBar.getProgress() - 1);
                activity.soundBalanceSeekBar.setProgress(max);
            }
        } else {
            int min = Math.min(activity.soundBalanceSeekBar.getMax(), activity.soundBalanceSeekBar.getProgress() + 1);
            activity.soundBalanceSeekBar.setProgress(min);
        }
        return handled;
    }
}
