// Stand-in for two lambdas of the Kotlin reflection internals, outside code that no registry here serves under this name: FILTER skips constructors, TYPE_PARAMETERS gives a callable's type parameters.
package descriptors;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class DescriptorLambdas {
    public static final Function1<Declaration, Boolean> FILTER = declaration -> !(declaration instanceof ConstructorDecl);

    public static final Function1<Declaration, Sequence<TypeParameter>> TYPE_PARAMETERS =
            declaration -> CollectionsKt.asSequence(((CallableDecl) declaration).getTypeParameters());

    private DescriptorLambdas() {
    }
}
