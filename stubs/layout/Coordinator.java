// Stand-in for Compose's NodeCoordinator (named layout.Coordinator in the code), outside code that no registry here serves: the measured size (width high, height low 32 bits) and the position in the root of a layout node's content.
package layout;

import modifier.NodeRef;

public abstract class Coordinator {
    public NodeRef tailNode;
    public long measuredSize;

    public abstract long localToRoot(long offset);
}
