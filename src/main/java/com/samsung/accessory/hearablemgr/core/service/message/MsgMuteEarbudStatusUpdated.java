/*
 * Reads two signed bytes from getBuffer, left status then right; byte values above 127 come out
 * negative.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

public class MsgMuteEarbudStatusUpdated extends Msg {
    public int leftStatus;
    public int rightStatus;

    public MsgMuteEarbudStatusUpdated(byte[] recv) {
        super(recv);
        ByteBuffer buffer = getBuffer();
        leftStatus = buffer.get();
        rightStatus = buffer.get();
    }
}
