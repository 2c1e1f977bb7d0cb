// Stand-in for db.y_2, the Kotlin reflection library's view of a package under its shrunk name; A is the scope of its top-level declarations.
package db;

import ab.MemberScope;

public class y_2 {
    public final MemberScope A;

    public y_2(MemberScope scope) {
        this.A = scope;
    }
}
