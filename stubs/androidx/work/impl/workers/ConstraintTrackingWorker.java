// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker, outside code that no registry here serves: runs a delegate worker named in its input while the delegate's constraints hold.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.log.DelegateWorker;

import futures.ResultCompleter;

public class ConstraintTrackingWorker {
    public final Context t;
    public final WorkerParameters u;
    public final WorkerParameters x;
    // Lock for z; z is set once the constraints stop being met.
    public final Object y = new Object();
    public volatile boolean z;
    public final ResultCompleter A;
    public DelegateWorker B;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters, ResultCompleter future) {
        this.t = context;
        this.u = workerParameters;
        this.x = workerParameters;
        this.A = future;
    }
}
