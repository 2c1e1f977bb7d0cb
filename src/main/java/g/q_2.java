package g;

import androidx.viewpager2.adapter.a_2;

/**
 * The notification list's callback to its screen (u): when a row's switch changes, the screen's
 * all-apps switch follows the list.
 */
public class q_2 {
    public final int kind;
    public Object u;

    public q_2(int kind) {
        this.kind = kind;
    }

    public q_2(int kind, Object u) {
        this.kind = kind;
        this.u = u;
    }

    public void t(int position) {
        if (u != null) {
            new a_2(2, u).onChanged();
        }
    }
}
