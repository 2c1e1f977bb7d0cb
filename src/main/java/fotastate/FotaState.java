package fotastate;

/**
 * The update agent's current state (0 idle) and how often the current step was retried.
 */
public final class FotaState {
    public static int state;
    public static int retryCount;

    private FotaState() {
    }

    public static void setState(int value) {
        state = value;
    }
}
