// Stand-in for androidx.work's WorkSpec, outside code that no registry here serves: a work request's id and generation, and the constraints it needs.
package app.work.model;

public class WorkSpec {
    public final String id;
    public final int generation;
    public String workerClassName;
    public boolean requiresNetwork;
    public boolean requiresCharging;
    public work.WorkState state = work.WorkState.ENQUEUED;
    public final java.util.Set<String> tags = new java.util.HashSet<>();

    public WorkSpec(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }

    public boolean hasConstraints() {
        return requiresNetwork || requiresCharging;
    }
}
