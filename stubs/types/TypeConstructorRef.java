// Stand-in for a compiler library's type constructor (named types.TypeConstructorRef in the code), outside code that no registry here serves: the declaration that a type is made from.
package types;

import java.util.Collections;
import java.util.List;

import descriptors.ClassDecl;
import descriptors.ClassifierWithTypeParameters;
import descriptors.Declaration;
import descriptors.TypeParameter;

public final class TypeConstructorRef {
    private final Declaration classifier;

    public TypeConstructorRef(Declaration classifier) {
        this.classifier = classifier;
    }

    public Declaration classifier() {
        return classifier;
    }

    // The type parameters of the classifier, none when it declares none.
    public List<TypeParameter> parameters() {
        if (classifier instanceof ClassifierWithTypeParameters) {
            return ((ClassifierWithTypeParameters) classifier).getDeclaredTypeParameters();
        }
        return Collections.emptyList();
    }

    // The direct supertypes of the classifier, none when it is not a class.
    public List<TypeRef> supertypes() {
        if (classifier instanceof ClassDecl) {
            return ((ClassDecl) classifier).supertypes();
        }
        return Collections.emptyList();
    }
}
