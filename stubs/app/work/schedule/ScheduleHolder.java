// Stand-in for androidx.work's foreground dispatcher, outside code that no registry here serves: tracks the constraints of work shown in the foreground.
package app.work.schedule;

import android.content.Context;
import android.content.Intent;

import app.prefs.ForegroundInfo;
import app.work.constraint.ConstraintTracking;
import app.work.model.GenerationalId;
import app.work.model.WorkSpec;
import app.work.runner.WorkerRunner;

import java.util.HashMap;
import java.util.Map;

public final class ScheduleHolder {
    public static final class Processor {
        public final Object lock = new Object();
        public final Map<String, WorkerRunner> runners = new HashMap<>();

        public WorkerRunner getRunner(String workId) {
            return runners.get(workId);
        }
    }

    public static final class WorkManager {
        public final Processor processor;

        public WorkManager(Processor processor) {
            this.processor = processor;
        }
    }

    public static final class TaskExecutor {
        public final Object dispatcher;

        public TaskExecutor(Object dispatcher) {
            this.dispatcher = dispatcher;
        }
    }

    public final Object lock = new Object();
    public final Map<GenerationalId, WorkSpec> trackedWorkSpecs = new HashMap<>();
    public final Map<GenerationalId, Object> trackedJobs = new HashMap<>();
    public final WorkManager workManager;
    public final ConstraintTracking.Tracker constraintsTracker;
    public final TaskExecutor taskExecutor;

    public ScheduleHolder(WorkManager workManager, ConstraintTracking.Tracker constraintsTracker, TaskExecutor taskExecutor) {
        this.workManager = workManager;
        this.constraintsTracker = constraintsTracker;
        this.taskExecutor = taskExecutor;
    }

    /** The intent that asks the work runtime's foreground service to show the work's notification. */
    public static Intent createIntent(Context context, GenerationalId id, ForegroundInfo info) {
        // The action has the package name in front, while WorkManager uses the plain
        // ACTION_START_FOREGROUND.
        Intent intent = new Intent(context.getPackageName() + ".ACTION_START_FOREGROUND");
        intent.setClassName(context, "androidx.work.impl.foreground.SystemForegroundService");
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
        intent.putExtra("KEY_GENERATION", id.generation);
        intent.putExtra("KEY_NOTIFICATION_ID", info.notificationId);
        // No foreground service type extra is added, unlike WorkManager, which also puts
        // KEY_FOREGROUND_SERVICE_TYPE taken from the ForegroundInfo.
        intent.putExtra("KEY_NOTIFICATION", info.notification);
        return intent;
    }
}
