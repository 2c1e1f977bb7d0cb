// Stand-in for a compiler library's class kind check (named kinds.DescriptorKinds in the code), outside code that no registry here serves: whether a declaration is a class of the given kind.
package kinds;

import descriptors.ClassDecl;
import descriptors.Declaration;

public final class DescriptorKinds {
    private DescriptorKinds() {
    }

    public static boolean isKind(Declaration declaration, int kind) {
        return declaration instanceof ClassDecl && ((ClassDecl) declaration).getKind() == kind;
    }
}
