// Stand-in for a compiler library's JVM type factory (named jvmtypes.JvmTypeFactory in the code), outside code that no registry here serves: makes primitive and object JVM types.
package jvmtypes;

import primitives.PrimitiveKind;

public final class JvmTypeFactory {
    public static final JvmTypeFactory INSTANCE = new JvmTypeFactory();

    private JvmTypeFactory() {
    }

    public JvmTypeRef createPrimitive(PrimitiveKind kind) {
        return new PrimitiveJvmType(kind);
    }

    public JvmTypeRef createObject(String internalName) {
        return new ObjectJvmType(internalName);
    }
}
