// Stand-in for a compiler library's declaration name (named parameters.DeclarationName in the code), outside code that no registry here serves: the name as text.
package parameters;

public final class DeclarationName {
    private final String text;

    public DeclarationName(String text) {
        this.text = text;
    }

    public String asText() {
        return text;
    }
}
