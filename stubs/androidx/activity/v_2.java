// Stand-in for androidx.activity's OnBackPressedDispatcherOwner (obfuscated name), outside code that no registry here serves: marks what handles the back button for a view tree.
package androidx.activity;

public interface v_2 {
}
