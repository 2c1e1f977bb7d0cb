// Stand-in for androidx.work.multiprocess.RemoteCoroutineWorker, outside code that no registry here serves: a remote worker whose coroutine job is cancelled when its future is.
package androidx.work.multiprocess;

import android.content.Context;

import futures.ResultCompleter;

import kotlinx.coroutines.Job;

public class RemoteCoroutineWorker extends RemoteListenableWorker {
    public static final int D = 0;

    public final ResultCompleter C;
    public final Job B;

    public RemoteCoroutineWorker(Context context, ResultCompleter future, Job job) {
        super(context);
        this.C = future;
        this.B = job;
    }
}
