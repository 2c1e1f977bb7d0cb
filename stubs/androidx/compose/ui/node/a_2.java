// Stand-in for androidx.compose.ui's LayoutNode (named androidx.compose.ui.node.a_2 in the code), outside code that no registry here serves: a node of the layout tree with its parent (n) and its chain of modifier nodes (O, head f and tail e).
package androidx.compose.ui.node;

public class a_2 {
    public final Chain O = new Chain();
    private a_2 parent;

    public static final class Chain {
        public Object e;
        public Object f;
        public Object innerCoordinator;
    }

    public a_2(a_2 parent) {
        this.parent = parent;
    }

    public a_2 n() {
        return parent;
    }
}
