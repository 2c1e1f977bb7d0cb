/*
 * Bundles several unrelated callback interfaces into one class, and the type code passed to the
 * constructor picks how each method behaves. Methods that switch on that code send any unlisted
 * value to a default branch, so an unexpected code quietly gets the default instead of an error.
 * The apply branches read the transport store (contexts with pending events, and a check for any
 * rows) and turn work rows into status objects. Other methods report SDK levels and device class,
 * build components, forward transition events, pad a view by its insets, fetch device details and
 * run a gamma curve.
 */
package app.broadcast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import app.prefs.PeriodicInfo;
import app.prefs.WorkData;
import work.WorkState;
import app.prefs.WorkStatus;

import arch.Converter;
import kotlin.collections.CollectionsKt;
import colorspace.TransferFunction;
import com.android.volley.Response;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.network.base.NetworkImpl;
import com.samsung.scsp.framework.core.util.DeviceUtil;
import encoding.PriorityMapping;
import android.graphics.Insets;
import inject.support.ComponentDependencies;
import inject.support.ComponentFactory;
import insets.InsetsListener;
import insets.WindowInsetsState;
import mapping.ValueMapper;
import model.ContextBuilder;
import model.WorkInfoRow;
import persistence.StoreFunction;
import platform.UserAgentPublisher;
import platform.VersionEntry;
import platform.VersionExtractor;
import platform.VersionRegistry;
import y5.Task;
import tasks.TaskContinuation;
import transition.ListenerNotifier;
import transition.Transition;
import transition.TransitionListener;
import transport.TransportTarget;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The only state is the final type, so one instance per code can be reused. Each method has its
 * own codes: then uses 0, extract uses 27 and 28, apply uses 14 and 15, create uses 2,
 * notifyListener uses 5 to 8, get uses 19 to 23 and transfer uses 11 and 12.
 */
public final class Dispatcher implements TaskContinuation, ComponentFactory, InsetsListener, ListenerNotifier, TransferFunction, StoreFunction, ValueMapper, Converter, FaultBarrier.ThrowableSupplier, Response.Listener<String>, VersionExtractor {
    // Selects which of the shared callbacks this instance performs.
    public final int type;

    public Dispatcher(int type) {
        this.type = type;
    }

