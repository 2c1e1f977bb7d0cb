package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgFotaChangeHallStatus extends Msg {
    public boolean changeHallStatus;

    // Only the value 1 counts as true.
    public MsgFotaChangeHallStatus(byte[] recv) {
        super(recv);
        changeHallStatus = getBuffer().get() == 1;
    }
}
