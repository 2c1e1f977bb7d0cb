package calibration;

import app.core.service.BluetoothSocketConnector;

/** The head-tracking sensor's calibration: started with the callback holder, stopped, and its result. */
public interface CalibrationService {

    void start(BluetoothSocketConnector callbackHolder);

    void stop();

    boolean isCalibrated();
}
