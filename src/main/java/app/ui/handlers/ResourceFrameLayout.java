/*
 * Base FrameLayout for views that reload their resources from a given Context. Each subclass
 * implements updateResource.
 */
package app.ui.handlers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class ResourceFrameLayout extends FrameLayout {
    public abstract void updateResource(Context context);

    public ResourceFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
