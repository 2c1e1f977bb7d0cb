package app.sht.sensor;

/**
 * Mean of the last samples of one value.
 */
public class MovingAverage {
}
