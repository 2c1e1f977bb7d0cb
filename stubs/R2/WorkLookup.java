// Stands in for outside code: WorkManager's foreground processor (named R2.WorkLookup in the code), which records the notification a running work item shows while in the foreground.
package R2;

import app.prefs.ForegroundInfo;

public interface WorkLookup {
    void putForegroundInfo(String workSpecId, ForegroundInfo info);
}
