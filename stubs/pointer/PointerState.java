// Stand-in for Compose's remembered pointer state (named pointer.PointerState in the code), outside code that no registry here serves: when and where a pointer was last seen, and whether it was down.
package pointer;

public class PointerState {
    public final long uptime;
    public final long positionOnScreen;
    public final boolean down;

    public PointerState(long uptime, long positionOnScreen, boolean down) {
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.down = down;
    }
}
