// Stand-in for a compiler library's type (named types.TypeRef in the code), outside code that no registry here serves: a type constructor and whether the type is nullable.
package types;

public final class TypeRef {
    private final TypeConstructorRef constructor;
    public final boolean nullable;

    public TypeRef(TypeConstructorRef constructor, boolean nullable) {
        this.constructor = constructor;
        this.nullable = nullable;
    }

    public TypeConstructorRef typeConstructor() {
        return constructor;
    }
}
