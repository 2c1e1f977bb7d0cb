// Stand-in for Google's datatransport WorkInitializer (named scheduling.WorkInitializer in the code), outside code that no registry here serves: the event store and the scheduler that upload work for its transport contexts goes to.
package scheduling;

import persistence.EventStore;
import transport.TransportTarget;

public final class WorkInitializer {
    public interface Scheduler {
        void schedule(TransportTarget target, int attemptNumber, boolean force);
    }

    public final EventStore store;
    public final Scheduler scheduler;

    public WorkInitializer(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
