package app.sht.sensor;

/**
 * Smooths the relative orientation before it is reported.
 */
public class OrientationFilter {
    public LowPassFilter lowPassFilter;
    public MovingAverage averageX;
    public MovingAverage averageY;
    public float[] lastResult;
    public boolean initialized;
    public boolean converged;
}
