// Stand-in for the OneUI button-bar helper (outside code that no registry here serves): hands one button and its touch insets to the bar's touch delegate.
package spacing;

import android.graphics.Insets;
import android.view.View;

import app.pelletia.ResultConsumer;
import app.touch.CompositeTouchDelegate;

public final class ViewSpacing implements ResultConsumer {
    private final View view;
    private final Insets insets;

    public ViewSpacing(View view, Insets insets) {
        this.view = view;
        this.insets = insets;
    }

    @Override
    public void accept(Object value) {
        ((CompositeTouchDelegate) value).addDelegate(view, insets);
    }
}
