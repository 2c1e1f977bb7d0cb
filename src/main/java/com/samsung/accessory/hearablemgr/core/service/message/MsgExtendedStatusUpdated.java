package com.samsung.accessory.hearablemgr.core.service.message;

import app.message.ExtendedStatusMessage;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * The payload is parsed by ExtendedStatusMessage, which also hands its fields to EarBudsInfo.
 */
public class MsgExtendedStatusUpdated extends Msg {
    private final ExtendedStatusMessage mStatus;

    public MsgExtendedStatusUpdated(byte[] recv) {
        super(recv);
        mStatus = new ExtendedStatusMessage(recv);
    }

    public void applyTo(EarBudsInfo info) {
        mStatus.f(info);
    }
}
