// Stand-in for a compiler library's Java type attributes (named typeattrs.TypeFlags in the code), outside code that no registry here serves: how a type is used, whether it is raw or in an annotation, and the type parameters already visited.
package typeattrs;

import java.util.Set;

public final class TypeFlags {
    public final int usage;
    public final boolean forAnnotation;
    public final boolean raw;
    public final Set<?> visited;

    // The last argument is the mask of the arguments left at their defaults.
    public TypeFlags(int usage, boolean forAnnotation, boolean raw, Set<?> visited, int defaults) {
        this.usage = usage;
        this.forAnnotation = forAnnotation;
        this.raw = raw;
        this.visited = visited;
    }
}
