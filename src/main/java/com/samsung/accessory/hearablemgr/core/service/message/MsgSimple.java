package com.samsung.accessory.hearablemgr.core.service.message;

/**
 * A message whose payload is a single byte, sent as a request or as a response to the earbuds.
 */
public class MsgSimple extends Msg {
    private final byte mData;

    public MsgSimple(byte msgId, byte data) {
        super(msgId);
        mData = data;
    }

    public MsgSimple(byte msgId, boolean isResponse, byte data) {
        super(msgId, isResponse);
        mData = data;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{mData};
    }
}
