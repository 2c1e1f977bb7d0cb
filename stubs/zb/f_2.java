// Stand-in for zb.f_2, the Kotlin reflection library's name of a declaration under its shrunk name; b gives it as a string.
package zb;

public final class f_2 {
    private final String name;

    public f_2(String name) {
        this.name = name;
    }

    public String b() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
