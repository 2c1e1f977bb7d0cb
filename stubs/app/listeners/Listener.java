// Stand-in for androidx.work's constraint listener, outside code that no registry here serves: told the new state of a tracked constraint.
package app.listeners;

public interface Listener {
    void onChanged(Object state);
}
