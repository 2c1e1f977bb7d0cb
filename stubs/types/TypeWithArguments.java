// Stand-in for a type of the Kotlin reflection internals, outside code that no registry here serves under this name: its type arguments, outermost class last.
package types;

import java.util.List;

public interface TypeWithArguments {
    List<Object> arguments();
}
