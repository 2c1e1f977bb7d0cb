// Stand-in for androidx.core's WindowInsetsCompat.Impl (named insets.InsetsImpl in the code), outside code that no registry here serves: reads the insets of the given type mask (the compat type bits are the platform's).
package insets;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }
}
