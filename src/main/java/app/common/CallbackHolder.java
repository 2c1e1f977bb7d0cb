package app.common;

/**
 * Holds the neck calibrator and its state callback, and the calibration timing chosen per model.
 */
public class CallbackHolder {
    public static boolean extendedCalibration;
    public static int calibrationTimeMs = 13000;
    public static int maxSamples = 650;

    public Object core;
    public Object callback;
}
