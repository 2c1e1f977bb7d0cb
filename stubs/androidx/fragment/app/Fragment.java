// Stand-in for androidx.fragment.app.Fragment, outside code that no registry here serves: a part of a screen with its own view and lifecycle.
package androidx.fragment.app;

public class Fragment extends t_2 {
    public Fragment() {
    }
}
