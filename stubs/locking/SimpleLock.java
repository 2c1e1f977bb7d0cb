// Stand-in for a library's lock interface (named locking.SimpleLock in the code), outside code that no registry here serves: takes and releases a lock.
package locking;

public interface SimpleLock {
    void lock();

    void unlock();
}
