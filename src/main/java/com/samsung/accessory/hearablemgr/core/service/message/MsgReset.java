package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgReset extends Msg {
    public boolean result;

    // A result byte of 0 means the reset succeeded.
    public MsgReset(byte[] recv) {
        super(recv);
        result = getBuffer().get() == 0;
    }
}
