// Stand-in for Compose's pointer input event data (named pointer.PointerEventData in the code), outside code that no registry here serves: one pointer of a platform touch event; positions are two floats packed in a long.
package pointer;

import java.util.List;

public class PointerEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final List<?> historical;
    public final long scrollDelta;
    public final long originalPosition;

    public PointerEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, List<?> historical, long scrollDelta, long originalPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
    }
}
