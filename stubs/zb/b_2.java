// Stand-in for zb.b_2, the Kotlin reflection library's class id under its shrunk name: h is the package, i the class name inside it (outer classes first), b the whole name.
package zb;

public final class b_2 {
    private final c_2 packageFqName;
    private final c_2 relativeClassName;

    public b_2(c_2 packageFqName, c_2 relativeClassName) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
    }

    public c_2 h() {
        return packageFqName;
    }

    public c_2 i() {
        return relativeClassName;
    }

    public c_2 b() {
        String packageName = packageFqName.toString();
        return packageName.isEmpty() ? relativeClassName : new c_2(packageName + "." + relativeClassName);
    }

    /** The class this one is nested in, or null for a top-level class. */
    public b_2 getOuterClassId() {
        String relative = relativeClassName.toString();
        int dot = relative.lastIndexOf('.');
        return dot < 0 ? null : new b_2(packageFqName, new c_2(relative.substring(0, dot)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).packageFqName.equals(packageFqName)
                && ((b_2) other).relativeClassName.equals(relativeClassName);
    }

    @Override
    public int hashCode() {
        return 31 * packageFqName.hashCode() + relativeClassName.hashCode();
    }

    @Override
    public String toString() {
        String packageName = packageFqName.toString();
        return packageName.isEmpty() ? relativeClassName.toString() : packageName.replace('.', '/') + "/" + relativeClassName;
    }
}
