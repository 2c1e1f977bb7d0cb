// Stand-in for the Compose runtime's composableLambda (named L.h in the code), outside code that no registry here serves: b hands back the block that a composition runs under the given key.
package L;

import E.r_2;
import Ka.n_2;

public final class h {

    private h() {
    }

    public static <T extends n_2<?, ?, ?>> T b(r_2 composer, int key, T block) {
        return block;
    }
}
