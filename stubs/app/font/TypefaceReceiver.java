// Stand-in for a font-loading callback (androidx.core), outside code that no registry here serves: told when a typeface has loaded.
package app.font;

import android.graphics.Typeface;

public interface TypefaceReceiver {
    void onTypefaceLoaded(Typeface typeface);
}
