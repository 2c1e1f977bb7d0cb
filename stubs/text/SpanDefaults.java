// Stand-in for a text library's span defaults (named text.SpanDefaults in the code), outside code that no registry here serves: black text of 14 units, no letter spacing, transparent background.
package text;

public final class SpanDefaults {
    public static final long COLOR = 0xFF000000L;
    public static final float FONT_SIZE = 14f;
    public static final float LETTER_SPACING = 0f;
    public static final long BACKGROUND = 0L;

    private SpanDefaults() {
    }
}
