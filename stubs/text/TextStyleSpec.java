// Stand-in for a text library's text style (named text.TextStyleSpec in the code), outside code that no registry here serves: a span style, a paragraph style and an optional platform style.
package text;

public final class TextStyleSpec {
    public final SpanStyleSpec spanStyle;
    public final ParagraphStyleSpec paragraphStyle;
    public final Object platformStyle;

    /** The style with nothing set. */
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(
            new SpanStyleSpec(textstyle.UnspecifiedForeground.INSTANCE, Float.NaN, null, null, null, null, null, Float.NaN,
                    null, null, null, graphics.ColorValues.UNSPECIFIED, null, null, null),
            new ParagraphStyleSpec(Integer.MIN_VALUE, Integer.MIN_VALUE, Float.NaN, null, null, 0, Integer.MIN_VALUE, null),
            null);

    public TextStyleSpec(SpanStyleSpec spanStyle, ParagraphStyleSpec paragraphStyle, Object platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }
}
