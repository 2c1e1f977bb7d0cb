// Stand-in for a compiler library's type checks (named typechecks.TypeChecks in the code), outside code that no registry here serves: whether a type is the root type Any.
package typechecks;

import descriptors.ClassDecl;
import types.TypeRef;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static boolean isAnyType(TypeRef type) {
        return type.typeConstructor().classifier() instanceof ClassDecl
                && "kotlin.Any".equals(((ClassDecl) type.typeConstructor().classifier()).fqName());
    }
}
