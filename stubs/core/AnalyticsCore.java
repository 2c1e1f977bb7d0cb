// Stands in for outside code: the analytics SDK's core (named core.AnalyticsCore in the code): its context and the storage of logs not yet sent.
package core;

import android.content.Context;

import storage.LogStorage;

public final class AnalyticsCore {
    public final Object context;
    public final Object logStorage;

    public AnalyticsCore(Context context) {
        this.context = context;
        this.logStorage = new LogStorage();
    }
}
