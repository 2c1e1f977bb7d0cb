// Stand-in for Ua.m0_2, the Kotlin reflection engine's type parameter under its shrunk name: u computes its upper bounds when invoked.
package Ua;

import Ka.a_2;
import Ra.t_2;

public class m0_2 implements t_2 {
    public final a_2<?> u;

    public m0_2(a_2<?> upperBounds) {
        this.u = upperBounds;
    }
}
