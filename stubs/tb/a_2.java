// Stand-in for tb.a_2, the Kotlin reflection library's kinds of a compiled Kotlin class header under its shrunk name, numbered as kotlin.Metadata's k; u finds a kind by its number.
package tb;

import java.util.HashMap;
import java.util.Map;

public enum a_2 {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    public static final Map<Integer, a_2> u = new HashMap<>();

    static {
        for (a_2 kind : values()) {
            u.put(kind.id, kind);
        }
    }

    public final int id;

    a_2(int id) {
        this.id = id;
    }
}
