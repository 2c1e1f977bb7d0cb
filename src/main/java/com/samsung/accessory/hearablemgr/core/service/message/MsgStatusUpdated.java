package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

public class MsgStatusUpdated extends Msg {
    public int revision;
    public int batteryLeft;
    public int batteryRight;
    public boolean coupled;
    public int primaryEarbuds;
    public boolean wearingL;
    public boolean wearingR;

    // Payload order: revision, left battery, right battery, coupled flag, primary earbud, then the
    // placement byte, left side in the high nibble; a side is worn when its nibble is 1.
    public MsgStatusUpdated(byte[] recv) {
        super(recv);
        ByteBuffer buffer = getBuffer();
        revision = buffer.get();
        batteryLeft = buffer.get();
        batteryRight = buffer.get();
        coupled = buffer.get() == 1;
        primaryEarbuds = buffer.get();
        byte placement = buffer.get();
        wearingL = ((placement >> 4) & 0x0f) == 1;
        wearingR = (placement & 0x0f) == 1;
    }

    public void applyTo(EarBudsInfo info) {
        info.batteryL = batteryLeft;
        info.batteryR = batteryRight;
        info.coupled = coupled;
        info.primaryEarbuds = primaryEarbuds;
        info.wearingL = wearingL;
        info.wearingR = wearingR;
    }
}
