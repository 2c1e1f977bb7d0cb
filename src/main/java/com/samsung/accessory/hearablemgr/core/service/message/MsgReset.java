/*
 * A received reset answer; its constructor sets nothing, so result stays false here.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgReset extends Msg {
    public boolean result;

    public MsgReset(byte[] recv) {
        super(recv);
    }
}
