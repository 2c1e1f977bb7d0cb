package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

public class MsgVersionInfo extends Msg {
    public String Left_SW_version;
    public String Right_SW_version;

    // Payload order: the two hardware bytes, then for each side a build-type byte, the major and
    // the minor version byte.
    public MsgVersionInfo(byte[] recv) {
        super(recv);
        ByteBuffer buffer = getBuffer();
        buffer.get();
        buffer.get();
        Left_SW_version = readSwVersion(buffer);
        Right_SW_version = readSwVersion(buffer);
    }

    // Bit 0x01 set with bit 0x20 clear marks a user build (U); any other build is engineering (E).
    private static String readSwVersion(ByteBuffer buffer) {
        byte type = buffer.get();
        byte major = buffer.get();
        byte minor = buffer.get();
        boolean user = (type & 0x01) != 0 && (type & 0x20) == 0;
        return "R510XX" + (user ? "U" : "E") + "0A"
                + String.format("%X%X%X", (major >> 4) & 0x0f, major & 0x0f, minor & 0xff);
    }
}
