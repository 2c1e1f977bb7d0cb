package app.task;

/**
 * A task's result on its way to the main thread: the task and the data it produced.
 */
public final class TaskMessage {
    public final Task task;
    public final Object[] data;

    public TaskMessage(Task task, Object... data) {
        this.task = task;
        this.data = data;
    }
}
