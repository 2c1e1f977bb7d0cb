// Stand-in for a compiler library's named declaration (named parameters.NamedDeclaration in the code), outside code that no registry here serves: a declaration with a name.
package parameters;

import descriptors.Declaration;

public interface NamedDeclaration extends Declaration {

    DeclarationName getName();
}
