// Stand-in for a compiler library's Java method descriptor (named javadecl.JavaMethodDecl in the code), outside code that no registry here serves: a function read from Java.
package javadecl;

import descriptors.FunctionDecl;

public interface JavaMethodDecl extends FunctionDecl {
}
