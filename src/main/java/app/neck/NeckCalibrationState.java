package app.neck;

/**
 * Receives the neck calibration's guide steps and results.
 */
public interface NeckCalibrationState {
    void onStateUpdated(int state);

    void onFirstGuide();

    void onGuideUpdated(int guide);
}
