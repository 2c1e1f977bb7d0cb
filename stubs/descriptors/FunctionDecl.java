// Stand-in for a compiler library's function descriptor (named descriptors.FunctionDecl in the code), outside code that no registry here serves: a callable that may override functions of its supertypes.
package descriptors;

import java.util.List;

public interface FunctionDecl extends CallableDecl {

    @Override
    FunctionDecl original();

    List<FunctionDecl> overriddenFunctions();
}
