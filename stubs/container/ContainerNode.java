// Stand-in for a widget library's box node (named container.ContainerNode in the code), outside code that no registry here serves: holds the modifier and alignments set on it.
package container;

import modifier.EmptyModifier;
import modifier.ModifierChain;

public final class ContainerNode {
    public ModifierChain modifier = EmptyModifier.INSTANCE;
    public VerticalAlign verticalAlignment = new VerticalAlign(0);
    public HorizontalAlign horizontalAlignment = new HorizontalAlign(0);
}
