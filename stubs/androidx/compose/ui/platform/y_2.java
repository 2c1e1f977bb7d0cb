// Stand-in for a compose platform helper (named androidx.compose.ui.platform.y_2 in the code), outside code that no registry here serves: a weak reference to the object that made it.
package androidx.compose.ui.platform;

import java.lang.ref.WeakReference;

public class y_2 extends WeakReference<Object> {
    public y_2(Object owner) {
        super(owner);
    }
}
