/*
 * Message2 with the fixed id 55 when built without arguments, or built from a received payload.
 */
package app.message;

public final class DiagnosticsMsgDefault extends Message2 {
    public boolean enabled;

    public DiagnosticsMsgDefault() {
        super((byte) 55);
    }

    public DiagnosticsMsgDefault(byte[] payload) {
        super(payload);
    }
}
