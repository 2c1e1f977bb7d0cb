/*
 * Holds a device's settings and status as public mutable fields on top of EarBudsInfoMain, and
 * callers read and assign these fields directly. Only noiseControls also has a getter and setter,
 * and these pass the int through with no range check.
 */
package com.samsung.accessory.hearablemgr.core;

public class EarBudsInfo extends EarBudsInfoMain {

    
    private static final String TAG = "Zenith_EarBudsInfo";
    
    
    /**
     * Booleans here default to false and ints to 0 until something assigns them, so an unset value
     * cannot be told apart from a real false or 0.
     */
    public boolean noiseControlsAmbient;
    public boolean noiseControlsOff;
    public boolean noiseControlsAnc;
    public boolean noiseControlsWithOneEarbud;
    public int noiseControls;
    public boolean touchControls;
    public boolean touchEnabled;
    public boolean customizeSound;
    public boolean leftNoiseControlsAnc;
    public boolean leftNoiseControlsAmbient;
    public boolean leftNoiseControlsOff;
    public boolean soundDetect;
    public boolean soundDetectMode1;
    public boolean soundDetectMode2;
    public boolean soundDetectMode3;
    public boolean touchAndHoldOn;
    public boolean extraClearCallSound;
    public boolean tripleTapOn;
    
    public boolean forCallsTouchAndHoldOn;
    public boolean tapOn;
    public boolean forCallsDoubleTapOn;
    public boolean doubleTapOn;
    public int welnetixKeyword;
    public int touchType;

    public boolean aeqFitting;
    public int aeqMode;
    public boolean aeqNoiseDetect;
    public int aeqStatusMode;
    
    public boolean passThrough;

    public int hearingEnhancements;
    public int ambientLevelLeft;
    public int ambientLevelRight;
    public boolean speakSeamlessly;
    public boolean neckStretchCalibration;
    public int ambientSoundLevel;
    public int ambientSoundTone;
    public boolean extraHighAmbient;
    public int hearingTestValue;
    public boolean autoAdjustSound;

    public boolean voiceDetect;
    public int voiceDetectDuration;
    public boolean noiseReduction;
    public int noiseReductionLevel;
    public int customizedNoiseReductionLevel;
    public boolean conversationBoost;

    /**
     * The String fields start as null rather than empty, so readers must handle null before use.
     */
    public String caseSwVersion;
    public String caseSerialNumber;

    public String sku_left;
    public String sku_right;

    public int getInfoNoiseControls() {
        return noiseControls;
    }

    /**
     * Any int is stored as given, so any validation falls to the caller.
     */
    public void setInfoNoiseControls(int state) {
        noiseControls = state;
    }
}
