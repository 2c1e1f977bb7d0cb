// Stands in for outside code: androidx's ContextThemeWrapper (named themes.ThemeWrapper in the code), a context whose theme is the given style, keeping that style's id.
package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemeWrapper extends ContextThemeWrapper {
    public final int themeResource;

    public ThemeWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
