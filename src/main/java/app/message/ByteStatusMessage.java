package app.message;

import java.util.HashMap;

public final class ByteStatusMessage extends Message2 {
    public byte value;
    public HashMap extras;

    @Override
    public final byte[] getPayload() {
        // Payload is exactly one byte, value; extras is not sent.
        return new byte[]{this.value};
    }

    public ByteStatusMessage(byte val, boolean check) {
        super(val, check);
    }

    public ByteStatusMessage(byte[] data) {
        super(data);
    }
}
