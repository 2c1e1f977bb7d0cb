package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgSetFmmConfig extends Msg {
    public int response;

    // The earbuds' answer to a config write; the core service only reports its arrival.
    public MsgSetFmmConfig(byte[] recv) {
        super(recv);
    }
}
