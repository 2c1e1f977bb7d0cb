package calibration;

/**
 * Hands a calibrator to the runnable that runs its search.
 */
public final class CalibrationHolder {
    public final Object calibrator;

    public CalibrationHolder(Object calibrator) {
        this.calibrator = calibrator;
    }
}
