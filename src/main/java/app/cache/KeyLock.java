package app.cache;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Lock paired with a counter.
 */
public final class KeyLock {
    /**
     * Lock
     */
    public final ReentrantLock lock;

    /**
     * A plain int with no synchronization of its own, separate from the lock's own hold count.
     */
    public int holdCount;

    /**
     * Constructs the instance.
     */
    public KeyLock() {
        lock = new ReentrantLock();
    }
}
