// Stand-in for a widget library's empty modifier (named modifier.EmptyModifier in the code), outside code that no registry here serves: the chain with no modifiers.
package modifier;

public final class EmptyModifier implements ModifierChain {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
