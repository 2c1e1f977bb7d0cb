// Stand-in for Compose runtime's Snapshot (named snapshots.StateSnapshot in the code), outside code that no registry here serves: a view of state that can be made current on a thread, nested, and disposed; the read observer hears each state read inside it.
package snapshots;

import kotlin.jvm.functions.Function1;

public class StateSnapshot {
    public final StateSnapshot parent;
    public final Function1 readObserver;
    public boolean disposed;

    public StateSnapshot(StateSnapshot parent, Function1 readObserver) {
        this.parent = parent;
        this.readObserver = readObserver;
    }

    public StateSnapshot takeNested(Function1 readObserver) {
        if (disposed) {
            throw new IllegalStateException("Cannot use a disposed snapshot");
        }
        return new StateSnapshot(this, readObserver);
    }

    /** Makes this snapshot current on the calling thread and returns the one it replaced. */
    public StateSnapshot makeCurrent() {
        StateSnapshot previous = SnapshotThreads.current.get();
        SnapshotThreads.current.set(this);
        return previous;
    }

    public static void restoreCurrent(StateSnapshot previous) {
        SnapshotThreads.current.set(previous);
    }

    public void dispose() {
        disposed = true;
    }
}
