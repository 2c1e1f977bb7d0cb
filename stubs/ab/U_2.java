// Stand-in for ab.U_2, the Kotlin reflection library's type parameter descriptor under its shrunk name: its upper bounds, j its own type, d0 its variance (1 invariant, 2 in, 3 out).
package ab;

import java.util.List;

import Qb.v_2;
import Qb.z_2;

public interface U_2 extends g_2 {
    List<v_2> getUpperBounds();

    z_2 j();

    int d0();
}
