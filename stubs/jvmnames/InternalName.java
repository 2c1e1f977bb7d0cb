// Stand-in for the Kotlin reflection library's JVM class name (named jvmnames.InternalName in the code), outside code that no registry here serves: a class name in the JVM's slash form, such as java/lang/Integer.
package jvmnames;

import zb.c_2;

public final class InternalName {
    private final String internalName;

    private InternalName(String internalName) {
        this.internalName = internalName;
    }

    public static InternalName byFqNameWithoutInnerClasses(c_2 fqName) {
        return new InternalName(fqName.toString().replace('.', '/'));
    }

    public String getInternalName() {
        return internalName;
    }
}
