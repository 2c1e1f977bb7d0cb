// Stands in for outside code: the Material navigation view that holds the home drawer's contents.
package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseNavigationView extends FrameLayout {

    public BaseNavigationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
