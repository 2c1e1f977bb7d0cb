// Stand-in for a compiler library's built-ins checks (named builtins.BuiltInChecks in the code), outside code that no registry here serves: declarations of the kotlin packages are built in.
package builtins;

import descriptors.ClassDecl;
import descriptors.Declaration;
import resolve.DescriptorLookup;

public final class BuiltInChecks {

    private BuiltInChecks() {
    }

    public static boolean isBuiltIn(Declaration declaration) {
        return DescriptorLookup.fqNameOf(declaration).toString().startsWith("kotlin.");
    }

    public static zb.c_2 builtInClassOf(ClassDecl declaration) {
        return isBuiltIn(declaration) ? DescriptorLookup.fqNameOf(declaration) : null;
    }
}
