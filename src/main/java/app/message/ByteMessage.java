/*
 * Forwards either an id byte or raw bytes to the base class and adds nothing.
 */
package app.message;

public final class ByteMessage extends Message2 {
    public ByteMessage(byte val) {
        super(val);
    }

    public ByteMessage(byte[] data) {
        super(data);
    }
}
