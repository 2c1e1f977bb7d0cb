// Stand-in for a compiler library's lazy Java annotations (named annotations.ResolvedAnnotations in the code), outside code that no registry here serves: the annotations of an owner, resolved in a context.
package annotations;

import lazyresolve.ResolveContext;
import owners.AnnotationsOwner;

public final class ResolvedAnnotations {
    public final ResolveContext context;
    public final AnnotationsOwner owner;
    public final boolean areDeprecationsFromJava;

    public ResolvedAnnotations(ResolveContext context, AnnotationsOwner owner, boolean areDeprecationsFromJava) {
        this.context = context;
        this.owner = owner;
        this.areDeprecationsFromJava = areDeprecationsFromJava;
    }
}
