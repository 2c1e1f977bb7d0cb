package com.samsung.accessory.hearablemgr.core.service.message;

import java.nio.ByteBuffer;

public class MsgMeteringReport extends Msg {
    public int connectedSide;
    public int totalBatteryCapacity;
    // Index 0 is the left earbud and 1 the right; a side that sent no block stays 0.
    public int[] battery = new int[2];
    public int[] a2dpUsingTime = new int[2];
    public int[] escoOpenTime = new int[2];
    public int[] ancOnTime = new int[2];
    public int[] ambientOnTime = new int[2];

    // Payload order: revision, the connected-side byte (one nibble a side, 1 when its block
    // follows), from revision 2 a 2-byte battery capacity, then each present side's level byte
    // and four 4-byte times.
    public MsgMeteringReport(byte[] recv) {
        super(recv);
        ByteBuffer buffer = getBuffer();
        int revision = buffer.get();
        byte side = buffer.get();
        connectedSide = side;
        if (revision >= 2) {
            totalBatteryCapacity = buffer.getShort();
        }
        if (((side >> 4) & 0x0f) == 1) {
            readSide(buffer, 0);
        }
        if ((side & 0x0f) == 1) {
            readSide(buffer, 1);
        }
    }

    private void readSide(ByteBuffer buffer, int index) {
        battery[index] = buffer.get();
        a2dpUsingTime[index] = buffer.getInt();
        escoOpenTime[index] = buffer.getInt();
        ancOnTime[index] = buffer.getInt();
        ambientOnTime[index] = buffer.getInt();
    }
}
