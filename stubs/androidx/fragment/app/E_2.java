// Stand-in for androidx.fragment.app's start-for-result contract under its obfuscated name, outside code that no registry here serves: starts the given intent and returns the activity's result.
package androidx.fragment.app;

public final class E_2 extends StartActivityContract {
    public E_2(boolean merged) {
        super(merged);
    }
}
