/*
 * Outgoing request with the fixed id -110; its payload is two bytes, the left option first, then
 * the right.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgSetTouchpadOption extends Msg {
    private final byte mLeft;
    private final byte mRight;

    public MsgSetTouchpadOption(byte left, byte right) {
        super((byte) -110);
        mLeft = left;
        mRight = right;
    }

    @Override
    public byte[] getPayload() {
        return new byte[]{mLeft, mRight};
    }
}
