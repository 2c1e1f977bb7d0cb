// Stands in for outside code: the analytics SDK's store of logs waiting to be sent (named storage.LogStorage in the code), kept in memory.
package storage;

import java.util.concurrent.LinkedBlockingQueue;

import strings.LogEntry;

public final class LogStorage {
    public final LinkedBlockingQueue<LogEntry> queue = new LinkedBlockingQueue<>();

    public void insert(LogEntry entry) {
        queue.offer(entry);
    }
}
