package com.samsung.accessory.hearablemgr.core.service.message;

import app.message.DiagnosticsMsgDeviceInfo;

public class MsgManagerInfo extends Msg {
    public MsgManagerInfo() {
        super((byte) -120);
    }

    // DiagnosticsMsgDeviceInfo builds this message's payload: the client kind and the Android SDK
    // level.
    @Override
    public byte[] getData() {
        return new DiagnosticsMsgDeviceInfo().getPayload();
    }
}
