package com.samsung.sht.sensor;

public interface ContextMonitor {
    // Sensor types passed to inputData
    int HEADSET_ACC = 1;  // Accelerometer
    int HEADSET_GYR = 2;  // Gyro
    int HEADSET_GRV = 3;  // Gravity
    int HEADSET_STEP = 4; // Step detection
    int MOBILE_ACC = 11;
    int MOBILE_GYR = 12;
    int MOBILE_GRV = 13;
    int MOBILE_STEP = 14;


    boolean isRunning();

    boolean start(ContextListener l);

    void stop();

    /**
     * sensorType is one of the HEADSET_* or MOBILE_* constants above; other values are ignored by
     * MobileStepContextMonitor.
     */
    void inputData(int sensorType, float[] values);
}
