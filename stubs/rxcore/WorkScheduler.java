// Stands in for outside code: the reactive streams library's scheduler (renamed here): runs a task
// somewhere and hands back a handle that cancels it.
package rxcore;

import rxsession.ServiceSession;

public abstract class WorkScheduler {
    public abstract ServiceSession scheduleTask(Runnable task);
}
