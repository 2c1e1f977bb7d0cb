// Stand-in for a type parameter descriptor of the Kotlin reflection internals, outside code that no registry here serves under this name.
package descriptors;

public interface TypeParameter extends Declaration {
}
