// Stand-in for a compiler library's primitive JVM type (named jvmtypes.PrimitiveJvmType in the code), outside code that no registry here serves.
package jvmtypes;

import primitives.PrimitiveKind;

public final class PrimitiveJvmType implements JvmTypeRef {
    public final PrimitiveKind primitive;

    public PrimitiveJvmType(PrimitiveKind primitive) {
        this.primitive = primitive;
    }
}
