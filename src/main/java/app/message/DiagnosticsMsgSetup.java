/*
 * Message2 with the fixed id 80 when built without arguments, or built from a received payload.
 */
package app.message;

public final class DiagnosticsMsgSetup extends Message2
{
    public boolean enabled;

    public DiagnosticsMsgSetup()
    {
        super((byte) 80);
    }

    public DiagnosticsMsgSetup(byte[] payload)
    {
        super(payload);
    }
}
