// Stand-in for the Compose UI delegatable node (named k0.d in the code), outside code that no registry here serves: marks a modifier node that may hand work to other nodes.
package k0;

public interface d {
}
