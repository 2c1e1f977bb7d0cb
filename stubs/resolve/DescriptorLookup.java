// Stand-in for a compiler library's descriptor utilities (named resolve.DescriptorLookup in the code), outside code that no registry here serves: the declaration a copy stands for, and fully qualified names built from the names of the containing declarations.
package resolve;

import descriptors.CallableDecl;
import descriptors.ClassDecl;
import descriptors.Declaration;
import parameters.NamedDeclaration;

public final class DescriptorLookup {

    private DescriptorLookup() {
    }

    public static CallableDecl resolveTarget(CallableDecl callable) {
        CallableDecl current = callable;
        while (current.original() != current) {
            current = current.original();
        }
        return current;
    }

    public static zb.c_2 fqNameOf(Declaration declaration) {
        StringBuilder name = new StringBuilder();
        for (Declaration d = declaration; d != null; d = d.containingDeclaration()) {
            if (d instanceof NamedDeclaration) {
                if (name.length() > 0) {
                    name.insert(0, '.');
                }
                name.insert(0, ((NamedDeclaration) d).getName().asText());
            }
        }
        return new zb.c_2(name.toString());
    }

    public static zb.c_2 safeFqNameOf(ClassDecl declaration) {
        return fqNameOf(declaration);
    }
}
