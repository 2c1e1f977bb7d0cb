// Stand-in for Compose's internal pointer event (named events.PointerEventBatch in the code), outside code that no registry here serves: the changes of one event by pointer id, with the event they came from.
package events;

import android.util.LongSparseArray;

public class PointerEventBatch {
    public final LongSparseArray<Object> changes;
    public final Object source;

    public PointerEventBatch(LongSparseArray<Object> changes, Object source) {
        this.changes = changes;
        this.source = source;
    }
}
