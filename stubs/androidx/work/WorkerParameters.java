// Stand-in for androidx.work.WorkerParameters, outside code that no registry here serves: what a worker is started with: its id, input, executor and the factory that makes delegate workers.
package androidx.work;

import android.os.Bundle;

import app.log.WorkerProvider;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {
    public final UUID a;
    public final Bundle b;
    public final Executor f;
    public final WorkerProvider h;

    public WorkerParameters(UUID id, Bundle inputData, Executor backgroundExecutor, WorkerProvider workerFactory) {
        this.a = id;
        this.b = inputData;
        this.f = backgroundExecutor;
        this.h = workerFactory;
    }
}
