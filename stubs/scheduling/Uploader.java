// Stand-in for Google's datatransport Uploader (named scheduling.Uploader in the code), outside code that no registry here serves: the uploader of stored events, here only its hold on the event store.
package scheduling;

import persistence.EventStore;

public final class Uploader {
    public final EventStore store;

    public Uploader(EventStore store) {
        this.store = store;
    }
}
