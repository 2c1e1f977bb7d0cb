// Stand-in for the widget library's composition locals (named M1.e_2 in the code), outside code that no registry here serves: the context (a), the host type (b), the preview kind (c), the preview value (e) and the label options (f).
package M1;

import w1.k_2;

public final class e_2 {
    public static final k_2 a = new k_2();
    public static final k_2 b = new k_2();
    public static final k_2 c = new k_2();
    public static final k_2 e = new k_2();
    public static final k_2 f = new k_2();

    private e_2() {
    }
}
