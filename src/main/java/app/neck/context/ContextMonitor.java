package app.neck.context;

import app.adapter.TaskHolder;

/**
 * Watches the earbuds' posture context and reports to its callback.
 */
public class ContextMonitor {
    public TaskHolder callback;
}
