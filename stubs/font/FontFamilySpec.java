// Stand-in for a text library's font family (named font.FontFamilySpec in the code), outside code that no registry here serves: the family's typeface.
package font;

import android.graphics.Typeface;

public final class FontFamilySpec {
    public static final FontFamilySpec DEFAULT = new FontFamilySpec(Typeface.DEFAULT);

    public final Typeface typeface;

    public FontFamilySpec(Typeface typeface) {
        this.typeface = typeface;
    }
}
