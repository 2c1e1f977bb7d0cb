/*
 * Outgoing message that carries only its id and overrides nothing.
 */
package app.message;

public final class EmptyMessage extends Message2 {
    public EmptyMessage(byte messageId) {
        super(messageId);
    }
}
