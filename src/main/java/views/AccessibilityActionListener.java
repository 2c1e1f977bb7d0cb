package views;

/**
 * Hears an accessibility action that an AccessibilitySeekBarLayout did not handle itself; true
 * when the listener handled it.
 */
public interface AccessibilityActionListener {
    boolean onPerformAccessibilityAction(int action);
}
