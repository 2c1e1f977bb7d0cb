// Stand-in for a compiler library's Java annotation owner (named owners.AnnotationsOwner in the code), outside code that no registry here serves: a Java element that carries annotations.
package owners;

public interface AnnotationsOwner {
}
