/*
 * Outgoing equalizer request with the fixed id -122; its whole payload is the single type byte.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgSetEqualizerType extends Msg {
    private final byte mType;

    public MsgSetEqualizerType(byte type) {
        super((byte) -122);
        mType = type;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{mType};
    }
}
