// Stand-in for a widget library's modifier (named modifier.ModifierChain in the code), outside code that no registry here serves: the chain of modifiers set on a node.
package modifier;

public interface ModifierChain {
}
