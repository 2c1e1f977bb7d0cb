// Stand-in for Qb.O_2, the Kotlin reflection library's type projection of a given type under its shrunk name; the projection kind is 1 invariant, 2 in, 3 out.
package Qb;

public class O_2 implements N_2 {
    public final int projectionKind;
    private final v_2 type;

    public O_2(int projectionKind, v_2 type) {
        this.projectionKind = projectionKind;
        this.type = type;
    }

    public O_2(v_2 type) {
        this(1, type);
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public v_2 b() {
        return type;
    }
}
