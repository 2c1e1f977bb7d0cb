/*
 * Value with final fields for one log event: wall-clock and uptime timestamps, an optional event
 * code, sourceExtension bytes and JSON text, a timezone offset and network info. equals and
 * hashCode cover the same seven fields, so equal events hash alike. toString prints all of them.
 */
package clearcut;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkInfoBase networkConnectionInfo;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkInfoBase networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LogEventBase)) {
            return false;
        }
        // Fields are compared in declaration order, stopping at the first mismatch; for the
        // nullable fields, two nulls count as equal.
        if (this.eventTimeMs == ((LogEvent) o).eventTimeMs && (this.eventCode == null ? ((LogEvent) o).eventCode == null : this.eventCode.equals(((LogEvent) o).eventCode))) {
            LogEvent that = (LogEvent) o;
            if (this.eventUptimeMs == that.eventUptimeMs) {
                byte[] otherSourceExtension = o instanceof LogEvent ? ((LogEvent) o).sourceExtension : that.sourceExtension;
                // Byte arrays are compared by content, so two distinct arrays holding the same
                // bytes match.
                if (Arrays.equals(this.sourceExtension, otherSourceExtension)) {
                    String otherSourceExtensionJsonProto3 = that.sourceExtensionJsonProto3;
                    if (this.sourceExtensionJsonProto3 == null ? otherSourceExtensionJsonProto3 == null : this.sourceExtensionJsonProto3.equals(otherSourceExtensionJsonProto3)) {
                        return this.timezoneOffsetSeconds == that.timezoneOffsetSeconds && (this.networkConnectionInfo == null ? that.networkConnectionInfo == null : this.networkConnectionInfo.equals(that.networkConnectionInfo));
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int as x ^ (x >>> 32), then the fields are combined by XOR and
        // multiplication by 1000003, with int overflow wrapping. For example, eventTimeMs 1 starts
        // the hash at (1 ^ 1000003) * 1000003. Null fields add 0 and the byte array hashes by
        // content.
        return ((((((((((((((int) (this.eventTimeMs ^ (this.eventTimeMs >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003) ^ ((int) (this.eventUptimeMs ^ (this.eventUptimeMs >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003) ^ ((int) (this.timezoneOffsetSeconds ^ (this.timezoneOffsetSeconds >>> 32)))) * 1000003) ^ (this.networkConnectionInfo != null ? this.networkConnectionInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The byte array is printed by content through Arrays.toString.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
