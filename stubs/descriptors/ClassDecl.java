// Stand-in for a compiler library's class descriptor (named descriptors.ClassDecl in the code), outside code that no registry here serves: a class declaration.
package descriptors;

import types.TypeConstructorRef;

public interface ClassDecl extends Declaration {

    TypeConstructorRef typeConstructor();
}
