// Stands in for outside code: a key with its value (named entry.RoutineEntry in the code).
package entry;

public final class RoutineEntry {
    public final Object key;
    public final Object value;

    public RoutineEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
