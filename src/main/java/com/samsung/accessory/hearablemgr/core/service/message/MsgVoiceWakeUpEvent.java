package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgVoiceWakeUpEvent extends Msg {
    public boolean status;

    // Only the value 1 counts as true.
    public MsgVoiceWakeUpEvent(byte[] recv) {
        super(recv);
        status = getBuffer().get() == 1;
    }
}
