package app.setupwizard;

/**
 * A screen whose switch is served by SwitchCheckedListener case 1; it is told each time the
 * switch is toggled.
 */
public interface SwitchHost {
    void onSwitchToggled();
}
