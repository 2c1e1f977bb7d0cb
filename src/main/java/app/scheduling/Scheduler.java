package app.scheduling;

/**
 * The app's shared scheduler (Defaults.DEFAULT_SCHEDULER); kind selects which one it is.
 */
public final class Scheduler {

    public final int kind;

    public Scheduler(int kind) {
        this.kind = kind;
    }
}
