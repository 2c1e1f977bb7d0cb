// Stand-in for androidx.work's StartStopToken, outside code that no registry here serves: marks one start of a work item, by its id.
package app.work;

import app.work.model.GenerationalId;

public final class WorkToken {
    public final GenerationalId id;

    public WorkToken(GenerationalId id) {
        this.id = id;
    }
}
