package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

public class MsgDebugSKU extends Msg {
    public String LeftSKU;
    public String RightSKU;

    public MsgDebugSKU() {
        super((byte) 34);
    }

    // The payload holds the left SKU, then the right one, in two fields of equal length. A side
    // that sent only zero bytes stays null.
    public MsgDebugSKU(byte[] recv) {
        super(recv);
        ByteBuffer buffer = getBuffer();
        int length = buffer.remaining() / 2;
        LeftSKU = readString(buffer, length);
        RightSKU = readString(buffer, length);
    }
}
