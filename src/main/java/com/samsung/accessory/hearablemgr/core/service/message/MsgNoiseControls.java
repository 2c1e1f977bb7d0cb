package com.samsung.accessory.hearablemgr.core.service.message;

import app.message.DiagnosticsMsgNoiseControl;

public class MsgNoiseControls extends Msg {
    private final DiagnosticsMsgNoiseControl mNoiseControl;

    // DiagnosticsMsgNoiseControl (mode 0, id 120) builds the payload and reports the new state
    // once, here.
    public MsgNoiseControls(byte noiseControls) {
        super((byte) 120);
        mNoiseControl = new DiagnosticsMsgNoiseControl(noiseControls, 0);
    }

    @Override
    public byte[] getData() {
        return mNoiseControl.getPayload();
    }
}
