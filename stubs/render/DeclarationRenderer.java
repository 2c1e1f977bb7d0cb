// Stand-in for a compiler library's descriptor renderer (named render.DeclarationRenderer in the code), outside code that no registry here serves: the renderer that writes a declaration as its fully qualified name.
package render;

import descriptors.Declaration;
import resolve.DescriptorLookup;

public final class DeclarationRenderer {
    public static final DeclarationRenderer FQ_NAMES = new DeclarationRenderer();

    private DeclarationRenderer() {
    }

    public String render(Declaration declaration) {
        return DescriptorLookup.fqNameOf(declaration).toString();
    }
}
