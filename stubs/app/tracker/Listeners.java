// Stand-in for androidx.work's ConstraintTracker, outside code that no registry here serves: the last state of one constraint, handed to its listeners.
package app.tracker;

public class Listeners {
    public volatile Object state;
}
