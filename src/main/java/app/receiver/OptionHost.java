package app.receiver;

/**
 * The screen that owns an option list and takes the option the user picks.
 */
public interface OptionHost {
}
