/*
 * Message2 built from a received payload; neither counter is set by the constructor.
 */
package app.message;

public final class DiagnosticsMsgCounter extends Message2 {
    public int firstCount;
    public int secondCount;

    public DiagnosticsMsgCounter(byte[] payload)
    {
        super(payload);
    }
}
