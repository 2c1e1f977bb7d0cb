/*
 * Holds the earbuds' status fields and copies those for battery, coupling, primary, placement and
 * wearing into EarBudsInfo. The revision, charging and cradle low battery fields are not copied.
 */
package com.samsung.accessory.hearablemgr.core.service.message;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

/**
 * Message2.parse reads the payload into these fields.
 */
public class MsgStatusUpdated extends Msg {
    public int revision;
    public int batteryLeft;
    public int batteryRight;
    public int batteryCase;
    public boolean statusFlag;
    public int primaryEarbuds;
    public int placementL;
    public int placementR;
    public boolean wearingL;
    public boolean wearingR;
    public boolean chargingL;
    public boolean chargingR;
    public boolean chargingCase;
    public int cradleLowBatteryLeft;
    public int cradleLowBatteryRight;

    public MsgStatusUpdated(byte[] recv) {
        super(recv);
    }

    /**
     * Overwrites these info fields on every call, so the latest status message wins.
     */
    public void applyTo(EarBudsInfo info) {
        info.batteryL = batteryLeft;
        info.batteryR = batteryRight;
        info.batteryCase = batteryCase;
        info.coupled = statusFlag;
        info.primaryEarbuds = primaryEarbuds;
        info.placementL = placementL;
        info.placementR = placementR;
        // True when either side's placement equals 3; placementL 3 with placementR 1 gives true.
        info.caseDetected = placementL == 3 || placementR == 3;
        info.wearingL = wearingL;
        info.wearingR = wearingR;
    }
}
