// Stand-in for Qb.X_2, the Kotlin reflection library's type utilities under their shrunk name: h gives the type unwrapped and marked nullable or not as asked.
package Qb;

public final class X_2 {

    private X_2() {
    }

    public static Z_2 h(v_2 type, boolean nullable) {
        Z_2 unwrapped = type.K0();
        if (unwrapped instanceof q_2) {
            q_2 flexible = (q_2) unwrapped;
            return d.j((z_2) h(flexible.u, nullable), (z_2) h(flexible.v, nullable));
        }
        z_2 simple = (z_2) unwrapped;
        if (simple.isMarkedNullable() == nullable) {
            return simple;
        }
        return new z_2(simple.C0(), simple.f0(), simple.t0(), nullable);
    }
}
