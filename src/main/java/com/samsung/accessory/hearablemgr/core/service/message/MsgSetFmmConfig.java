package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgSetFmmConfig extends Msg {
    public int response;

    // The earbuds' answer to a config write: 0 is success; the core service hands it on as "response".
    public MsgSetFmmConfig(byte[] recv) {
        super(recv);
    }
}
