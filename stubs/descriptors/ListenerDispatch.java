// Stand-in for the shrunk call of an unhandled-key listener (androidx.core), outside code that no registry here serves: the listener's own callback was removed by the shrinker, only the check that a listener is there is left.
package descriptors;

import java.util.Objects;

public final class ListenerDispatch {

    private ListenerDispatch() {
    }

    public static void dispatch(Object listener) {
        Objects.requireNonNull(listener);
    }
}
