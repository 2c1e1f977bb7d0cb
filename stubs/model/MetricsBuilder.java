// Stand-in for Google's datatransport ClientMetrics.Builder (named model.MetricsBuilder in the code), outside code that no registry here serves: collects the parts of a client metrics report.
package model;

import java.util.Collections;
import java.util.List;

import metrics.ClientMetrics;

public final class MetricsBuilder {
    public ClientMetrics.TimeWindow timeWindow;
    public List<ClientMetrics.LogSource> logSources;
    public ClientMetrics.StorageMetrics storageMetrics;
    public String appNamespace;

    public ClientMetrics build() {
        return new ClientMetrics(timeWindow, Collections.unmodifiableList(logSources), storageMetrics, appNamespace);
    }
}
