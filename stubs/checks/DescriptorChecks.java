// Stand-in for a descriptor check of the Kotlin reflection internals, outside code that no registry here serves under this name: a declaration is local when a callable contains it.
package checks;

import descriptors.CallableDecl;
import descriptors.Declaration;

public final class DescriptorChecks {

    private DescriptorChecks() {
    }

    public static boolean isLocal(Declaration declaration) {
        Declaration current = declaration.containingDeclaration();
        while (current != null) {
            if (current instanceof CallableDecl) {
                return true;
            }
            current = current.containingDeclaration();
        }
        return false;
    }
}
