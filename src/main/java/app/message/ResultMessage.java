package app.message;

/**
 * A Message2 built from raw bytes that exposes one result byte.
 */
public final class ResultMessage extends Message2 {
    public byte result;

    public ResultMessage(byte[] data) {
        super(data);
    }
}
