// Stand-in for a captured type parameter of the Kotlin reflection internals, outside code that no registry here serves under this name: a parameter of an enclosing declaration seen from an inner one, placed after its declaredCount own parameters.
package descriptors;

public final class CapturedTypeParameter implements TypeParameter {
    public final TypeParameter original;
    public final Declaration declaration;
    public final int declaredCount;

    public CapturedTypeParameter(TypeParameter original, Declaration declaration, int declaredCount) {
        this.original = original;
        this.declaration = declaration;
        this.declaredCount = declaredCount;
    }

    @Override
    public Declaration containingDeclaration() {
        return declaration;
    }
}
