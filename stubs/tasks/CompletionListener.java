// Stand-in for the Play services task OnCompleteListener (named tasks.CompletionListener in the code), outside code that no registry here serves: hears that a task finished, whatever its outcome.
package tasks;

import y5.Task;

public interface CompletionListener {
    void onComplete(Task task);
}