    @Override
    public Object then(Task task) {
        // Code 0 yields 403 and every other code yields -1; the task is never read.
        switch (this.type) {
            case 0:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void onResponse(String message) {
        // Logs the same success line for every code and ignores the response body.
        Log.i("Zenith_SendLMSHelper", "Success to send Message to parent");
    }

    @Override
    public String extract(Context context) {
        switch (this.type) {
            case 27:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Returns the SDK level as decimal text, so a target SDK of 34 gives "34"; a null
                // ApplicationInfo gives the empty string.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 28:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                return applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            default:
                // Features are tested in a fixed order and the first match wins, so a device
                // reporting both watch and automotive features is classed "watch"; a device
                // reporting none of the four gets the empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
        }
    }

    @Override
    public Object apply(Object obj) {
        boolean hasRows = false;
        switch (this.type) {
            case 14:
                // Joining on events returns only contexts that have at least one stored event, and
                // DISTINCT collapses the one row per event into one row per context.
                Cursor cursorRawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (cursorRawQuery.moveToNext()) {
                        ContextBuilder builder = TransportTarget.builder();
                        builder.setBackendName(cursorRawQuery.getString(1));
                        // The stored integer priority is mapped back to its enum through
                        // PriorityMapping.
                        builder.priority = PriorityMapping.fromValue(cursorRawQuery.getInt(2));
                        String string = cursorRawQuery.getString(3);
                        // Extras are stored as Base64 text and decoded with default flags; a null
                        // column stays null instead of becoming an empty array.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the cursor even when decoding or building a
                    // target throws.
                    cursorRawQuery.close();
                }
            case 15:
                // True only when the cursor holds at least one row; an empty cursor gives false.
                if (((Cursor) obj).getCount() > 0) {
                    hasRows = true;
                }
                return Boolean.valueOf(hasRows);
            default:
                List<WorkInfoRow> list = (List) obj;
                ArrayList workInfos = null;
                // A null input list yields null, not an empty list.
                if (list != null) {
                    ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (WorkInfoRow row : list) {
                        List progressList = (List) row.progress;
                        // Only the first progress entry is used; when there is none, the shared
                        // EMPTY data is used.
                        WorkData progress = progressList.isEmpty() ? WorkData.EMPTY : (WorkData) progressList.get(0);
                        UUID uuidFromString = UUID.fromString(row.id);
                        HashSet tags = new HashSet<>(row.tags);
                        long interval = row.intervalDuration;
                        // A zero interval marks one-off work, which gets no PeriodicInfo and also
                        // passes a false periodic flag to the helper below.
                        PeriodicInfo periodicInfo = interval != 0 ? new PeriodicInfo(interval, row.flexDuration) : null;
                        int attempts = row.runAttemptCount;
                        long delay = row.initialDelay;
                        WorkState state = row.state;
                        // The next-run time is computed only for ENQUEUED rows, from the attempt,
                        // backoff, enqueue-time, period, delay and override fields, and the retry
                        // flag is true once attempts exceed 0. Rows in any other state get
                        // Long.MAX_VALUE.
                        result.add(new WorkStatus(uuidFromString, state, tags, row.output, progress, attempts, row.generation, row.constraints, delay, periodicInfo, state == WorkState.ENQUEUED ? com.bumptech.glide.c_2.o(attempts > 0, attempts, row.backoffPolicy, row.backoffDelay, row.lastEnqueueTime, row.periodCount, interval != 0, delay, row.flexDuration, interval, row.nextScheduleOverride) : Long.MAX_VALUE, row.stopReason));
                    }
                    workInfos = result;
                }
                return workInfos;
        }
    }

    @Override
    public Object create(ComponentDependencies componentDependencies) {
        switch (this.type) {
            case 2:
                return FirebaseMessagingRegistrar.a(componentDependencies);
            default:
                // Builds a publisher from every VersionEntry registered in the dependencies plus
                // one process-wide registry.
                Set set = componentDependencies.getSet(VersionEntry.class);
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked creation: the registry is read again inside the class lock, so
                // two threads that both saw null do not each install their own registry.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentPublisher(set, registry);
        }
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState windowInsets) {
        // The returned insets replace the view's whole padding, so insets of 0, 48, 0, 96 give top
        // padding 48 and bottom padding 96 and clear any left and right padding.
        Insets values = windowInsets.impl.getInsets(143);
        view.setPadding(values.left, values.top, values.right, values.bottom);
        // Returns the shared CONSUMED value instead of the incoming insets.
        return WindowInsetsState.CONSUMED;
    }

    @Override
    public void notifyListener(TransitionListener listener, Transition transition, boolean reverse) {
        // Codes 5 to 8 map to start, end, cancel and pause, and any other code resumes; only
        // start, end and cancel receive the transition.
        switch (this.type) {
            case 5:
                listener.onStart(transition);
                break;
            case 6:
                listener.onEnd(transition);
                break;
            case 7:
                listener.onCancel(transition);
                break;
            case 8:
                listener.onPause();
                break;
            default:
                listener.onResume();
                break;
        }
    }

    @Override
    public Object get() throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // Code 19 builds an SSL socket factory, which is where the declared checked exceptions
        // come from; 20 to 23 and the default each read one device property.
        return switch (this.type) {
            case 19 -> NetworkImpl.createSslSocketFactory();
            case 20 -> DeviceUtil.getModelName();
            case 21 -> DeviceUtil.getSerialNumber();
            case 22 -> DeviceUtil.getCountryIso();
            case 23 -> DeviceUtil.getSalesCode();
            default -> DeviceUtil.getOsVersion();
        };
    }

    // Piecewise gamma curves: case 11 encodes linear values, case 12 decodes them.
    @Override
    public double transfer(double value) {
        double divisor;
        switch (this.type) {
            case 11:
                double dAbs = value < 0.0d ? -value : value;
                // Below the 0.0031308 threshold the curve is linear: dividing by 0.0774 multiplies
                // by about 12.92, so 0.001 maps to about 0.0129.
                if (dAbs < 0.0031308049535603718d) {
                    divisor = 0.07739938080495357d;
                } else {
                    // Above the threshold the value is raised to the power 1/2.4 and rescaled:
                    // 0.5^0.4167 is about 0.7492, minus 0.0521 gives 0.6971, and dividing by
                    // 0.9479 gives about 0.7354.
                    dAbs = Math.pow(dAbs, 0.4166666666666667d) - 0.05213270142180095d;
                    divisor = 0.9478672985781991d;
                }
                // The curve works on the magnitude and copySign restores the sign, so -0.5 maps to
                // about -0.7354.
                return Math.copySign(dAbs / divisor, value);
            case 12:
                double dAbs2 = value < 0.0d ? -value : value;
                // Inverse of case 11: 0.7354 is at least 0.04045, so (0.9479 × 0.7354 +
                // 0.0521)^2.4 = 0.7492^2.4, which is about 0.5; smaller magnitudes are simply
                // multiplied by 0.0774.
                return Math.copySign(dAbs2 >= 0.04045d ? Math.pow(0.9478672985781991d * dAbs2 + 0.05213270142180095d, 2.4d) : dAbs2 * 0.07739938080495357d, value);
            default:
                // Any other code passes the value through unchanged.
                return value;
        }
    }
}
