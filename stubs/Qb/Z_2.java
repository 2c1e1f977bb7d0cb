// Stand-in for Qb.Z_2, the Kotlin reflection library's unwrapped type (simple or flexible) under its shrunk name; N0 gives a copy with other attributes.
package Qb;

import bb.h;

public abstract class Z_2 extends v_2 {

    @Override
    public Z_2 K0() {
        return this;
    }

    public abstract Z_2 N0(h attributes);
}
