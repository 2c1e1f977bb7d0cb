// Stand-in for dc.L_2, the coroutines library's dispatchers under their shrunk name: a is the default dispatcher.
package dc;

import kc.d;

public final class L_2 {
    public static final d a = new d();

    private L_2() {
    }
}
