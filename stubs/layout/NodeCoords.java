// Stand-in for a UI library's node coordinator (named layout.NodeCoords in the code), outside code that no registry here serves: a node with its size, its parent and the coordinator wrapping it (outer), which gives the bounds of a child inside itself.
package layout;

import coordinates.Coordinates;
import geometry.Bounds;

public class NodeCoords extends LayoutNodeCoordinates {
    public NodeCoords outer;

    public NodeCoords(Coordinates parent, long size, long position) {
        super(parent, size, position);
    }

    public Bounds boundsOf(LayoutNodeCoordinates child, boolean clipBounds) {
        float left = (int) (child.position >> 32);
        float top = (int) child.position;
        float right = left + (int) (child.size >> 32);
        float bottom = top + (int) child.size;
        if (clipBounds) {
            float width = (int) (size >> 32);
            float height = (int) size;
            left = Math.max(0f, Math.min(left, width));
            right = Math.max(0f, Math.min(right, width));
            top = Math.max(0f, Math.min(top, height));
            bottom = Math.max(0f, Math.min(bottom, height));
        }
        return new Bounds(left, top, right, bottom);
    }
}
