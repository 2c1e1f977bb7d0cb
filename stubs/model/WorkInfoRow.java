// Stand-in for androidx.work's WorkSpec.WorkInfoPojo (named model.WorkInfoRow in the code), outside code that no registry here serves: one work request as read from the work database, with its tags and progress.
package model;

import java.util.List;

import app.prefs.WorkData;
import work.WorkState;

public final class WorkInfoRow {
    public String id;
    public WorkState state;
    public WorkData output;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public Object constraints;
    public int runAttemptCount;
    public int backoffPolicy;
    public long backoffDelay;
    public long lastEnqueueTime;
    public int periodCount;
    public int generation;
    public long nextScheduleOverride;
    public int stopReason;
    public List<String> tags;
    public List<WorkData> progress;
}
