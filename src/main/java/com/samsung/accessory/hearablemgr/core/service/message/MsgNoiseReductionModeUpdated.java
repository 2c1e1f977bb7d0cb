package com.samsung.accessory.hearablemgr.core.service.message;

public class MsgNoiseReductionModeUpdated extends Msg {
    public boolean noiseReduction;

    // Only the value 1 counts as true.
    public MsgNoiseReductionModeUpdated(byte[] recv) {
        super(recv);
        noiseReduction = getBuffer().get() == 1;
    }
}
