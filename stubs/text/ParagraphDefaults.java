// Stand-in for a text library's paragraph defaults (named text.ParagraphDefaults in the code), outside code that no registry here serves: the line height is left to the font (unspecified).
package text;

public final class ParagraphDefaults {
    public static final float LINE_HEIGHT = Float.NaN;

    private ParagraphDefaults() {
    }
}
