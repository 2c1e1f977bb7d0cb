// Stands in for outside code: androidx ArraySet's index-based iterator.
package collections;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * remove is not overridden here, so it throws UnsupportedOperationException, unlike ArraySet's
 * iterator, which removes the current element.
 */
public class WeakSetIterator implements Iterator<WeakReference<?>> {
    private final Iterator<WeakReference<?>> iterator;

    public WeakSetIterator(WeakSet set) {
        iterator = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public WeakReference<?> next() {
        return iterator.next();
    }
}
