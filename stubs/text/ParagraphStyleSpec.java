// Stand-in for a text library's paragraph style (named text.ParagraphStyleSpec in the code), outside code that no registry here serves: the paragraph attributes of a text style; Int.MIN_VALUE, 0, NaN or null are not set.
package text;

import textstyle.IndentSpec;
import textstyle.MotionSpec;

public final class ParagraphStyleSpec {
    public final int textAlign;
    public final int textDirection;
    public final float lineHeight;
    public final IndentSpec textIndent;
    public final Object platformStyle;
    public final int lineBreak;
    public final int hyphens;
    public final MotionSpec textMotion;

    public ParagraphStyleSpec(int textAlign, int textDirection, float lineHeight, IndentSpec textIndent,
            Object platformStyle, int lineBreak, int hyphens, MotionSpec textMotion) {
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
    }
}
