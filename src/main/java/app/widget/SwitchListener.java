package app.widget;

/**
 * Told by a SeslSwitchBar each time its switch is turned on or off.
 */
public interface SwitchListener {
    void onSwitchChanged(boolean checked);
}
