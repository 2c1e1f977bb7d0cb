// Stand-in for androidx.compose.ui.platform's CalculateMatrixToWindow (named X_2 in the code), outside code that no registry here serves: computes into matrix the transform from a view's coordinates to its window's.
package androidx.compose.ui.platform;

import android.view.View;

public interface X_2 {
    void a(View view, float[] matrix);
}
