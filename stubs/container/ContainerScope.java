// Stand-in for a widget library's box scope (named container.ContainerScope in the code), outside code that no registry here serves: the receiver of a box's content.
package container;

public final class ContainerScope {
    public static final ContainerScope INSTANCE = new ContainerScope();

    private ContainerScope() {
    }
}
