// Stand-in for the Compose runtime's Applier (named E.d in the code), outside code that no registry here serves: what puts the nodes a composition emits into their tree; h moves up to the parent of the current node.
package E;

public interface d<N> {
    void h();
}
