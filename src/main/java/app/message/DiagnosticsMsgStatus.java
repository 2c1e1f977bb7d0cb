/*
 * Message2 built from a received payload; the constructor sets none of the three fields.
 */
package app.message;

public final class DiagnosticsMsgStatus extends Message2 {
    public boolean enabled;
    public int firstValue;
    public int secondValue;

    public DiagnosticsMsgStatus(byte[] payload)
    {
        super(payload);
    }
}
