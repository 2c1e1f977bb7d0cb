package app.sht.sensor;

/**
 * A quaternion sample: w, x, y, z.
 */
public class SensorVector {
}
