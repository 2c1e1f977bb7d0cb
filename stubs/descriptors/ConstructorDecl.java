// Stand-in for a constructor descriptor of the Kotlin reflection internals, outside code that no registry here serves under this name.
package descriptors;

public interface ConstructorDecl extends CallableDecl {
}
