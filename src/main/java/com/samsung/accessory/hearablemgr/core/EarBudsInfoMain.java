package com.samsung.accessory.hearablemgr.core;

/**
 * The connection-side state of the earbuds: which device, its software, batteries, wearing and
 * the settings every model has. initialize() clears it when the earbuds disconnect.
 */
public class EarBudsInfoMain {

    public String address;
    public String deviceSWVer;
    public String serialNumber_left;
    public String serialNumber_right;
    public String debugInfo;

    public boolean coupled;
    public int primaryEarbuds;
    public int batteryL;
    public int batteryR;
    public boolean wearingL;
    public boolean wearingR;
    public int deviceColor;
    public int leftMuteStatus;
    public int rightMuteStatus;
    public int resultOfReset;
    public int fitTestLeftResult;
    public int fitTestRightResult;

    public int equalizerType;
    public int touchpadOptionLeft;
    public int touchpadOptionRight;
    public boolean touchpadLocked;
    public boolean adjustSoundSync;
    public boolean outsideDoubleTap;
    public boolean extraHighAmbient;
    public boolean seamlessConnection;
    public boolean sideToneStatus;
    public boolean callPathControl;
    public boolean voiceWakeUp;
    public boolean spatialAudio;
    public boolean spatialAudioHeadTracking;

    public void initialize() {
        address = null;
        deviceSWVer = null;
        serialNumber_left = null;
        serialNumber_right = null;
        debugInfo = null;
        coupled = false;
        primaryEarbuds = 0;
        batteryL = 0;
        batteryR = 0;
        wearingL = false;
        wearingR = false;
        deviceColor = 0;
        leftMuteStatus = 0;
        rightMuteStatus = 0;
        resultOfReset = 0;
        fitTestLeftResult = 0;
        fitTestRightResult = 0;
    }
}
