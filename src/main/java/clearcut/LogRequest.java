/*
 * Value holding one upload request: request wall-clock and uptime timestamps, client info, a log
 * source given as a number and a name, the list of events and a QoS tier. equals, hashCode and
 * toString all use the same seven fields, so equal requests hash alike.
 */
package clearcut;

import java.util.List;

public final class LogRequest extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final DeviceLogManager clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final List logEvents;
    public final QosTier qosTier;

    public LogRequest(long requestTimeMs, long requestUptimeMs, DeviceLogManager clientInfo, Integer logSource, String logSourceName, List logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogRequestBase)) {
            return false;
        }
        // Timestamps are compared directly and every reference field null-safely, with two nulls
        // equal. logEvents uses List.equals, so the same events in another order do not match.
        return ((LogRequest) o).requestTimeMs == this.requestTimeMs && ((LogRequest) o).requestUptimeMs == this.requestUptimeMs && (this.clientInfo == null ? ((LogRequest) o).clientInfo == null : this.clientInfo.equals(((LogRequest) o).clientInfo)) && (this.logSource == null ? ((LogRequest) o).logSource == null : this.logSource.equals(((LogRequest) o).logSource)) && (this.logSourceName == null ? ((LogRequest) o).logSourceName == null : this.logSourceName.equals(((LogRequest) o).logSourceName)) && (this.logEvents == null ? ((LogRequest) o).logEvents == null : this.logEvents.equals(((LogRequest) o).logEvents)) && (this.qosTier == null ? ((LogRequest) o).qosTier == null : this.qosTier.equals(((LogRequest) o).qosTier));
    }

    @Override
    public final int hashCode() {
        // Uses the same folding as LogEvent: longs become x ^ (x >>> 32), fields are mixed by XOR
        // and multiplied by 1000003 with wraparound, and null fields add 0. logEvents uses
        // List.hashCode, so changing the element order changes the result.
        return ((((((((((((((int) (this.requestTimeMs ^ (this.requestTimeMs >>> 32))) ^ 1000003) * 1000003) ^ ((int) (this.requestUptimeMs ^ (this.requestUptimeMs >>> 32)))) * 1000003) ^ (this.clientInfo == null ? 0 : this.clientInfo.hashCode())) * 1000003) ^ (this.logSource == null ? 0 : this.logSource.hashCode())) * 1000003) ^ (this.logSourceName == null ? 0 : this.logSourceName.hashCode())) * 1000003) ^ (this.logEvents == null ? 0 : this.logEvents.hashCode())) * 1000003) ^ (this.qosTier != null ? this.qosTier.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Nested values print through their own toString, so the events list shows each element's
        // text.
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }
}
