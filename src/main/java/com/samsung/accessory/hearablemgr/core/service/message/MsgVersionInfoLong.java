package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

public class MsgVersionInfoLong extends Msg {
    public String swVersionL;
    public String swVersionR;

    // Payload order: the two hardware bytes, then the left and right software versions as 20-byte
    // text fields.
    public MsgVersionInfoLong(byte[] recv) {
        super(recv);
        ByteBuffer buffer = getBuffer();
        buffer.get();
        buffer.get();
        swVersionL = readString(buffer, 20);
        swVersionR = readString(buffer, 20);
    }
}
