// Stand-in for Rb.d, the Kotlin reflection library's type checker under its shrunk name; a is the default checker and b tells whether two types are equal (same constructor, nullability and arguments; flexible types bound by bound).
package Rb;

import java.util.List;

import Qb.N_2;
import Qb.O_2;
import Qb.Z_2;
import Qb.q_2;
import Qb.v_2;
import Qb.z_2;

public final class d {
    public static final d a = new d();

    private d() {
    }

    public boolean b(v_2 first, v_2 second) {
        if (first == second) {
            return true;
        }
        Z_2 one = first.K0();
        Z_2 other = second.K0();
        if (one instanceof q_2 || other instanceof q_2) {
            return one instanceof q_2 && other instanceof q_2
                    && b(((q_2) one).u, ((q_2) other).u) && b(((q_2) one).v, ((q_2) other).v);
        }
        if (((z_2) one).isMarkedNullable() != ((z_2) other).isMarkedNullable() || !one.C0().equals(other.C0())) {
            return false;
        }
        List<?> arguments = one.f0();
        List<?> otherArguments = other.f0();
        if (arguments.size() != otherArguments.size()) {
            return false;
        }
        for (int i = 0; i < arguments.size(); i++) {
            N_2 projection = (N_2) arguments.get(i);
            N_2 otherProjection = (N_2) otherArguments.get(i);
            if (projection.c() != otherProjection.c()) {
                return false;
            }
            if (projection.c()) {
                continue;
            }
            if (projection instanceof O_2 && otherProjection instanceof O_2
                    && ((O_2) projection).projectionKind != ((O_2) otherProjection).projectionKind) {
                return false;
            }
            if (!b(projection.b(), otherProjection.b())) {
                return false;
            }
        }
        return true;
    }
}
