// Stand-in for a compiler library's declaration descriptor (named descriptors.Declaration in the code), outside code that no registry here serves: a declaration inside the one that contains it.
package descriptors;

public interface Declaration {

    Declaration containingDeclaration();
}
