// Stand-in for a widget library's box node factory (named container.ContainerNodes in the code), outside code that no registry here serves: makes a new box node.
package container;

import kotlin.jvm.functions.Function0;

public final class ContainerNodes {
    public static final Function0<ContainerNode> FACTORY = ContainerNode::new;

    private ContainerNodes() {
    }
}
