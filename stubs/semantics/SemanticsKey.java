// Stand-in for a UI library's semantics property key (named semantics.SemanticsKey in the code), outside code that no registry here serves: a named key.
package semantics;

public final class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }
}
