// Stand-in for Compose runtime's global snapshot observer lists (named snapshot.SnapshotObservers in the code), outside code that no registry here serves: the observers of global state writes and of applied snapshots, and the global snapshot they follow.
package snapshots;

import java.util.Collections;
import java.util.List;

public final class SnapshotObservers {
    public static final Object LOCK = new Object();

    /** Global write observers (Function1 of the written state). */
    public static List observerCallbacks = Collections.emptyList();

    /** Apply observers (Function2 of the changed states and the snapshot). */
    public static List changeCallbacks = Collections.emptyList();

    public static long globalSnapshotId;

    private SnapshotObservers() {
    }

    /** Closes the current global snapshot and opens the next one. */
    public static void advance() {
        synchronized (LOCK) {
            globalSnapshotId++;
        }
    }
}
