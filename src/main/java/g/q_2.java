package g;

import androidx.viewpager2.adapter.a_2;

/**
 * The notification list's callback to its screen (u): when a row's switch changes, the screen's
 * all-apps switch follows the list. The image loader's model cache is built with its size alone
 * and has no screen.
 */
public class q_2 {
    public final int size;
    public Object u;

    public q_2(int size) {
        this.size = size;
    }

    public void t(int position) {
        if (u != null) {
            new a_2(2, u).onChanged();
        }
    }
}
