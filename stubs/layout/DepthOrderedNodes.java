// Stand-in for androidx.compose.ui's DepthSortedSet (named layout.DepthOrderedNodes in the code), outside code that no registry here serves: layout nodes kept in order of their depth in the tree, shallowest first.
package layout;

import androidx.compose.ui.node.a_2;

import java.util.TreeSet;

public final class DepthOrderedNodes {
    public final TreeSet<a_2> set = new TreeSet<>((first, second) -> {
        int byDepth = Integer.compare(depth(first), depth(second));
        return byDepth != 0 ? byDepth : Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    });

    // The flags of the library's constructor carry no behaviour here.
    public DepthOrderedNodes(int flags) {
    }

    private static int depth(a_2 node) {
        int depth = 0;
        for (a_2 parent = node.n(); parent != null; parent = parent.n()) {
            depth++;
        }
        return depth;
    }

    public void add(a_2 node) {
        set.add(node);
    }

    public boolean remove(a_2 node) {
        return set.remove(node);
    }
}
