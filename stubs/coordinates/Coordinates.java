// Stand-in for a UI library's layout coordinates (named coordinates.Coordinates in the code), outside code that no registry here serves: a placed node that knows the coordinates of its parent.
package coordinates;

public interface Coordinates {

    Coordinates parentCoordinates();
}
