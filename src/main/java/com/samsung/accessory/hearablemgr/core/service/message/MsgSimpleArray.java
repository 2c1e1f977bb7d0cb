package com.samsung.accessory.hearablemgr.core.service.message;

/**
 * A message with any id whose payload is the given bytes as they are.
 */
public class MsgSimpleArray extends Msg {
    private final byte[] mData;

    public MsgSimpleArray(byte msgId, byte[] data) {
        super(msgId);
        mData = data;
    }

    @Override
    public byte[] getPayload() {
        return mData;
    }
}
