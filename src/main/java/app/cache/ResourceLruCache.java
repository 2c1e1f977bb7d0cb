/*
 * Memory LRU cache that weighs entries by resource size and recycles the ones it evicts.
 */
package app.cache;

import lru.SizedCache;

import engine.EngineHolder;
import engine.SizedResource;

/**
 * Memory LRU cache.
 */
public final class ResourceLruCache extends SizedCache {
    public ResourceListener listener;

    /**
     * Weight is the resource's own reported size; a null value weighs 1, so it still counts
     * against capacity.
     */
    @Override
    public final int sizeOf(Object value) {
        SizedResource entry = (SizedResource) value;
        return (entry == null) ? 1 : entry.getSize();
    }

    /**
     * Recycles only when a listener is set and the value is non-null; the listener is cast to
     * EngineHolder, so it must be one.
     */
    @Override
    public final void onItemEvicted(Object key, Object value) {
        SizedResource entry = (SizedResource) value;
        ResourceListener entryRemoved = this.listener;
        if (entryRemoved != null && entry != null) {
            ((EngineHolder) entryRemoved).recycler.recycle(entry, true);
        }
    }

    /**
     * Constructs the instance.
     *
     * @param size Available size
     */
    public ResourceLruCache(long size) {
        super(size);
    }
}
