/*
 * Reads two signed bytes from getBuffer, left result then right; byte values above 127 come out
 * negative.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

public class MsgCheckTheFitOfEarbudsResult extends Msg {
    public int leftResult;
    public int rightResult;

    public MsgCheckTheFitOfEarbudsResult(byte[] recv) {
        super(recv);
        ByteBuffer buffer = getBuffer();
        leftResult = buffer.get();
        rightResult = buffer.get();
    }
}
