// Stand-in for zb.d, the Kotlin reflection library's dotted name (not checked for validity) under its shrunk name; e gives its segments.
package zb;

import java.util.ArrayList;
import java.util.List;

public final class d {
    private final String fqName;

    public d(String fqName) {
        this.fqName = fqName;
    }

    public List<f_2> e() {
        List<f_2> segments = new ArrayList<>();
        if (!fqName.isEmpty()) {
            for (String segment : fqName.split("\\.")) {
                segments.add(new f_2(segment));
            }
        }
        return segments;
    }

    /** The same name as a checked fully qualified name. */
    public c_2 resolved() {
        return new c_2(fqName);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && ((d) other).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName;
    }
}
