// Stand-in for zb.c_2, the Kotlin reflection library's fully qualified name under its shrunk name; a is the dotted name it wraps.
package zb;

public final class c_2 {
    public final d a;

    public c_2(String fqName) {
        this.a = new d(fqName);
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
