// Stand-in for androidx.fragment.app.FragmentManager, outside code that no registry here serves: the fragments of an activity or of a parent fragment.
package androidx.fragment.app;

public class FragmentManager extends J_2 {
}
