// Stand-in for Compose's text-input position calculator (named layout.PositionSource in the code), outside code that no registry here serves: what the editor asks for the view's position on screen.
package layout;

public interface PositionSource {
}
