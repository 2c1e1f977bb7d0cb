/*
 * Holds the earbuds' state as public fields that callers read and write directly, with no
 * accessors or locking of its own. The class does only two things itself: initialize() puts part
 * of the fields back to their defaults, and getEarbudStatus() packs the two placement values into
 * one int. Every other field keeps whatever a caller last wrote until a caller changes it.
 */
package com.samsung.accessory.hearablemgr.core;

/**
 * The connection-side state of the earbuds: which device, its software, batteries, wearing and
 * the settings every model has. initialize() clears it when the earbuds disconnect, all but the
 * last reset's result, which the screens read after the disconnect that a reset brings.
 */
public class EarBudsInfoMain {

    public String address;
    public String deviceSWVer;
    // The primary earbud's DM bit from the version message; About shows ".DM" after the version.
    public int dmMode;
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
    public boolean resultOfReset;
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
    public boolean voiceWakeUp;
    public boolean spatialAudio;
    public boolean spatialAudioHeadTracking;

    // Status and settings the screens keep beside the values above.
    public String modelNameLeft;
    public String modelNameRight;

    public byte revision;

    /**
     * adjustValue and batteryTotal start at -1 rather than 0. initialize() does not set them back,
     * so after a disconnect they keep their last values.
     */
    public int adjustValue = -1;
    public int ambientMode;
    public int ambientVolumeLeft;
    public int ambientVolumeRight;
    public int ancMode;
    public int batteryCase;
    public int batteryMono;
    public int batteryTotal = -1;
    public int firstValue;
    public int fittingMode;
    public int hearingTestFlag;
    public int hearingTestStep;
    public int maxDeviceCount;
    public int multipointValueA;
    public int multipointValueB;
    public int placementL;
    public int placementR;
    public int reserved;
    public int secondValue;
    public int sensorValue;
    public int sideToneLevel;
    public int statusCode;
    public int tapAction;
    public int value2378;
    public int value2380;
    public int value2711;
    public int valueSet2721;
    public int valueSet2722;

    /**
     * ancLevel is boxed, so it is null until something assigns it, and unboxing it into an int
     * before then throws NullPointerException.
     */
    public Integer ancLevel;

    public boolean ambientMuteFlag;
    public boolean amplifyAmbientVolume;
    public boolean aomEnabled;
    public boolean autoAdjustStopped;
    public boolean caseDetected;
    public boolean chargingCase;
    public boolean chargingLeft;
    public boolean chargingRight;
    public boolean customizeEnabled;
    public boolean extendedCallCheck;
    public boolean extraHearingEnhancementLv5;
    public boolean first2324;
    public boolean first2327;
    public boolean fittingActive;
    public boolean fittingOnEitherSide;
    public boolean flag2319;
    public boolean flag2339;
    public boolean flag2346;
    public boolean flag2349;
    public boolean flag2351;
    public boolean flag2365;
    public boolean flag2712;
    public boolean flag2721;
    public boolean flagSet0005;
    public boolean flagSet0008;
    public boolean flagSet0009;
    public boolean flagSet0010;
    public boolean flagSet0011;
    public boolean flagSet0013;
    public boolean flagSet48;
    public boolean flagSet53;
    public boolean hearingTestActive;
    public boolean inactiveFlag;
    public boolean inEarDetection;
    public boolean inEarForMedia;
    public String modelNumber;
    public boolean multipointFlagA;
    public boolean noiseControlEnabled;
    public boolean noiseControlReady;
    public boolean noiseControlsAdaptive;
    public boolean noiseControlsTransparency;
    public boolean noiseControlSupported;
    public boolean noiseControlsWind;
    public boolean optionalFlag;
    public boolean permissionGranted;
    public boolean ringToneEnabled;
    public boolean second2324;
    public boolean second2327;
    public boolean singleEarbudMode;
    public boolean socketWrite;
    public boolean third2324;
    public boolean third2327;
    public boolean volumeNormalization;

    /**
     * Resets only the fields from address down to fitTestRightResult, to null, 0 or false,
     * skipping resultOfReset. The settings from equalizerType on, and every field declared after
     * them, keep their values across this call, including adjustValue and batteryTotal.
     */
    public void initialize() {
        address = null;
        deviceSWVer = null;
        dmMode = 0;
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
        fitTestLeftResult = 0;
        fitTestRightResult = 0;
    }

    /** Where each earbud is (worn, out, in the case), left in the high nibble; 1 is worn. */
    public int getEarbudStatus() {
        // With placementL 1 and placementR 3 this gives 0x13, which is 19. The sides stay apart
        // only while each placement is within 0..15: a larger right value spills into the left
        // nibble, and a negative one sets every high bit.
        return placementL << 4 | placementR;
    }
}
