// Stand-in for Compose's TailModifierNode (named layout.TailNode in the code), outside code that no registry here serves: the node that ends a modifier chain.
package layout;

import modifier.NodeRef;

public final class TailNode extends NodeRef {
}
