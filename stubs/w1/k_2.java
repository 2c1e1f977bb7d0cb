// Stand-in for w1.k_2, the widget library's composition local for the widget id: a(value) pairs the local with the value it provides.
package w1;

import android.util.Pair;

public final class k_2 {
    public static final k_2 d = new k_2();

    private k_2() {
    }

    public Pair<k_2, Object> a(Object value) {
        return new Pair<>(this, value);
    }
}
