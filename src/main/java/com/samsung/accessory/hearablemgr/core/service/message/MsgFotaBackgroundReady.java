package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgFotaBackgroundReady extends Msg {
    public boolean fotaReady;

    // Only the value 1 counts as true.
    public MsgFotaBackgroundReady(byte[] recv) {
        super(recv);
        fotaReady = getBuffer().get() == 1;
    }
}
