// Stand-in for Ua.l0, the Kotlin reflection engine's type under its shrunk name: a is the described type, c its classifier (null when it has none).
package Ua;

import La.j_2;
import Qb.v_2;
import Ra.d;

public class l0 implements j_2 {
    public final v_2 a;
    private final d classifier;

    public l0(v_2 type, d classifier) {
        this.a = type;
        this.classifier = classifier;
    }

    public d c() {
        return classifier;
    }

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
