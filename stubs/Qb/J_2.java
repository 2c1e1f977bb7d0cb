// Stand-in for Qb.J_2, the Kotlin reflection library's type constructor under its shrunk name: o its classifier descriptor (or null), q its type parameters, m the built-in types it belongs to.
package Qb;

import java.util.List;

import Xa.h;
import ab.g_2;

public interface J_2 {
    g_2 o();

    List<?> q();

    h m();
}
