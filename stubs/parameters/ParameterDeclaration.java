// Stand-in for a compiler library's value parameter descriptor (named parameters.ParameterDeclaration in the code), outside code that no registry here serves: a parameter of a callable.
package parameters;

import descriptors.Declaration;

public interface ParameterDeclaration extends Declaration {
}
