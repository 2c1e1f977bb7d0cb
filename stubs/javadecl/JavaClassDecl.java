// Stand-in for a compiler library's Java class descriptor (named javadecl.JavaClassDecl in the code), outside code that no registry here serves: a class read from Java.
package javadecl;

import descriptors.ClassDecl;

public interface JavaClassDecl extends ClassDecl {
}
