package com.samsung.accessory.hearablemgr.core.service.message;

/**
 * Message2.parse reads the payload into these fields.
 */
public class MsgMeteringReport extends Msg {
    public int connectedSide;
    public int totalBatteryCapacity;
    // Index 0 is the left earbud and 1 the right; a side that sent no block stays 0.
    public int[] battery;
    public int[] a2dpUsingTime;
    public int[] escoOpenTime;
    public int[] ancOnTime;
    public int[] ambientOnTime;

    public MsgMeteringReport(byte[] recv) {
        super(recv);
    }
}
