// Stands in for outside code: the HTTP client library's task runner (named tasks.TaskQueueRunner in the code); the code only keeps it.
package tasks;

public final class TaskQueueRunner {
}
