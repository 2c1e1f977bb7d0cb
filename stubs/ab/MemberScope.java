// Stand-in for the Kotlin reflection library's member scope (the code never names it): e finds a classifier by name, or null.
package ab;

import ib.b_2;
import zb.f_2;

public interface MemberScope {
    g_2 e(f_2 name, b_2 location);
}
