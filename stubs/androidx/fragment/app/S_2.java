// Stand-in for androidx.fragment.app's FragmentManagerImpl (obfuscated name), outside code that no registry here serves: the manager of a fragment's child fragments, with the registry their saved state is restored into.
package androidx.fragment.app;

import androidx.savedstate.SavedStateRegistryController;

public final class S_2 extends FragmentManager {
    public final SavedStateRegistryController y = new SavedStateRegistryController();
}
