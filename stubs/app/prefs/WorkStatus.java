// Stand-in for androidx.work's WorkInfo (named app.prefs.WorkStatus in the code), outside code that no registry here serves: what is known about one work request at a moment.
package app.prefs;

import java.util.Set;
import java.util.UUID;

import work.WorkState;

/**
 * Unlike WorkManager's WorkInfo, which compares its fields in equals and hashCode, this stub keeps
 * Object identity, so two statuses holding the same values are not equal.
 */
public final class WorkStatus {
    public final UUID id;
    public final WorkState state;
    public final Set<String> tags;
    public final WorkData outputData;
    public final WorkData progress;
    public final int runAttemptCount;
    public final int generation;
    public final Object constraints;
    public final long initialDelayMillis;
    public final PeriodicInfo periodicityInfo;
    public final long nextScheduleTimeMillis;
    public final int stopReason;

    public WorkStatus(UUID id, WorkState state, Set<String> tags, WorkData outputData, WorkData progress, int runAttemptCount, int generation, Object constraints, long initialDelayMillis, PeriodicInfo periodicityInfo, long nextScheduleTimeMillis, int stopReason) {
        this.id = id;
        this.state = state;
        this.tags = tags;
        this.outputData = outputData;
        this.progress = progress;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
        this.constraints = constraints;
        this.initialDelayMillis = initialDelayMillis;
        this.periodicityInfo = periodicityInfo;
        this.nextScheduleTimeMillis = nextScheduleTimeMillis;
        this.stopReason = stopReason;
    }
}
