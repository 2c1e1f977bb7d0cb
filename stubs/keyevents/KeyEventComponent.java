// Stand-in for androidx.core's KeyEventDispatcher.Component, outside code that no registry here serves: the component's own key dispatch.
package keyevents;

import android.view.KeyEvent;

public interface KeyEventComponent {
    boolean superDispatchKeyEvent(KeyEvent event);
}
