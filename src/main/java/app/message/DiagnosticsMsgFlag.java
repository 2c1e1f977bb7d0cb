/*
 * Message2 subclass built from an id byte or a received payload; no constructor sets enabled, so
 * it stays false.
 */
package app.message;

public final class DiagnosticsMsgFlag extends Message2 {
    public boolean enabled;

    public DiagnosticsMsgFlag(byte APP_DIAGNOSTICS_ID) {
        super(APP_DIAGNOSTICS_ID);
    }

    public DiagnosticsMsgFlag(byte[] payload) {
        super(payload);
    }
}
