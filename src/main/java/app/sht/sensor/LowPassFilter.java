package app.sht.sensor;

/**
 * First order low-pass filter over three axes.
 */
public class LowPassFilter {
}
