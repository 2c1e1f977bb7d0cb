// Stand-in for a task of the Play services task executor, outside code that no registry here serves: one piece of work handed to an executor.
package app.task.sub;

public interface SubTask extends Runnable {
}
