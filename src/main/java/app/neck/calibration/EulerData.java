package app.neck.calibration;

/**
 * Front calibration result: roll and pitch in radians, and the initial x and y.
 */
public class EulerData {
    public float roll;
    public float pitch;
    public float initX;
    public float initY;
}
