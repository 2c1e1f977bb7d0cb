package com.samsung.accessory.hearablemgr.core.service.message;

import app.message.DiagnosticsMsgSoundMode;

public class MsgSetHearingTestResult extends Msg {
    private final DiagnosticsMsgSoundMode mSoundMode;

    // DiagnosticsMsgSoundMode builds this message's payload (and logs the setting once, here).
    public MsgSetHearingTestResult(int hearingTestValue, boolean autoAdjustSound) {
        super((byte) 103);
        mSoundMode = new DiagnosticsMsgSoundMode(hearingTestValue, autoAdjustSound);
    }

    @Override
    public byte[] getData() {
        return mSoundMode.getPayload();
    }
}
