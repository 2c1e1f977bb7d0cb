package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgGetFmmConfig extends Msg {
    public byte[] getFmmConfig;

    // The whole payload is the config, handed on as it came.
    public MsgGetFmmConfig(byte[] recv) {
        super(recv);
        getFmmConfig = getBody();
    }
}
