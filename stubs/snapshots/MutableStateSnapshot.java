// Stand-in for Compose runtime's MutableSnapshot (named snapshots.MutableStateSnapshot in the code), outside code that no registry here serves: a snapshot in which state may be written; the write observer hears each write.
package snapshots;

import kotlin.jvm.functions.Function1;

public class MutableStateSnapshot extends StateSnapshot {
    public final Function1 writeObserver;

    public MutableStateSnapshot(StateSnapshot parent, Function1 readObserver, Function1 writeObserver) {
        super(parent, readObserver);
        this.writeObserver = writeObserver;
    }
}
