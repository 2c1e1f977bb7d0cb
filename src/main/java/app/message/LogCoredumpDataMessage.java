package app.message;

import com.samsung.accessory.hearablemgr.core.service.message.Msg;

/**
 * One piece of the earbuds' core dump; Message2.parse reads its offset, size and bytes, and the
 * core service's listeners get it as it is.
 */
public final class LogCoredumpDataMessage extends Msg {
    public int partialDataOffset;
    public int partialDataSize;
    public byte[] partialData;

    public LogCoredumpDataMessage(byte[] data) {
        super(data);
    }
}
