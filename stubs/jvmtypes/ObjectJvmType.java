// Stand-in for a compiler library's object JVM type (named jvmtypes.ObjectJvmType in the code), outside code that no registry here serves: a class by its internal name, such as java/lang/Object.
package jvmtypes;

public final class ObjectJvmType implements JvmTypeRef {
    public final String internalName;

    public ObjectJvmType(String internalName) {
        this.internalName = internalName;
    }
}
