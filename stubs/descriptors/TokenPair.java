// Stand-in for the Kotlin reflection library's package fragment descriptor (named descriptors.TokenPair in the code), outside code that no registry here serves: the package part that holds top-level declarations.
package descriptors;

public interface TokenPair extends Declaration {
}
