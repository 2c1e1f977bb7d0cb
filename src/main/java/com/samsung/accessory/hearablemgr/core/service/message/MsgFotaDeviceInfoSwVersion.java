package com.samsung.accessory.hearablemgr.core.service.message;

import app.message.FirmwareVersionMessage;

public class MsgFotaDeviceInfoSwVersion extends Msg {
    public String version;

    // FirmwareVersionMessage reads the version text that fills the payload.
    public MsgFotaDeviceInfoSwVersion(byte[] recv) {
        super(recv);
        version = new FirmwareVersionMessage(recv).version;
    }
}
