// Stand-in for the cancel listener of androidx.core's CancellationSignal, outside code that no registry here serves: told once when the work it watches is cancelled.
package coroutines;

public interface Cancelable {
    void cancel();
}
