// Stand-in for ab.r_2, the Kotlin reflection library's function that counts no type parameters for any class under its shrunk name; v is the one instance.
package ab;

import Ka.k_2;

public final class r_2 implements k_2<Object, Integer> {
    public static final r_2 v = new r_2();

    private r_2() {
    }

    @Override
    public Integer p(Object classId) {
        return 0;
    }
}
