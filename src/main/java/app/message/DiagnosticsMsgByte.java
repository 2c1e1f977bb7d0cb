/*
 * Message2 subclass built from an id byte or a received payload; no constructor sets enabled, so
 * it stays false.
 */
package app.message;

public final class DiagnosticsMsgByte extends Message2 {
    public boolean enabled;

    public DiagnosticsMsgByte(byte APP_DIAGNOSTICS_ID) {
        super(APP_DIAGNOSTICS_ID);
    }

    public DiagnosticsMsgByte(byte[] payload) {
        super(payload);
    }
}
