/*
 * Passes its context and class straight to the b_2 superclass constructor and adds nothing else.
 */
package media.loader;

import android.content.Context;

public final class ComposeClassWrapper extends androidx.compose.ui.platform.b_2 {

    public ComposeClassWrapper(Context context, Class clazz) {
        super(context, clazz);
    }
}
