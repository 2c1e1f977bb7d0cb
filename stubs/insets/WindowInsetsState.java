// Stand-in for androidx.core's WindowInsetsCompat (named insets.WindowInsetsState in the code), outside code that no registry here serves: the platform's window insets behind the compat type.
package insets;

import android.view.WindowInsets;

public final class WindowInsetsState {
    public static final WindowInsetsState CONSUMED = new WindowInsetsState(WindowInsets.CONSUMED);

    public final InsetsImpl impl;

    public WindowInsetsState(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    public int getBottomInset() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int getRightInset() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public WindowInsetsState consumeSystemWindowInsets() {
        return new WindowInsetsState(impl.insets.consumeSystemWindowInsets());
    }
}
