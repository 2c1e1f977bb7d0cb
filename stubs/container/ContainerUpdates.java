// Stand-in for a widget library's box node setters (named container.ContainerUpdates in the code), outside code that no registry here serves: each stores its value on the node.
package container;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.ModifierChain;

public final class ContainerUpdates {
    public static final Function2<ContainerNode, ModifierChain, Unit> MODIFIER = (node, value) -> {
        node.modifier = value;
        return Unit.INSTANCE;
    };
    public static final Function2<ContainerNode, VerticalAlign, Unit> VERTICAL = (node, value) -> {
        node.verticalAlignment = value;
        return Unit.INSTANCE;
    };
    public static final Function2<ContainerNode, HorizontalAlign, Unit> HORIZONTAL = (node, value) -> {
        node.horizontalAlignment = value;
        return Unit.INSTANCE;
    };

    private ContainerUpdates() {
    }
}
