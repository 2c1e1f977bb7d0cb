// Stand-in for the Compose UI modifier node (named P.l_2 in the code), outside code that no registry here serves: a node of a layout node's modifier chain with the node it stands for (t), whether it is attached (F), its child (y) and parent (x) in the chain, its own kinds (v), the kinds of it and its children (w) and its layout node.
package P;

import androidx.compose.ui.node.a_2;

public class l_2 {
    public l_2 t = this;
    public boolean F;
    public l_2 y;
    public l_2 x;
    public int v;
    public int w;
    public a_2 layoutNode;
}
