package app.cache;

import messenger.BudsMessengerManager;

import key.CacheKey;

import java.io.File;

/**
 * Disk cache access.
 */
public interface DiskCache {
    /**
     * Returns the file corresponding to the key.
     *
     * @param  key Key
     * @return     File
     */
    File getFile(CacheKey key);

    /**
     * Writes the cache entry.
     *
     * @param key   Key
     * @param value Value
     */
    void write(CacheKey key, BudsMessengerManager value);
}
