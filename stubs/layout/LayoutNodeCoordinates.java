// Stand-in for a UI library's layout node coordinates (named layout.LayoutNodeCoordinates in the code), outside code that no registry here serves: a node's size and position in its parent, each packed as x (or width) in the high and y (or height) in the low 32 bits.
package layout;

import coordinates.Coordinates;

public class LayoutNodeCoordinates implements Coordinates {
    public final Coordinates parent;
    public final long size;
    public final long position;

    public LayoutNodeCoordinates(Coordinates parent, long size, long position) {
        this.parent = parent;
        this.size = size;
        this.position = position;
    }

    @Override
    public Coordinates parentCoordinates() {
        return parent;
    }
}
