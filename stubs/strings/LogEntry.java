// Stands in for outside code: the analytics SDK's stored log (named strings.LogEntry in the code): its type (1 device, 2 interaction), time and body.
package strings;

public final class LogEntry {
    public final int type;
    public final long timestamp;
    public final String data;

    public LogEntry(int type, long timestamp, String data) {
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
    }
}
