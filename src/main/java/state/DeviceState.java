/*
 * Holds the earbuds' state as plain public fields with no methods or checks, so any code holding
 * the object reads and writes them directly; nothing here keeps the flags in line with the mode
 * numbers.
 */
package state;

/**
 * The state of the connected earbuds as the setting screens show and change it.
 */
public class DeviceState {
    public String address;

    public boolean isInCase;
    public int leftCaseState;
    public int rightCaseState;

    public int noiseMode;
    public boolean noiseControlMenu;
    public boolean noiseControlOff;
    public boolean noiseControlAnc;
    public boolean noiseControlAmbient;
    public boolean noiseControlAdaptive;
    public boolean noiseControlLeft;
    public boolean noiseControlRight;

    public int equalizerType;
    public boolean voiceDetect;
    public boolean neckStretchEnabled;
    public boolean spatialAudioEnabled;
    public boolean headTrackingEnabled;
    public boolean headTrackingAvailable;
    public boolean headTrackingOn;

    /**
     * The touch control switches start on; every other flag starts false, every number 0 and the
     * address null until something sets them.
     */
    public boolean touchControlsOn = true;
    public boolean tapOn = true;
    public boolean doubleTapOn = true;
    public boolean tripleTapOn = true;
    public boolean touchAndHoldOn = true;
    public boolean callDoubleTapOn = true;
    public boolean callTouchAndHoldOn = true;
    public int leftTouchOption;
    public int rightTouchOption;
    public int leftOptionState;
    public int rightOptionState;
}
