package com.samsung.accessory.hearablemgr.core.service.message;

import app.message.DiagnosticsMsgSetNoiseMode;

public class MsgNoiseControlsWithOneEarbud extends Msg {
    private final DiagnosticsMsgSetNoiseMode mNoiseMode;

    // DiagnosticsMsgSetNoiseMode (id 111) builds the payload and records the setting once, here.
    public MsgNoiseControlsWithOneEarbud(boolean on) {
        super((byte) 111);
        mNoiseMode = new DiagnosticsMsgSetNoiseMode(on);
    }

    @Override
    public byte[] getData() {
        return mNoiseMode.getPayload();
    }
}
