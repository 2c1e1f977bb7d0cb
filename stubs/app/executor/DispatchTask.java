// Stand-in for a task of the Play services task executor, outside code that no registry here serves: one piece of work dispatched on an executor.
package app.executor;

public interface DispatchTask extends Runnable {
}
