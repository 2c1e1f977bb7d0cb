// Stand-in for Compose's position calculator (named pointer.ScreenPositionMapper in the code), outside code that no registry here serves: maps a screen position into the owner's coordinates.
package pointer;

public interface ScreenPositionMapper {
    long x(long positionOnScreen);
}
