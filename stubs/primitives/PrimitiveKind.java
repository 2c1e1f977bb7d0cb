// Stand-in for a compiler library's JVM primitive type (named primitives.PrimitiveKind in the code), outside code that no registry here serves: the primitives with the Kotlin class each stands for.
package primitives;

public enum PrimitiveKind {
    BOOLEAN("kotlin.Boolean"),
    CHAR("kotlin.Char"),
    BYTE("kotlin.Byte"),
    SHORT("kotlin.Short"),
    INT("kotlin.Int"),
    FLOAT("kotlin.Float"),
    LONG("kotlin.Long"),
    DOUBLE("kotlin.Double");

    public final String kotlinName;

    PrimitiveKind(String kotlinName) {
        this.kotlinName = kotlinName;
    }

    /** The name of the Java class that boxes this primitive, such as java.lang.Integer. */
    public zb.c_2 getWrapperFqName() {
        switch (this) {
            case BOOLEAN: return new zb.c_2("java.lang.Boolean");
            case CHAR: return new zb.c_2("java.lang.Character");
            case BYTE: return new zb.c_2("java.lang.Byte");
            case SHORT: return new zb.c_2("java.lang.Short");
            case INT: return new zb.c_2("java.lang.Integer");
            case FLOAT: return new zb.c_2("java.lang.Float");
            case LONG: return new zb.c_2("java.lang.Long");
            default: return new zb.c_2("java.lang.Double");
        }
    }
}
