// Stand-in for androidx.fragment.app's LaunchedFragmentInfo (obfuscated name), outside code that no registry here serves: which fragment started a request and under what request code.
package androidx.fragment.app;

public final class F_2 {
    public final String t;
    public final int u;

    public F_2(String who, int requestCode) {
        this.t = who;
        this.u = requestCode;
    }
}
