// Stand-in for a node of Compose's pointer hit path (f0.e_2), outside code that no registry here serves: the modifier node it stands for (v) and the pointers that hit it (w); D builds its part of an event's cache, Q cancels the gesture on it, O drops its detached children.
package f0;

import modifier.NodeRef;

public abstract class e_2 {
    public NodeRef v;
    public final PointerIds w = new PointerIds();

    public abstract boolean D(w.i_2 changes, i0.i_2 coordinates, D9.a_2 event, boolean inBounds);

    public abstract void Q();

    public abstract void O();

    // The ids of the pointers that hit the node; t is how many there are.
    public static final class PointerIds {
        public int t;
    }
}
