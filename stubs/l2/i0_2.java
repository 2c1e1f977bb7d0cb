// Stand-in for the bounds-check callback of androidx.recyclerview (l2.i0_2), outside code that no registry here serves: a child by index (t), the parent's start (y) and end (e), a child's start (f) and end (C).
package l2;

import android.view.View;

public interface i0_2 {
    View t(int index);

    int y();

    int e();

    int f(View child);

    int C(View child);
}
