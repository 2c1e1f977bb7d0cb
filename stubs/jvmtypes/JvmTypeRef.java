// Stand-in for a compiler library's JVM type (named jvmtypes.JvmTypeRef in the code), outside code that no registry here serves: a primitive or an object type.
package jvmtypes;

public interface JvmTypeRef {
}
