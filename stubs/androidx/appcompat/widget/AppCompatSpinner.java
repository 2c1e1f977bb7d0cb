// Stand-in for androidx.appcompat.widget.AppCompatSpinner, outside code that no registry here serves: a spinner on the framework Spinner that opens its own drop-down list; while that list shows, D keeps it on the spinner and closes it when the spinner is gone.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

public class AppCompatSpinner extends android.widget.Spinner {
    public ViewTreeObserver.OnGlobalLayoutListener D;

    public AppCompatSpinner(Context context) {
        this(context, null);
    }

    public AppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
    }

    @Override
    public boolean performClick() {
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return super.performClick();
        }
        new o.G_2(getContext(), this).show();
        return true;
    }
}
