/*
 * Reads a left and a right status from the next two buffer bytes; each is sign-extended, so 0xFF
 * becomes -1.
 */
package app.message;

import java.nio.ByteBuffer;

public final class TwoByteStatusMessage extends Message2 {
    public final int leftStatus;
    public final int rightStatus;

    public TwoByteStatusMessage(byte[] data) {
        super(data);
        ByteBuffer buffer = this.getBuffer();
        this.leftStatus = buffer.get();
        this.rightStatus = buffer.get();
    }
}
