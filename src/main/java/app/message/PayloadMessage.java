/*
 * Holds a level and a raw payload array, both set by callers. getPayload sends only the level, and
 * getPayload2 hands back the array.
 */
package app.message;

public final class PayloadMessage extends Message2 {

    public int level;
    public byte[] payload;

    public PayloadMessage(byte messageId) {
        super(messageId);
    }

    public PayloadMessage(byte[] bytes) {
        super(bytes);
    }

    @Override
    public byte[] getPayload() {
        // Only the low 8 bits of level are sent, so 256 goes out as 0.
        return new byte[]{(byte) this.level};
    }

    public byte[] getPayload2() {
        // Returns the stored array itself, or null if none was set.
        return this.payload;
    }
}
