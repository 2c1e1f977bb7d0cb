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
}
