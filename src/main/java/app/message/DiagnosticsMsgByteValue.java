/*
 * Message2 built from a received payload; the constructor leaves value at 0.
 */
package app.message;

public final class DiagnosticsMsgByteValue extends Message2 {
    public byte value;

    public DiagnosticsMsgByteValue(byte[] payload)
    {
        super(payload);
    }
}
