// Stand-in for O0.c_2 (androidx CoordinatorLayout's Behavior), outside code that no registry here serves: what a CoordinatorLayout child's layout params carry; the layout hands the child to it after each layout pass so it can place the child.
package O0;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class c_2 {
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }
}
