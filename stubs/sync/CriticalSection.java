// Stand-in for Google's datatransport SynchronizationGuard.CriticalSection (named sync.CriticalSection in the code), outside code that no registry here serves: work run while the event store is held.
package sync;

public interface CriticalSection {
    Object execute();
}
