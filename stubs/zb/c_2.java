// Stand-in for zb.c_2, the Kotlin reflection library's fully qualified name under its shrunk name; a is the dotted name it wraps.
package zb;

public final class c_2 {
    public final d a;

    public c_2(String fqName) {
        this.a = new d(fqName);
    }

    public boolean isRoot() {
        return a.toString().isEmpty();
    }

    /** The name without its last segment; the root for a one-segment name. */
    public c_2 parent() {
        String name = a.toString();
        int dot = name.lastIndexOf('.');
        return new c_2(dot < 0 ? "" : name.substring(0, dot));
    }

    public f_2 shortName() {
        String name = a.toString();
        return new f_2(name.substring(name.lastIndexOf('.') + 1));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
