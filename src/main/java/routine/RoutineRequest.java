package routine;

/**
 * A routine action asked for before the earbuds' extended status was ready, kept until it can run.
 */
public final class RoutineRequest {
    public final String tag;
    public final String param;
    public final boolean isNegative;
    public final boolean isRecovery;

    public RoutineRequest(String tag, String param, boolean isNegative, boolean isRecovery) {
        this.tag = tag;
        this.param = param;
        this.isNegative = isNegative;
        this.isRecovery = isRecovery;
    }
}
