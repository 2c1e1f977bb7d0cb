// Stand-in for Material's font-apply callback (named fonts.FontCallback in the code), outside code that no registry here serves: told when a loaded typeface is ready.
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void applyFont(Typeface typeface);
}
