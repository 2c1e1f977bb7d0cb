// Stand-in for Google's datatransport ClientMetrics, outside code that no registry here serves: the dropped-event counts per log source over a time window, with the event store's size.
package metrics;

import java.util.List;

/**
 * Unlike datatransport's ClientMetrics, the parts are plain public fields without getters, and the
 * storage metrics are held directly rather than inside a global metrics part.
 */
public final class ClientMetrics {
    public final TimeWindow timeWindow;
    public final List<LogSource> logSources;
    public final StorageMetrics storageMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow timeWindow, List<LogSource> logSources, StorageMetrics storageMetrics, String appNamespace) {
        this.timeWindow = timeWindow;
        this.logSources = logSources;
        this.storageMetrics = storageMetrics;
        this.appNamespace = appNamespace;
    }

    public static final class TimeWindow {
        public final long startMs;
        public final long endMs;

        public TimeWindow(long startMs, long endMs) {
            this.startMs = startMs;
            this.endMs = endMs;
        }
    }

    public static final class StorageMetrics {
        public final long currentCacheSizeBytes;
        public final long maxCacheSizeBytes;

        public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
            this.currentCacheSizeBytes = currentCacheSizeBytes;
            this.maxCacheSizeBytes = maxCacheSizeBytes;
        }
    }

    public static final class LogSource {
        public final String name;
        public final List<Dropped> dropped;

        public LogSource(String name, List<Dropped> dropped) {
            this.name = name;
            this.dropped = dropped;
        }
    }

    public static final class Dropped {
        public final long count;
        public final DropReason reason;

        public Dropped(long count, DropReason reason) {
            this.count = count;
            this.reason = reason;
        }
    }
}
