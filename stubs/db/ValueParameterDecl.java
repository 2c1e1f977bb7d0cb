// Stand-in for a compiler library's value parameter descriptor implementation (named db.ValueParameterDecl in the code), outside code that no registry here serves: a parameter of a callable, built from its parts.
package db;

import java.util.List;

import annotated.AnnotationHolder;
import descriptors.Declaration;
import parameters.ParameterDeclaration;
import types.TypeRef;

/**
 * Holds a value parameter built from the parts given to its constructor and hands each part back
 * unchanged: containingDeclaration gives the owner, and declaresDefault gives the stored flag as
 * passed.
 */
public class ValueParameterDecl implements ParameterDeclaration, AnnotationHolder, NamedDecl, SourceHolder {
    private final Declaration owner;
    public final ValueParameterDecl original;
    public final int index;
    private final List<Object> annotations;
    private final String name;
    public final TypeRef type;
    private final boolean declaresDefault;
    public final boolean isCrossinline;
    public final boolean isNoinline;
    public final TypeRef varargElementType;
    private final Object source;

    public ValueParameterDecl(Declaration owner, ValueParameterDecl original, int index, List<Object> annotations,
            String name, TypeRef type, boolean declaresDefault, boolean isCrossinline, boolean isNoinline,
            TypeRef varargElementType, Object source) {
        this.owner = owner;
        this.original = original;
        this.index = index;
        this.annotations = annotations;
        this.name = name;
        this.type = type;
        this.declaresDefault = declaresDefault;
        this.isCrossinline = isCrossinline;
        this.isNoinline = isNoinline;
        this.varargElementType = varargElementType;
        this.source = source;
    }

    @Override
    public Declaration containingDeclaration() {
        return owner;
    }

    @Override
    public List<Object> annotations() {
        return annotations;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object source() {
        return source;
    }

    public boolean declaresDefault() {
        return declaresDefault;
    }
}
