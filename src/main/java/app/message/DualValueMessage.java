/*
 * Holds two values parsed from an incoming frame, or builds an outgoing message that sends a fixed
 * payload.
 */
package app.message;

import java.nio.ByteBuffer;

public final class DualValueMessage extends Message2 {
    public int first;
    public int second;

    public DualValueMessage(byte[] bytes) {
        super(bytes);
        ByteBuffer buf = getBuffer();
        // Each value is read as a signed byte, so 0xFF arrives as -1.
        this.first = buf.get();
        this.second = buf.get();
    }

    public DualValueMessage(byte messageId, boolean flag) {
        super(messageId, flag);
    }

    @Override
    public byte[] getPayload() {
        // The payload is always the single byte 0x01; first and second are never sent.
        return new byte[]{(byte) 0x01};
    }
}
