package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MsgUpdateTime extends Msg {
    private final long mTimeMillis;
    private final int mOffsetMillis;

    public MsgUpdateTime(long timeMillis, int offsetMillis) {
        super((byte) -89);
        mTimeMillis = timeMillis;
        mOffsetMillis = offsetMillis;
    }

    // The time, then the time zone offset, both in ms and low byte first like every multi-byte
    // field of the frames.
    @Override
    public byte[] getPayload() {
        ByteBuffer buffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(mTimeMillis);
        buffer.putInt(mOffsetMillis);
        return buffer.array();
    }
}
