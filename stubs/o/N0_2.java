// Stands in for outside code: o.N0_2, the OneUI app bar's page indicator: its dot views (t) and the listener told of a click on one (u).
package o;

import java.util.ArrayList;

public class N0_2 {
    public final ArrayList t = new ArrayList();
    public K0_2 u;
}
