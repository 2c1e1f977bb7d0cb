// Stand-in for Cb.o_2, the Kotlin reflection library's override resolution under its shrunk name. Deciding which members override which needs the library's whole type checker, which is not on the class path here; these fail saying so.
package Cb;

import java.util.Collection;

import Ka.k_2;
import ab.b_2;

public final class o_2 {

    private o_2() {
    }

    public static Collection<?> g(Object first, Collection<?> queue, k_2<?, ?> descriptorByHandle, k_2<?, ?> onConflict) {
        throw unavailable();
    }

    public static Object s(Collection<?> overridables, k_2<?, ?> descriptorByHandle) {
        throw unavailable();
    }

    public static boolean k(b_2 first, b_2 second) {
        throw unavailable();
    }

    private static UnsupportedOperationException unavailable() {
        return new UnsupportedOperationException("Override resolution needs the Kotlin reflection library, which is not present");
    }
}
