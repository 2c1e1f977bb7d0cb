// Stand-in for a compiler library's class descriptor (named descriptors.ClassDecl in the code), outside code that no registry here serves: a class declaration.
package descriptors;

import java.util.List;

import types.TypeConstructorRef;
import types.TypeRef;

public interface ClassDecl extends Declaration {

    TypeConstructorRef typeConstructor();

    // 1 class, 2 interface, 3 enum class, 4 enum entry, 5 annotation class, 6 object.
    int getKind();

    String fqName();

    TypeRef defaultType();

    List<TypeRef> supertypes();

    Object memberScope();
}
