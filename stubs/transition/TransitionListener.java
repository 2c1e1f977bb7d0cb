// Stand-in for androidx.transition's Transition.TransitionListener (named transition.TransitionListener in the code), outside code that no registry here serves: hears a transition start, end, cancel, pause and resume.
package transition;

public interface TransitionListener {
    void onStart(Transition transition);

    void onEnd(Transition transition);

    void onCancel(Transition transition);

    void onPause();

    void onResume();
}
