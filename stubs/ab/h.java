// Stand-in for ab.h, the Kotlin reflection library's descriptor of a classifier with type parameters under its shrunk name; s gives the type parameters it declares.
package ab;

import java.util.List;

public interface h extends g_2 {
    List<U_2> s();
}
