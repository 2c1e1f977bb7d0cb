// Stand-in for Compose runtime's per-thread snapshot slot (named snapshots.SnapshotThreads in the code), outside code that no registry here serves: the snapshot current on each thread.
package snapshots;

public final class SnapshotThreads {
    public static final ThreadLocal<StateSnapshot> current = new ThreadLocal<>();

    private SnapshotThreads() {
    }
}
