// Stand-in for the Compose runtime's top-level helpers (named E.t_2 in the code), outside code that no registry here serves: A makes a mutable state, b provides composition locals around a block, G sets a value on the node being emitted when it changed, j tells whether a group of a slot table is a node, x reports an applier of the wrong type.
package E;

import Ka.n_2;

import java.util.HashMap;
import java.util.Objects;

public final class t_2 {
    static final int NODE_BIT = 0x40000000;

    private t_2() {
    }

    public static f0_2 A(Object value, U_2 policy) {
        return new f0_2(value, policy);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(m0_2[] values, n_2 content, r_2 composer, int changed) {
        HashMap<Object, Object> outer = new HashMap<>(composer.locals);
        for (m0_2 value : values) {
            if (value != null) {
                composer.locals.put(value.a, value.b);
            }
        }
        try {
            content.l(composer, (changed >> 3) & 14);
        } finally {
            composer.locals.clear();
            composer.locals.putAll(outer);
        }
    }

    public static void G(r_2 composer, Object block, Object value) {
        if (composer.O_3 || !Objects.equals(composer.K(), value)) {
            composer.f0(value);
            composer.c(value, block);
        }
    }

    public static boolean j(int address, int[] groups) {
        return (groups[address * D0_2.GROUP_SIZE + 1] & NODE_BIT) != 0;
    }

    public static void x() {
        throw new IllegalStateException("Invalid applier");
    }
}
