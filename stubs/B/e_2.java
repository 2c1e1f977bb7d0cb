// Stand-in for the Compose text height-in-lines modifier (named B.e_2 in the code), outside code that no registry here serves: holds a text node between a least (a) and most (b) number of lines of a style (c).
package B;

import text.TextStyleSpec;

public final class e_2 implements P.m_2 {
    public final int a;
    public final int b;
    public final TextStyleSpec c;

    public e_2(int minLines, int maxLines, TextStyleSpec style) {
        this.a = minLines;
        this.b = maxLines;
        this.c = style;
    }
}
