// Stand-in for androidx.core's ListViewAutoScrollHelper, outside code that no registry here serves: scrolls a list while a drag rests near its edge.
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public final ListView list;
    public final View view;
    public final ScrollCurve curve = new ScrollCurve();
    public boolean running;
    public boolean started;
    public boolean touchCancelPending;

    public AutoScroller(ListView list) {
        this.list = list;
        this.view = list;
    }

    public boolean canScroll() {
        int direction = (int) Math.signum(curve.scale);
        return direction != 0 && list.canScrollList(direction);
    }
}
