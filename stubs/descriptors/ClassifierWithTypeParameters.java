// Stand-in for a classifier descriptor of the Kotlin reflection internals, outside code that no registry here serves under this name: its own type parameters and whether it is an inner class.
package descriptors;

import java.util.List;

public interface ClassifierWithTypeParameters extends Declaration {
    List<TypeParameter> getDeclaredTypeParameters();

    boolean isInner();
}
