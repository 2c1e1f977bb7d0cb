// Stand-in for w1.k_2, the widget library's composition local: d is the one for the widget id; a(value) pairs the local with the value it provides.
package w1;

import E.m0_2;

public final class k_2 {
    public static final k_2 d = new k_2();

    public k_2() {
    }

    public m0_2 a(Object value) {
        return new m0_2(this, value);
    }
}
