// Stand-in for ab.q_2, the Kotlin reflection library's function from a class id to the id of its outer class under its shrunk name; C is the one instance.
package ab;

import Ka.k_2;
import zb.b_2;

public final class q_2 implements k_2<b_2, b_2> {
    public static final q_2 C = new q_2();

    private q_2() {
    }

    @Override
    public b_2 p(b_2 classId) {
        return classId.getOuterClassId();
    }
}
