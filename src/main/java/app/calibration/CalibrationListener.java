package app.calibration;

/**
 * Events of a head-tracking calibration run, told to the holder passed to CalibrationService.start.
 */
public interface CalibrationListener {

    void onCalibrationStarted();

    void onCalibrationDone();

    void onCalibrationError();

    void onCalibrationCancelled();
}
