// Stand-in for a compiler library's callable descriptor (named descriptors.CallableDecl in the code), outside code that no registry here serves: a declaration with value parameters, type parameters and the original it was copied from.
package descriptors;

import java.util.List;

import parameters.ParameterDeclaration;

public interface CallableDecl extends Declaration {

    List<ParameterDeclaration> valueParameters();

    CallableDecl original();

    List<TypeParameter> getTypeParameters();
}
