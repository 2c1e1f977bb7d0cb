// Stand-in for a possibly inner type of the Kotlin reflection internals, outside code that no registry here serves under this name: a classifier, the arguments of its own parameters, and the same for the class that holds it.
package model;

import java.util.List;

import descriptors.ClassifierWithTypeParameters;

public final class InnerTypeChain {
    public final ClassifierWithTypeParameters classifier;
    public final List<Object> arguments;
    public final InnerTypeChain outerType;

    public InnerTypeChain(ClassifierWithTypeParameters classifier, List<Object> arguments, InnerTypeChain outerType) {
        this.classifier = classifier;
        this.arguments = arguments;
        this.outerType = outerType;
    }
}
