// Stand-in for androidx.transition's Transition.TransitionNotification (named transition.ListenerNotifier in the code), outside code that no registry here serves: tells one listener about one event of a transition.
package transition;

public interface ListenerNotifier {
    void notifyListener(TransitionListener listener, Transition transition, boolean reverse);
}
