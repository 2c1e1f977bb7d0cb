package app.hcmrequest;

import app.hotcommand.HotCommandFragment;
import app.message.Message2;

/**
 * Asks the earbuds for size bytes of the hot-command data file from startOffset. requestCount is
 * how many requests may follow this one before the earbuds answer.
 */
public final class HotCommandRequest extends Message2 {
    public final HotCommandFragment fragment;
    public final long startOffset;
    public final int size;
    // This request's number, from 1, within the file.
    public final int requestNum;
    public int requestCount = 1;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;

    public HotCommandRequest(HotCommandFragment fragment, int requestCode, long startOffset, int size) {
        super((byte) requestCode);
        this.fragment = fragment;
        this.startOffset = startOffset;
        this.size = size;
        this.requestNum = (int) (startOffset / size) + 1;
        fragment.offset = Math.min(startOffset + size, fragment.size);
    }

    public boolean isLast() {
        return startOffset + size >= fragment.size;
    }
}
