package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

import app.message.Message2;

/**
 * A message to or from the earbuds, as this package builds and receives them.
 */
public class Msg extends Message2 {

    public Msg(byte msgId) {
        super(msgId);
    }

    public Msg(byte msgId, boolean isResponse) {
        super(msgId, isResponse);
    }

    public Msg(byte[] recv) {
        super(recv);
    }

    /**
     * The received message for a frame: Message2.parse chooses and reads it by id (frame[3]). Ids
     * it gives no class of this package, or rejects, come back as a plain Msg.
     */
    public static Msg createMsg(byte[] recv) {
        Message2 msg = Message2.parse(recv);
        return msg instanceof Msg ? (Msg) msg : new Msg(recv);
    }

    // A received frame's payload starts after the start marker, the two length bytes and the id.
    public int getDataStartIndex() {
        return 4;
    }

    // Reads a fixed-length text field; trailing zero bytes are padding, and an all-zero field is null.
    public static String readString(ByteBuffer buffer, int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        int end = length;
        while (end > 0 && bytes[end - 1] == 0) {
            end--;
        }
        return end == 0 ? null : new String(bytes, 0, end);
    }
}
