package app.trigger;

/**
 * An action that a click fires (DispatchClickListener case 13).
 */
public interface Trigger {
    void fire();
}
