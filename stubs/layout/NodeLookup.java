// Stand-in for Compose's requireLayoutNode (named layout.NodeLookup in the code), outside code that no registry here serves: the layout node a modifier node sits on.
package layout;

import androidx.compose.ui.node.a_2;

import modifier.NodeRef;

public final class NodeLookup {
    public static a_2 layoutNodeOf(NodeRef node) {
        return node.node.layoutNode;
    }
}
