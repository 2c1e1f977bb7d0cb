// Stand-in for androidx.work.impl.model.WorkSpec, outside code that no registry here serves: one stored piece of work and the constraints it needs.
package workmodel;

public final class WorkSpecRecord {
    public final String id;
    public final boolean requiresNetwork;
    public final boolean requiresCharging;

    public WorkSpecRecord(String id, boolean requiresNetwork, boolean requiresCharging) {
        this.id = id;
        this.requiresNetwork = requiresNetwork;
        this.requiresCharging = requiresCharging;
    }
}
