package app.ui;

/**
 * Owner type for TextMeasurer, which holds it only through a weak reference.
 */
public interface StateProvider {
   int[] getState();
}
