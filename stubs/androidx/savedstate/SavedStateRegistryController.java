// Stand-in for androidx.savedstate.SavedStateRegistryController, outside code that no registry here serves: keeps the state bundle restored for an owner until its parts ask for it.
package androidx.savedstate;

import android.os.Bundle;

public final class SavedStateRegistryController {
    private boolean attached;
    private Bundle restored;

    // Attaches the registry to its owner; done once, before any restore.
    public void k() {
        attached = true;
    }

    // Restores the registry from a saved bundle, which may be null.
    public void l(Bundle savedState) {
        restored = savedState;
    }

    public Bundle consumeRestoredStateForKey(String key) {
        if (restored == null) {
            return null;
        }
        Bundle state = restored.getBundle(key);
        restored.remove(key);
        if (restored.isEmpty()) {
            restored = null;
        }
        return state;
    }
}
