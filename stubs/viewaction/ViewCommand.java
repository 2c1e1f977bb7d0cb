// Stand-in for androidx.core's AccessibilityViewCommand (named viewaction.ViewCommand in the code), outside code that no registry here serves: an accessibility action run on a view.
package viewaction;

import android.view.View;

public interface ViewCommand {
    boolean perform(View view);
}
