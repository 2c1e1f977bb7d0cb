/*
 * Extends Msg with a payload that is just the single byte in value; both constructors pass their
 * arguments straight to Msg.
 */
package app.message;

import com.samsung.accessory.hearablemgr.core.service.message.Msg;

import java.util.HashMap;

public final class ByteStatusMessage extends Msg {
    public byte value;
    public HashMap extras;

    @Override
    public final byte[] getPayload() {
        return new byte[]{this.value};
    }

    public ByteStatusMessage(byte val, boolean check) {
        super(val, check);
    }

    public ByteStatusMessage(byte[] data) {
        super(data);
    }
}
