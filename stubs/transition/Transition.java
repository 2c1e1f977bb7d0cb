// Stand-in for androidx.transition's Transition, outside code that no registry here serves: keeps its listeners and tells each of them about a change of its run.
package transition;

import java.util.ArrayList;
import java.util.List;

public class Transition {
    public final List<TransitionListener> listeners = new ArrayList<>();

    public void notifyListeners(ListenerNotifier notifier, boolean reverse) {
        for (TransitionListener listener : new ArrayList<>(listeners)) {
            notifier.notifyListener(listener, this, reverse);
        }
    }
}
