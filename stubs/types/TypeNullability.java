// Stand-in for a compiler library's type nullability helper (named types.TypeNullability in the code), outside code that no registry here serves: the same type with the nullability asked for.
package types;

public final class TypeNullability {

    private TypeNullability() {
    }

    public static TypeRef withNullability(TypeRef type, boolean nullable) {
        return type.nullable == nullable ? type : new TypeRef(type.typeConstructor(), nullable);
    }
}
