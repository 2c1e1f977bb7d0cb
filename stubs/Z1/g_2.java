// Stand-in for Glance's text defaults (named Z1.g_2 in the code), outside code that no registry here serves: a is the text style with nothing set.
package Z1;

public final class g_2 {
    public static final l_2 a = new l_2();

    private g_2() {
    }
}
