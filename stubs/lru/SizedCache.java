// Stand-in for the image loader's LRU cache (outside code that no registry here serves): entries weigh sizeOf each, and the least recently used go once the total passes the budget.
package lru;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizedCache {

    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;
    private long currentSize;

    public SizedCache(long size) {
        this.maxSize = size;
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void onItemEvicted(Object key, Object value) {
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        int size = sizeOf(value);
        if (size >= maxSize) {
            onItemEvicted(key, value);
            return null;
        }
        Object old = entries.put(key, value);
        currentSize += size;
        if (old != null) {
            currentSize -= sizeOf(old);
            if (old != value) {
                onItemEvicted(key, old);
            }
        }
        Iterator<Map.Entry<Object, Object>> it = entries.entrySet().iterator();
        while (currentSize > maxSize && it.hasNext()) {
            Map.Entry<Object, Object> eldest = it.next();
            it.remove();
            currentSize -= sizeOf(eldest.getValue());
            onItemEvicted(eldest.getKey(), eldest.getValue());
        }
        return old;
    }
}
