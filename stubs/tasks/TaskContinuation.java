// Stand-in for the Play services task Continuation (named tasks.TaskContinuation in the code), outside code that no registry here serves: turns a finished task into the next result.
package tasks;

import y5.Task;

public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
