// Stand-in for the Kotlin reflection library's empty member scope (named scopes.EmptyMemberScope in the code), outside code that no registry here serves: a scope that holds no declarations.
package scopes;

import ab.MemberScope;
import ab.g_2;
import ib.b_2;
import zb.f_2;

public final class EmptyMemberScope implements MemberScope {
    public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

    private EmptyMemberScope() {
    }

    @Override
    public g_2 e(f_2 name, b_2 location) {
        return null;
    }
}
