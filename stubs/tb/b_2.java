// Stand-in for tb.b_2, the Kotlin reflection library's visitor of the string arrays of a Kotlin header (d1 for 0, d2 for 1) under its shrunk name, made by the header's argument visitor.
package tb;

import sb.k_2;
import sb.l_2;

public final class b_2 implements l_2 {
    public final k_2 owner;
    public final int array;

    public b_2(k_2 owner, int array) {
        this.owner = owner;
        this.array = array;
    }
}
