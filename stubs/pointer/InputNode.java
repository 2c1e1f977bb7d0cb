// Stand-in for Compose's PointerInputModifierNode (named pointer.InputNode in the code), outside code that no registry here serves: a modifier node that takes pointer input.
package pointer;

public interface InputNode {
}
