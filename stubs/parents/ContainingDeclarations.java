// Stand-in for a lambda of the Kotlin reflection internals, outside code that no registry here serves under this name: from a declaration to the one that contains it.
package parents;

import descriptors.Declaration;
import kotlin.jvm.functions.Function1;

public final class ContainingDeclarations {
    public static final Function1<Declaration, Declaration> NEXT = Declaration::containingDeclaration;

    private ContainingDeclarations() {
    }
}
