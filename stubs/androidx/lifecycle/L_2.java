// Stand-in for androidx.lifecycle's SavedStateHandleSupport (obfuscated name), outside code that no registry here serves: checks that saved-state handles are enabled before the owner is started.
package androidx.lifecycle;

public final class L_2 {
    private L_2() {
    }

    public static void e(LifecycleOwner owner) {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (state != Lifecycle.State.INITIALIZED && state != Lifecycle.State.CREATED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
