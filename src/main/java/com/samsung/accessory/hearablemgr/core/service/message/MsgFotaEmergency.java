/*
 * Works both ways: the sending constructor makes data the whole one-byte payload, and the
 * receiving one reads the first byte into mReason.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgFotaEmergency extends Msg {
    public int mReason;
    private byte mData;

    public MsgFotaEmergency(byte msgId, boolean isResponse, byte data) {
        super(msgId, isResponse);
        mData = data;
    }

    public MsgFotaEmergency(byte[] recv) {
        super(recv);
        mReason = getBuffer().get();
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{mData};
    }
}
