package app.message;

/**
 * One piece of the earbuds' core dump; Message2.parse reads its offset, size and bytes.
 */
public final class LogCoredumpDataMessage extends Message2 {
    public int partialDataOffset;
    public int partialDataSize;
    public byte[] partialData;

    public LogCoredumpDataMessage(byte[] data) {
        super(data);
    }
}
