/*
 * When a log send fails, DlsHttpCodec.handleResult calls showSummary once for each unsent entry:
 * the entry is stored again in the owner's log storage and the service's quota usage is passed the
 * body's negated byte length. onSuccess does nothing.
 */
package app.analytics.dls;

import android.content.Context;

import core.AnalyticsCore;
import quota.DataQuota;
import storage.LogStorage;
import strings.LogEntry;

public final class DlsResultCallback
{
    public final AnalyticsCore owner;
    public final int serviceId;

    public DlsResultCallback(AnalyticsCore o, int n) {
        owner = o;
        serviceId = n;
    }

    public final void showSummary(String timestamp, String body, String type) {
        AnalyticsCore owner = this.owner;
        LogStorage storage = (LogStorage) owner.logStorage;
        long parsedTimestamp = Long.parseLong(timestamp);
        // The type name "dvc" maps to log type 1; any other name maps to 2.
        int logType = type.equals("dvc") ? 1 : 2;
        storage.insert(new LogEntry(logType, parsedTimestamp, body));
        Context context = (Context) owner.context;
        int length = body.getBytes().length;
        DataQuota.addUsage(context, serviceId, length * -1);
    }

    public final void onSuccess() {}
}
