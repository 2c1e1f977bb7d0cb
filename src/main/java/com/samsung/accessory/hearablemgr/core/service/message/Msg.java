package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

import app.message.Message2;

/**
 * A message to or from the earbuds under the names this package uses: getData is the payload to
 * send, and a received frame's payload is read through getRecvData or getRecvDataByteBuffer.
 */
public class Msg extends Message2 {
    public final byte id;
    // The received frame, as it came.
    public final byte[] bufRecvFrame;

    public Msg(byte msgId) {
        super(msgId);
        id = msgId;
        bufRecvFrame = null;
    }

    public Msg(byte msgId, boolean isResponse) {
        super(msgId, isResponse);
        id = msgId;
        bufRecvFrame = null;
    }

    public Msg(byte[] recv) {
        super(recv);
        id = msgId;
        bufRecvFrame = recv;
    }

    public byte[] getData() {
        return null;
    }

    @Override
    public byte[] getPayload() {
        return getData();
    }

    // A received frame's payload starts after the start marker, the two length bytes and the id.
    public int getDataStartIndex() {
        return 4;
    }

    public byte[] getRecvData() {
        return getBody();
    }

    public ByteBuffer getRecvDataByteBuffer() {
        return getBuffer();
    }
}
