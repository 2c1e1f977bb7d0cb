// Stand-in for app.log.DelegateWorker (a WorkManager listenable worker), outside code that no registry here serves: a worker whose startWork begins its work and returns the future of its result; WorkerProvider makes one through its (Context, WorkerParameters) constructor.
package app.log;

import futures.WorkFuture;

public abstract class DelegateWorker {
    public abstract WorkFuture startWork();
}
