// Stand-in for androidx.core's OnApplyWindowInsetsListener (named insets.InsetsListener in the code), outside code that no registry here serves: gets a view's window insets and returns those left for its children.
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsState onApplyInsets(View view, WindowInsetsState insets);
}
