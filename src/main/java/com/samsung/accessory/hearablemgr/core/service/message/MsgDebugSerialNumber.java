package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

public class MsgDebugSerialNumber extends Msg {
    public String SerialNumberLeft;
    public String SerialNumberRight;

    public MsgDebugSerialNumber() {
        super((byte) 41);
    }

    // The payload holds the left serial number, then the right one, in two fields of equal length.
    public MsgDebugSerialNumber(byte[] recv) {
        super(recv);
        ByteBuffer buffer = getBuffer();
        int length = buffer.remaining() / 2;
        SerialNumberLeft = readString(buffer, length);
        SerialNumberRight = readString(buffer, length);
    }
}
