// Stand-in for androidx.savedstate.SavedStateRegistryController, outside code that no registry here serves: keeps the state bundle restored for an owner.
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
}
