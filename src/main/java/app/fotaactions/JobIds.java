package app.fotaactions;

/**
 * Job ids of the software update agent's job services, one for each service.
 */
public final class JobIds {
    public static final JobIds INSTANCE = new JobIds();

    public final int registerJobId = 1001;
    public final int updateJobId = 1002;

    private JobIds() {
    }
}
