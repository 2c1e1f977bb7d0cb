// Stand-in for ab.A_2, the Kotlin reflection library's module descriptor under its shrunk name: j0 gives the capability stored under a key (or null), C the view of a package.
package ab;

import db.y_2;
import zb.c_2;

public interface A_2 {
    Object j0(Object capability);

    y_2 C(c_2 fqName);
}
