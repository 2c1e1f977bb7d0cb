// Stand-in for Compose runtime's transparent observer snapshot (named snapshots.ObserverSnapshot in the code), outside code that no registry here serves: sees the same state as its parent and only adds observers.
package snapshots;

import kotlin.jvm.functions.Function1;

public final class ObserverSnapshot extends MutableStateSnapshot {
    public final boolean mergeParentObservers;
    public final boolean ownsParent;

    public ObserverSnapshot(MutableStateSnapshot parent, Function1 readObserver, Function1 writeObserver, boolean mergeParentObservers, boolean ownsParent) {
        super(parent, readObserver, writeObserver);
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (ownsParent && parent != null) {
            parent.dispose();
        }
    }
}
