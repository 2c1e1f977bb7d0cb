// Stand-in for androidx.work.ListenableWorker.Result.Failure, outside code that no registry here serves: the outcome of a worker that failed, with its output values.
package app.log;

public final class Failure {
    public final Result outputData;

    public Failure(Result outputData) {
        this.outputData = outputData;
    }
}
