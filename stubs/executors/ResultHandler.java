// Stand-in for the shared executor of the androidx libraries (kind t picks it), outside code that no registry here serves: kind 2, the only one made here, runs each task at once on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class ResultHandler implements Executor {
    public final int t;

    public ResultHandler(int kind) {
        this.t = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
