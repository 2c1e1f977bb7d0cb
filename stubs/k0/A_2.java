// Stand-in for the Compose UI node helpers (named k0.A_2 in the code), outside code that no registry here serves: b pushes the child of a node onto a walk's stack, o gives the layout node a modifier node belongs to.
package k0;

import G.h;
import P.l_2;
import androidx.compose.ui.node.a_2;

public final class A_2 {

    private A_2() {
    }

    public static void b(h<l_2> stack, l_2 node) {
        if (node.y != null) {
            stack.b(node.y);
        }
    }

    public static a_2 o(l_2 node) {
        if (node.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.layoutNode;
    }
}
