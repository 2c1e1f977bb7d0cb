// Stand-in for Compose's Modifier.Node (named modifier.NodeRef in the code), outside code that no registry here serves: a node of a layout node's modifier chain, with its kind bits, the kinds of the nodes after it, its parent in the chain and the layout node it sits on.
package modifier;

import androidx.compose.ui.node.a_2;

public abstract class NodeRef {
    public final NodeRef node = this;
    public boolean isAttached;
    public NodeRef parent;
    public int kinds;
    public int aggregateKinds;
    public a_2 layoutNode;
}
