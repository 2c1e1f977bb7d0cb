// Stand-in for the menu provider of androidx.fragment.app's FragmentManager (obfuscated name), outside code that no registry here serves: lets a toolbar ask the manager's fragments about menu items.
package androidx.fragment.app;

public final class B_2 {
    public final J_2 a;

    public B_2(J_2 manager) {
        this.a = manager;
    }
}
