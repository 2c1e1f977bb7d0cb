// Stand-in for OkHttp's TaskRunner, outside code that no registry here serves: the logger task scheduling writes to.
package tasks;

import java.util.logging.Logger;

public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    private TaskRunner() {
    }
}
