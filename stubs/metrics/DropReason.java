// Stand-in for Google's datatransport LogEventDropped.Reason (named metrics.DropReason in the code), outside code that no registry here serves: why events were dropped; the stored number is the ordinal.
package metrics;

public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOAD,
    SERVER_ERROR;

    public static DropReason fromNumber(int number) {
        DropReason[] reasons = values();
        return number >= 0 && number < reasons.length ? reasons[number] : REASON_UNKNOWN;
    }
}
