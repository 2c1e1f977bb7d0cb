// Stand-in for a compiler library's typed value descriptor (named parameters.TypedParameter in the code), outside code that no registry here serves: a value with its type.
package parameters;

import types.TypeRef;

public interface TypedParameter {

    TypeRef getType();
}
