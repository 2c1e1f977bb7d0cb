// Stand-in for OkHttp's TaskQueue, outside code that no registry here serves: a named queue of tasks.
package tasks;

public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
