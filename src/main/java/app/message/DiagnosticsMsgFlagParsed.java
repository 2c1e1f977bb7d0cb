/*
 * Reads enabled from payload byte 4, true only when that byte equals 1.
 */
package app.message;

public final class DiagnosticsMsgFlagParsed extends Message2 {
    public final boolean enabled;

    public DiagnosticsMsgFlagParsed(byte[] payload)
    {
        super(payload);
        enabled = (payload[4] == 1);
    }
}
