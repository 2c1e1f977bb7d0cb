// Stand-in for the WorkManager constraints tracker, outside code that no registry here serves: whether a work's constraints hold now.
package checks;

import trackers.ConstraintTrackers;

import app.work.model.WorkSpec;

public final class ConstraintChecker {
    private final ConstraintTrackers trackers;

    public ConstraintChecker(ConstraintTrackers trackers) {
        this.trackers = trackers;
    }

    public boolean checkConstraints(WorkSpec spec) {
        if (spec.requiresNetwork && !trackers.isNetworkConnected()) {
            return false;
        }
        return !spec.requiresCharging || trackers.isCharging();
    }
}
