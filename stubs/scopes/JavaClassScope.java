// Stand-in for a compiler library's member scope of a Java class (named scopes.JavaClassScope in the code), outside code that no registry here serves.
package scopes;

public interface JavaClassScope {
}
