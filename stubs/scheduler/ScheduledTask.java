// Stand-in for a scheduled task (Firebase internals), outside code that no registry here serves: its work and what follows it.
package scheduler;

public interface ScheduledTask {
    void run();

    void afterRun();
}
