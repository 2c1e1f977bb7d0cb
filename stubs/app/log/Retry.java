// Stand-in for androidx.work.ListenableWorker.Result.Retry, outside code that no registry here serves: the outcome of a worker that asks to be run again later.
package app.log;

public final class Retry {
}
