// Stand-in for the Compose text delegate (named B.j_2 in the code), outside code that no registry here serves: what a text is laid out from: the text (a), its style (b), max lines (c), min lines (d), soft wrap (e), overflow (f), density (g) and font family resolver (h).
package B;

import text.TextStyleSpec;
import units.ScaledDensity;

public final class j_2 {
    public final q0.c_2 a;
    public final TextStyleSpec b;
    public final int c;
    public final int d;
    public final boolean e;
    public final int f;
    public final ScaledDensity g;
    public final v0.d h;

    public j_2(q0.c_2 text, TextStyleSpec style, int maxLines, int minLines, boolean softWrap, int overflow,
            ScaledDensity density, v0.d fontFamilyResolver) {
        this.a = text;
        this.b = style;
        this.c = maxLines;
        this.d = minLines;
        this.e = softWrap;
        this.f = overflow;
        this.g = density;
        this.h = fontFamilyResolver;
    }
}
