/*
 * Reads two flags from payload bytes 4 and 5, each true only when its byte equals 1.
 */
package app.message;

public final class DiagnosticsMsgPair extends Message2 {
    public final boolean leftFlag;
    public final boolean rightFlag;

    public DiagnosticsMsgPair(byte[] payload)
    {
        super(payload);
        leftFlag = payload[4] == 1;
        rightFlag = payload[5] == 1;
    }
}
